/*
 * Runs one of two actions on a CallbackTarget, chosen by mode. Mode 0 calls setState(false), and
 * any other mode calls finish().
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final int mode;
    public final CallbackTarget target;

    public CallbackRunnable(CallbackTarget target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int n = this.mode;
        CallbackTarget callbackTarget = this.target;
        if (n == 0) {
            callbackTarget.setState(false);
        } else {
            callbackTarget.finish();
        }
    }
}
