/*
 * Holds an absolute System.nanoTime deadline and reports the nanoseconds left, never below zero.
 */
package unnamed;

public final class Deadline {
    public final long deadlineNanos;

    public Deadline(long deadlineNanos) {
        this.deadlineNanos = deadlineNanos;
    }

    public final long getRemainingNanos() {
        return Math.max(0L, deadlineNanos - System.nanoTime());
    }
}
