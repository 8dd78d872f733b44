/*
 * Watches camera capture results and completes a shared CompletableDeferred with 0 once
 * auto-exposure settles with zero exposure compensation. For each result, onCaptureResult reads
 * CONTROL_AE_STATE and CONTROL_AE_EXPOSURE_COMPENSATION from the metadata and decides whether to
 * complete. Whoever awaits the deferred resumes on the first completing frame.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableDeferred;

public final class AeConvergenceListener implements CaptureCallback {
    public final CompletableDeferred completion;

    public AeConvergenceListener(CompletableDeferred deferred) {
        this.completion = deferred;
    }

    @Override
    public final void onCaptureResult(FeatureRecord requestMetadata, long frameNumber, CaptureResultData result) {
        // The boxed 0 is the completion value in every branch that completes.
        Integer zero = 0;
        CaptureResultMap captureResultMap = result.metadata;
        CaptureResult.Key<Integer> key = CaptureResult.CONTROL_AE_STATE;
        Intrinsics.checkNotNullExpressionValue(key, "CONTROL_AE_STATE");
        Integer aeState = (Integer) captureResultMap.get(key);
        CaptureResult.Key<Integer> key2 = CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION;
        Intrinsics.checkNotNullExpressionValue(key2, "CONTROL_AE_EXPOSURE_COMPENSATION");
        Integer exposureCompensation = (Integer) captureResultMap.get(key2);
        CompletableDeferred completableDeferred = this.completion;
        // When either value is missing, the deferred still completes if compensation is present
        // and zero. For example, a null aeState with compensation 0 completes, while a null
        // compensation returns without completing.
        if (aeState == null || exposureCompensation == null) {
            if (exposureCompensation == null || exposureCompensation.intValue() != 0) {
                return;
            }
            completableDeferred.complete(zero);
            return;
        }
        int intValue = aeState.intValue();
        // AE converged, locked or flash required, with no exposure compensation applied
        if (intValue == 2 || intValue == 3 || intValue == 4) {
            // A nonzero compensation leaves the deferred pending, so a later frame must report
            // compensation 0 for it to complete.
            if (exposureCompensation.intValue() != 0) {
                return;
            }
            completableDeferred.complete(zero);
        }
    }
}
