/*
 * Wraps a long frame identifier as a value: equality and hash depend only on that long, and the
 * text form is built from the prefix "Frame-" and the value.
 */
package unnamed;

public final class FrameId {
    public final long value;

    public static String toString(long j) {
        return ComposeNodeUpdater.concatTimestamp("Frame-", j);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FrameId) {
            long other = ((FrameId) obj).value;
            if (this.value == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        return FrameId.toString(this.value);
    }

    public FrameId(long id) {
        this.value = id;
    }
}
