package unnamed;

/**
 * The three arrays share one slot index. drainChanges sees new values only after dirty is set.
 */
public final class StateChangeTracker {
    public final boolean[] lastStates;
    public final int[] changes;
    public boolean dirty;
    public final long[] values;

    public StateChangeTracker(int maxSlots) {
        values = new long[maxSlots];
        lastStates = new boolean[maxSlots];
        changes = new int[maxSlots];
    }

    /**
     * Returns a per-slot transition code (1 = became active, 2 = became inactive, 0 = unchanged)
     * since the last call, or null when nothing was marked dirty.
     */
    public final synchronized int[] drainChanges() {
        if (!dirty) return null;
        for (int i = 0; i < values.length; i++) {
            // A slot is active only when its value is above zero; zero or a negative value counts
            // as inactive.
            boolean newState = values[i] > 0L;
            if (newState != lastStates[i]) {
                changes[i] = newState ? 1 : 2;
            } else {
                changes[i] = 0;
            }
            lastStates[i] = newState;
        }
        dirty = false;
        // A copy is returned because the changes array is overwritten on the next drain.
        return changes.clone();
    }
}
