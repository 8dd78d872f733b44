/*
 * Value holder that pairs a capture session handle with its processor and an optional sequence
 * processor. equals, hashCode and toString are all based on the three values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConfiguredCameraCaptureSession {
    public final CaptureSessionHandle session;
    public final CaptureProcessor processor;
    public final CaptureSequenceProcessor sequenceProcessor;

    public ConfiguredCameraCaptureSession(CaptureSessionHandle session, CaptureProcessor processor, CaptureSequenceProcessor sequenceProcessor) {
        // Only the session is checked for null at construction.
        Intrinsics.checkNotNullParameter(session, "session");
        this.session = session;
        this.processor = processor;
        this.sequenceProcessor = sequenceProcessor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfiguredCameraCaptureSession)) {
            return false;
        }
        ConfiguredCameraCaptureSession other = (ConfiguredCameraCaptureSession) obj;
        // areEqual treats two nulls as equal, so two instances without a sequence processor can
        // still match.
        return Intrinsics.areEqual(this.session, other.session) && Intrinsics.areEqual(this.processor, other.processor) && Intrinsics.areEqual(this.sequenceProcessor, other.sequenceProcessor);
    }

    @Override
    public final int hashCode() {
        // The hash starts from the session and then the processor, each step multiplied by 31.
        int hash = ((this.session.hashCode() * 31) + this.processor.hashCode()) * 31;
        CaptureSequenceProcessor sequenceProcessor = this.sequenceProcessor;
        // A missing sequence processor adds 0. For example, with session hash 1 and processor hash
        // 2 the result is (31 + 2) * 31 = 1023.
        return hash + (sequenceProcessor == null ? 0 : sequenceProcessor.hashCode());
    }

    @Override
    public final String toString() {
        // In the text the third value is labelled captureSequenceProcessor, not by the field name.
        return "ConfiguredCameraCaptureSession(session=" + this.session + ", processor=" + this.processor + ", captureSequenceProcessor=" + this.sequenceProcessor + ")";
    }
}
