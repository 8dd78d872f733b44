/*
 * Holds one volatile reference that is changed through a static field updater, with a
 * compareAndSet that loops until it succeeds or sees another value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicReferenceHolder {
    // The updater finds the field by its name "a".
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
        AtomicReferenceHolder.class,
        Object.class,
        "a"
    );
    /**
     * Must stay volatile and typed Object, or newUpdater throws when the class initializes.
     */
    public volatile Object a;

    public final boolean compareAndSet(Object currentValue, Object newValue) {
        boolean updated;

        while (true) {
            AtomicReferenceFieldUpdater updater = VALUE_UPDATER;
            updated = updater.compareAndSet(this, currentValue, newValue);

            if (!updated) {
                Object observed = updater.get(this);
                // A failed swap while the field still equals currentValue is tried again; any
                // other value means another writer got there first, so false is returned.
                if (observed == currentValue) {
                    continue;
                }
                return false;
            }

            return true;
        }
    }

    @Override
    public final String toString() {
        return String.valueOf(this.a);
    }
}
