/*
 * Serializes a map as a flags byte, an entry count, and then alternating keys and values. On read
 * it rebuilds an EntryMapBuilder and, through readResolve, hands the built map back in place of
 * the proxy. writeExternal needs map to be set. readExternal sets map itself.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MapSerializationProxy implements Externalizable {
    private static final long serialVersionUID = 0L;
    public EntryMapBuilder map;

    /**
     * Java serialization calls this after readExternal, so callers get the rebuilt map rather than
     * this proxy.
     */
    private final Object readResolve() {
        return this.map;
    }

    @Override
    public final void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException {
        Intrinsics.checkNotNullParameter(objectInput, "input");
        byte readByte = objectInput.readByte();
        // Only flags value 0 is accepted, which is the value writeExternal writes. Any other byte,
        // for example 1, fails with the value in the message.
        if (readByte != 0) {
            throw new InvalidObjectException(CoreUtils.concatIntString(readByte, "Unsupported flags value: "));
        }
        int readInt = objectInput.readInt();
        // A negative count is rejected. A count of 0 skips the loop and builds an empty map.
        if (readInt < 0) {
            throw new InvalidObjectException(CoreUtils.concatStringIntChar("Illegal size value: ", readInt, '.'));
        }
        EntryMapBuilder mapBuilder = new EntryMapBuilder(readInt);
        for (int i = 0; i < readInt; i++) {
            // The key is read before its value, which mirrors the write order. Duplicate keys go
            // through put, so the builder decides which one survives.
            mapBuilder.put(objectInput.readObject(), objectInput.readObject());
        }
        this.map = mapBuilder.build();
    }

    @Override
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        Intrinsics.checkNotNullParameter(objectOutput, "output");
        objectOutput.writeByte(0);
        // The stored count has to equal the number of pairs written below, or readExternal will
        // misalign.
        objectOutput.writeInt(this.map.size);
        for (Map.Entry entry : (Iterable<Map.Entry>) (ReadOnlyMap) this.map.entrySet()) {
            objectOutput.writeObject(entry.getKey());
            objectOutput.writeObject(entry.getValue());
        }
    }
}
