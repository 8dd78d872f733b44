/*
 * Provides the ResultUtils field operations using plain writes and monitor-locked compare-and-set.
 * Each cas method locks the holder and compares the current field with the expected value by
 * reference identity. It writes the new value only on a match and returns whether it wrote.
 */
package unnamed;

public final class ReferenceFieldUpdater extends ResultUtils {
    @Override // unnamed.ResultUtils
    public final void setNextNode(WaiterNode node, WaiterNode val) {
        node.nextWaiter = val;
    }

    @Override // unnamed.ResultUtils
    public final void setOwnerThread(WaiterNode node, Thread val) {
        node.waiterThread = val;
    }

    @Override // unnamed.ResultUtils
    public final boolean casMembers(StateHolder instance, Snapshot expected, Snapshot newVal) {
        // The compare-and-set is atomic only with respect to other code that locks the same holder
        // instance.
        synchronized (instance) {
            if (instance.members == expected) {
                instance.members = newVal;
                return true;
            }
            return false;
        }
    }

    @Override // unnamed.ResultUtils
    public final boolean casElement(StateHolder instance, Object expected, Object newVal) {
        synchronized (instance) {
            if (instance.element != expected) {
                return false;
            }
            instance.element = newVal;
            return true;
        }
    }

    @Override // unnamed.ResultUtils
    public final boolean casNext(StateHolder instance, WaiterNode expected, WaiterNode newVal) {
        synchronized (instance) {
            if (instance.next != expected) {
                return false;
            }
            instance.next = newVal;
            return true;
        }
    }
}
