/*
 * Copy-on-write registry: register builds a new snapshot from the current one plus the entry and
 * swaps it in, while lookups read whichever snapshot is current without locking.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Registry of primitive wrappers, kept as an immutable snapshot in an
 * AtomicReference; registration publishes a new snapshot.
 */
public final class PrimitiveWrapperRegistry {
    public static final PrimitiveWrapperRegistry INSTANCE = new PrimitiveWrapperRegistry();

    public final AtomicReference state;

    public PrimitiveWrapperRegistry() {
        PrimitiveSnapshotBuilder builder = new PrimitiveSnapshotBuilder(2);
        PrimitiveSnapshot snapshot = new PrimitiveSnapshot(builder);
        this.state = new AtomicReference(snapshot);
    }

    /**
     * Synchronized so that two concurrent registrations cannot both start from the same snapshot
     * and lose one entry.
     */
    public final synchronized void register(WrapperEntry entry) {
        PrimitiveSnapshot snapshot = (PrimitiveSnapshot) this.state.get();
        PrimitiveSnapshotBuilder builder = new PrimitiveSnapshotBuilder(snapshot);
        builder.add(entry);
        PrimitiveSnapshot updated = new PrimitiveSnapshot(builder);
        this.state.set(updated);
    }

    /**
     * Throws GeneralSecurityException when the class has no registered wrapper.
     */
    public final Class getInputPrimitiveClass(Class primitiveClass) throws GeneralSecurityException {
        HashMap hashMap = ((PrimitiveSnapshot) this.state.get()).wrappers;
        if (hashMap.containsKey(primitiveClass)) {
            return ((WrapperInfo) hashMap.get(primitiveClass)).inputClass();
        }
        throw new GeneralSecurityException("No input primitive class for " + primitiveClass + " available");
    }
}
