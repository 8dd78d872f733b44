/*
 * Mutable record for one field of a table: name, type, length, decimal count, flag bits and index.
 * toString prints it as a multi-line summary.
 */
package unnamed;

public final class FieldDescriptor {
    public int length;
    public String name;
    public byte[] rawBytes;
    public DbfFieldType type;
    public byte decimalCount;
    public short flags;
    public byte index;

    public FieldDescriptor() {
        // The no-argument form allocates a 7-byte rawBytes buffer.
        this.rawBytes = new byte[7];
    }

    // Leaves rawBytes unallocated
    public FieldDescriptor(int i) {
    }

    public final String toString() {
        DbfFieldType dbfFieldType = this.type;
        StringBuilder sb = new StringBuilder();
        sb.append(this.name);
        sb.append("|");
        sb.append(dbfFieldType);
        sb.append(" (");
        // type must be non-null here. Its numeric code is cast to a char and printed beside the
        // type.
        char c = (char) dbfFieldType.code;
        sb.append(c);
        sb.append(")\nLength: ");
        sb.append(this.length);
        sb.append("\nDecimalCount:");
        sb.append((int) this.decimalCount);
        sb.append("\nSystem:");
        // flags is a bit set. Bit 0 prints as System, bit 1 as Nullable and bit 2 as Binary. For
        // example, flags 5 prints true, false, true.
        sb.append((this.flags & 1) != 0);
        sb.append("\nNullable:");
        sb.append((this.flags & 2) != 0);
        sb.append("\nBinary:");
        sb.append((this.flags & 4) != 0);
        sb.append("\nIndex:");
        sb.append((int) this.index);
        return sb.toString();
    }
}
