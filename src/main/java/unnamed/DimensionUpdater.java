package unnamed;

/**
 * Applies a requested width and height to a BackgroundJob when run, and calls its change hook if
 * either value differs.
 */
public final class DimensionUpdater implements Runnable {
    public final BackgroundJob target;
    public final int newWidth;
    public final int newHeight;

    public DimensionUpdater(BackgroundJob target, int newWidth, int newHeight) {
        this.target = target;
        this.newWidth = newWidth;
        this.newHeight = newHeight;
    }

    @Override
    public final void run() {
        BackgroundJob target = this.target;
        boolean widthChanged = false;
        boolean heightChanged = false;
        int current = target.width;
        int requested = this.newWidth;
        if (current != requested) {
            target.width = requested;
            widthChanged = true;
        }

        current = target.height;
        requested = this.newHeight;
        if (current != requested) {
            target.height = requested;
            heightChanged = true;
        }

        // The hook runs once, after both sizes are written. Going from 100x50 to 100x80 writes
        // only the height and still calls it once; equal sizes call nothing.
        if (widthChanged || heightChanged) {
            target.onDimensionsChanged();
        }
    }
}
