/*
 * Runnable that sends one em event carrying the stored surface to consumer. The em's first
 * argument is chosen by kind: 0 gives 2, 1 gives 3 and any other kind gives 4.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceEventRunnable implements Runnable {
    /**
     * kind is fixed at construction, so each instance always sends the same kind of event.
     */
    public final int kind;
    public final ab0 consumer;
    public final Surface surface;

    public SurfaceEventRunnable(ab0 consumer, Surface surface, int kind) {
        this.kind = kind;
        this.consumer = consumer;
        this.surface = surface;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                em event = new em(2, surface);
                consumer.accept(event);
                break;
            case 1:
                em event2 = new em(3, surface);
                consumer.accept(event2);
                break;
            default:
                em event3 = new em(4, surface);
                consumer.accept(event3);
                break;
        }
    }
}
