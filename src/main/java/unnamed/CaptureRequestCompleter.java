/*
 * Turns capture callbacks into the result of a coroutine CompletableDeferred. Completion finishes
 * it with null, while an abort or a failure finishes it with an ExecutionFailure, so a coroutine
 * awaiting the deferred resumes or throws depending on the capture outcome.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableDeferred;

public final class CaptureRequestCompleter implements CaptureCallback {
    public final CompletableDeferred deferred;

    public CaptureRequestCompleter(CompletableDeferred completableDeferred) {
        this.deferred = completableDeferred;
    }

    @Override
    public final void onCaptureAborted(StreamRequest streamRequest) {
        Intrinsics.checkNotNullParameter(streamRequest, "request");
        // An abort passes 3 and a failure passes 2 to ExecutionFailure, so callers can tell the
        // two apart by that value.
        this.deferred.completeExceptionally(new ExecutionFailure("Capture request is cancelled because camera is closed", 3, null));
    }

    @Override
    public final void onCaptureCompleted(FeatureRecord featureRecord, long frameNumber, CaptureResultData captureResultData) {
        Intrinsics.checkNotNullParameter(featureRecord, "requestMetadata");
        // Only the first outcome counts, because a CompletableDeferred that is already complete
        // ignores later complete and completeExceptionally calls.
        this.deferred.complete(null);
    }

    @Override
    public final void onCaptureFailed(FeatureRecord featureRecord, long frameNumber, TemplateItemSource templateItemSource) {
        this.deferred.completeExceptionally(new ExecutionFailure("Capture request failed with reason " + templateItemSource.getOrder(), 2, null));
    }
}
