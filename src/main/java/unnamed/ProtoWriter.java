/*
 * Closeable writer of field-numbered values; writeBytes and writeDouble take the value first,
 * writeString and writeLong the field first.
 */
package unnamed;

import java.io.Closeable;

public interface ProtoWriter extends Closeable {
    void writeBytes(byte[] value, int field);

    void writeDouble(double value, int field);

    void writeTag(int field);

    void writeString(int field, String value);

    void writeLong(int field, long value);
}
