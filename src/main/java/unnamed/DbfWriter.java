/*
 * Serializes rows held in memory into the dBASE table format inside a byte buffer. close triggers
 * the write: writeTo sets the record count on the header, writes the header, each row through
 * writeRecord, then the end-of-file byte. writeRecord picks an encoding for each column from the
 * header's field type, pads each value to the field's length, and throws DataLoadException for any
 * type it does not handle.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class DbfWriter extends AbstractWriter implements Closeable {
    public DbfHeader header;
    public ArrayList rows;
    public ByteArrayOutputStream buffer;
    public boolean closed;

    public final void writeRecord(DataOutputStream dataOutputStream, Object[] record) throws IOException {
        DbfHeader header = this.header;

        // A leading space is the dBASE flag for a record that is not deleted.
        dataOutputStream.write(0x20);

        // record is read by field position, so it needs at least as many entries as header.fields.
        for (int i = 0; i < header.fields.length; i++) {
            switch (header.fields[i].type.ordinal()) { // field type switch
                case 1:
                    // Null becomes an empty string, then padded with spaces to the field length.
                    dataOutputStream.write(BinaryUtils.toFixedLengthBytes(record[i] != null ? record[i].toString() : "", this.charset,
                            header.fields[i].length /* field length */, 1, (byte) 0x20));
                    break;
                case 4:
                    if (record[i] != null) {
                        // Dates go out as eight digits YYYYMMDD in the default time zone; MONTH is
                        // zero-based, hence the +1.
                        Calendar cal = new GregorianCalendar();
                        cal.setTime((Date) record[i]);
                        dataOutputStream.write(BinaryUtils.toFixedLengthBytes(Integer.toString(cal.get(Calendar.YEAR)),
                                DbfEncoding.DEFAULT_VALUE, 4, 2, (byte) '0'));
                        dataOutputStream.write(BinaryUtils.toFixedLengthBytes(Integer.toString(cal.get(Calendar.MONTH) + 1),
                                DbfEncoding.DEFAULT_VALUE, 2, 2, (byte) '0'));
                        dataOutputStream.write(BinaryUtils.toFixedLengthBytes(Integer.toString(cal.get(Calendar.DATE)),
                                DbfEncoding.DEFAULT_VALUE, 2, 2, (byte) '0'));
                    } else
                        dataOutputStream.write("        ".getBytes(DbfEncoding.DEFAULT_VALUE));
                    break;
                case 5:
                case 13:
                    if (record[i] == null) {
                        dataOutputStream.write(BinaryUtils.toFixedLengthBytes(" ", this.charset, header.fields[i].length,
                                2, (byte) 0x20));
                    } else {
                        Number number = (Number) record[i];
                        int fieldLength = header.fields[i].length;
                        byte decimalCount = header.fields[i].decimalCount;
                        // Example: length 8 with 2 decimals leaves 5 integer places and builds
                        // ####0.00; with no decimals, length 4 builds ###0.
                        int integerDigits = fieldLength - (decimalCount > 0 ? decimalCount + 1 : 0);
                        StringBuilder pattern = new StringBuilder(fieldLength);
                        for (int j = 0; j < integerDigits - 1; j++) {
                            pattern.append("#");
                        }
                        if (pattern.length() < integerDigits) {
                            pattern.append("0");
                        }
                        if (decimalCount > 0) {
                            pattern.append(".");
                            for (int j = 0; j < decimalCount; j++) {
                                pattern.append("0");
                            }
                        }
                        // English symbols keep '.' as the decimal separator whatever the device
                        // locale.
                        DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.ENGLISH);
                        format.applyPattern(pattern.toString());
                        dataOutputStream.write(BinaryUtils.toFixedLengthBytes(format.format(number),
                                this.charset, fieldLength, 2, (byte) 0x20));
                    }
                    break;
                case 7:
                    if (record[i] instanceof Boolean) {
                        // Logical fields take one byte: T or F, or ? for anything that is not a
                        // Boolean, including null.
                        dataOutputStream.write((Boolean) record[i] ? 'T' : 'F');
                    } else {
                        dataOutputStream.write('?');
                    }
                    break;
                default:
                    throw new DataLoadException("Unknown field type " + header.fields[i].type);
            }
        }
    }

    public final void writeTo(ByteArrayOutputStream byteArrayOutputStream) {
        ArrayList data = this.rows;
        DbfHeader header = this.header;
        DataOutputStream dataOutputStream;
        try {
            dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            // Set before header.write so the written header carries the row count.
            header.recordCount = data.size(); // numRecords
            header.write(dataOutputStream);

            for (int i = 0, nData = data.size(); i < nData; ++i) {
                this.writeRecord(dataOutputStream, (Object[]) data.get(i));
            }

            // 0x1A is the dBASE end-of-file marker.
            dataOutputStream.write(0x1A);
            dataOutputStream.flush();
        } catch (IOException e) {
            // IOException is rethrown as DataLoadException, keeping the cause.
            throw new DataLoadException(e.getMessage(), e);
        }
    }

    @Override
    public void close() {
        ByteArrayOutputStream buf = this.buffer;
        // closed is set before writing, so a second close does nothing even if the first write
        // threw.
        if (!this.closed) {
            this.closed = true;
            if (buf != null) {
                try {
                    this.writeTo(buf);
                } finally {
                    try {
                        buf.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
