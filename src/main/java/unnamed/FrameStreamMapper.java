/*
 * Turns each frame's capture metadata into a processing pipeline. The metadata and the shared
 * runner form a CameraCaptureSource, which a FrameProcessor built with the runner's settings
 * wraps. Pipeline.create then receives the enabled flag fixed at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FrameStreamMapper implements Function1 {
    public final boolean enabled;
    public final ItemRunner suspendFunctions;

    public FrameStreamMapper(ItemRunner itemRunner, boolean z) {
        this.suspendFunctions = itemRunner;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        CaptureResultMap captureResultMap = (CaptureResultMap) obj;
        Intrinsics.checkNotNullParameter(captureResultMap, "frameMetadata");
        ItemRunner itemRunner = this.suspendFunctions;
        CameraCaptureSource cameraCaptureSource = new CameraCaptureSource(captureResultMap, itemRunner);
        captureResultMap.result.getFrameNumber();
        return Pipeline.create(new FrameProcessor(itemRunner.settings, cameraCaptureSource), this.enabled);
    }
}
