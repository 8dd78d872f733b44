/*
 * Reports a camera2 still capture failure as an error. An IllegalStateException is built whose
 * message holds the failure's reason code, then passed to onError when run.
 */
package unnamed;

import android.hardware.camera2.CaptureFailure;

import kotlin.jvm.functions.Function1;

public final class StillCaptureFailureRunnable implements Runnable {
    /**
     * Picks the switch branch in run; any value other than 0 takes the default branch.
     */
    public final int variant;
    public final Function1 onError;
    public final CaptureFailure failure;

    public StillCaptureFailureRunnable(Function1 callback, CaptureFailure failure, int variant) {
        this.variant = variant;
        this.onError = callback;
        this.failure = failure;
    }

    @Override
    public final void run() {
        // Both variants report the failure the same way.
        switch (this.variant) {
            case 0: {
                // The reason code is read when run executes, not at construction, so the
                // CaptureFailure object is kept until then.
                IllegalStateException error = new IllegalStateException("Still capture failed reason=" + this.failure.getReason());
                this.onError.invoke(error);
                return;
            }
            default: {
                IllegalStateException error = new IllegalStateException("Still capture failed reason=" + this.failure.getReason());
                this.onError.invoke(error);
                return;
            }
        }
    }
}
