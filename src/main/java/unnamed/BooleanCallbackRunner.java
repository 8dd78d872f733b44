/*
 * Runnable that passes Boolean.FALSE to a StateSetter when run.
 */
package unnamed;

public final class BooleanCallbackRunner implements Runnable {
    /**
     * Selects a switch branch in run, but every branch, default included, makes the same call, so
     * any int gives the same result.
     */
    public final int mode;
    public final StateSetter callback;

    public BooleanCallbackRunner(StateSetter bleActionCallback, int i) {
        this.mode = i;
        this.callback = bleActionCallback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.callback.invoke(Boolean.FALSE);
                return;
            case 1:
                this.callback.invoke(Boolean.FALSE);
                return;
            case 2:
                this.callback.invoke(Boolean.FALSE);
                return;
            default:
                this.callback.invoke(Boolean.FALSE);
                return;
        }
    }
}
