/*
 * When run, performs one of three actions on a SurfaceConsumer: start it, stop it, or release its
 * surface handle.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
    public final int action;
    public final SurfaceConsumer consumer;

    public DispatchRunnable2(SurfaceConsumer consumer, int action) {
        this.action = action;
        this.consumer = consumer;
    }

    @Override
    public final void run() {
        int i = this.action;
        SurfaceConsumer surfaceConsumer = this.consumer;
        // action 0 starts, 1 stops, and any other value releases.
        switch (i) {
            case 0:
                surfaceConsumer.start();
                break;
            case 1:
                surfaceConsumer.stop();
                break;
            default:
                SurfaceHandle surfaceHandle = surfaceConsumer.surfaceHandle;
                if (surfaceHandle != null) {
                    surfaceHandle.release();
                }
                // onReleased fires only when no pendingSurface is waiting; pendingSurface is
                // cleared afterwards in both cases.
                if (surfaceConsumer.pendingSurface == null) {
                    surfaceConsumer.listener.onReleased();
                }
                surfaceConsumer.pendingSurface = null;
                break;
        }
    }
}
