/*
 * Mutable flags for tracking one pointer, plus a value holder created per instance.
 */
package unnamed;

public final class TrackingState {
    public String tag;
    public boolean isActive;
    public boolean isDragging;
    public int pointerId;
    public final ValueHolder config;
    public boolean isLocked;

    public TrackingState() {
        ValueHolder valueHolder = new ValueHolder();
        // Index, start, end and pointerId begin at -1 rather than 0.
        valueHolder.index = -1;
        valueHolder.start = -1;
        valueHolder.end = -1;
        this.config = valueHolder;
        this.pointerId = -1;
    }
}
