/*
 * Reads primitive values from a wrapped stream in a selectable byte order, big-endian by default,
 * and counts consumed bytes in position. Multi-byte integers are built by hand from single-byte
 * reads so that byteOrder, which can be changed at any time, decides their layout. Float and
 * double reuse the int and long paths. readChar, readBoolean, readUnsignedByte and readUTF
 * delegate to DataInputStream, which is always big-endian. mark, reset and skipBytes throw, and
 * readLine returns null.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class OrderedDataInputStream extends InputStream implements DataInput {
    /**
     * Must be LITTLE_ENDIAN or BIG_ENDIAN; with any other value, such as null, the hand-built
     * multi-byte reads throw IOException after consuming their bytes.
     */
    public ByteOrder byteOrder;
    public final DataInputStream input;
    /**
     * Most methods advance this before reading, so a read that fails still moves it.
     */
    public int position;
    public byte[] skipBuffer;
    /**
     * Byte-array length, a length copied from a wrapped instance of this class, or -1 when
     * unknown.
     */
    public int totalLength;

    public OrderedDataInputStream(byte[] bArr) {
        // The delegated constructor first sets -1, because a ByteArrayInputStream is not an
        // instance of this class; this line then overwrites it with the array length.
        this(new ByteArrayInputStream(bArr), ByteOrder.BIG_ENDIAN);
        this.totalLength = bArr.length;
    }

    @Override
    public final int available() throws IOException {
        return this.input.available();
    }

    // Skips exactly the given number of bytes, reading into a scratch buffer when skip() makes no progress.
    public final void skipFully(int count) throws IOException {
        int skipped;
        int step;
        for (skipped = 0; skipped < count; skipped += step) {
            int remaining = count - skipped;
            DataInputStream dataInputStream = this.input;
            // skip may return 0 before the end of the stream, so a non-positive result falls back
            // to a real read, which can tell EOF apart.
            step = (int) dataInputStream.skip(remaining);
            if (step <= 0) {
                if (this.skipBuffer == null) {
                    this.skipBuffer = new byte[8192];
                }
                // Lazily allocated 8 KB scratch buffer, reused across calls. Example: skipping
                // 20000 bytes while skip keeps returning 0 reads 8192, 8192, then 3616.
                int length = Math.min(8192, remaining);
                step = dataInputStream.read(this.skipBuffer, 0, length);
                if (step == -1) {
                    throw new EOFException("Reached EOF while skipping " + count + " bytes.");
                }
            }
        }
        // Updated only after the loop, so an EOFException leaves position unchanged even though
        // bytes were consumed.
        this.position += skipped;
    }

    @Override
    public final void mark(int i) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final int read() throws IOException {
        // Counted even when read returns -1 at end of stream.
        this.position++;
        return this.input.read();
    }

    @Override
    public final boolean readBoolean() throws IOException {
        this.position++;
        return this.input.readBoolean();
    }

    @Override
    public final byte readByte() throws IOException {
        this.position++;
        DataInputStream dataInputStream = this.input;
        // Uses read() so that end of stream becomes an EOFException instead of a -1 cast to a
        // byte.
        int read = dataInputStream.read();
        if (read >= 0) {
            return (byte) read;
        }
        throw new EOFException();
    }

    @Override
    public final char readChar() throws IOException {
        this.position += 2;
        return this.input.readChar();
    }

    @Override
    public final double readDouble() throws IOException {
        return Double.longBitsToDouble(readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    @Override
    public final void readFully(byte[] bArr) throws IOException {
        this.position += bArr.length;
        this.input.readFully(bArr);
    }

    @Override
    public final int readInt() throws IOException {
        this.position += 4;
        int read = this.input.read();
        DataInputStream dataInputStream = this.input;
        int read2 = dataInputStream.read();
        int read3 = dataInputStream.read();
        int read4 = dataInputStream.read();
        // The OR is negative exactly when at least one read returned -1.
        if ((read | read2 | read3 | read4) < 0) {
            throw new EOFException();
        }
        ByteOrder byteOrder = this.byteOrder;
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // Bytes 01 02 03 04 give 0x04030201 here and 0x01020304 in big-endian order; the bytes
            // do not overlap, so + acts as OR.
            return (read4 << 24) + (read3 << 16) + (read2 << 8) + read;
        }
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return (read << 24) + (read2 << 16) + (read3 << 8) + read4;
        }
        throw new IOException("Invalid byte order: " + this.byteOrder);
    }

    @Override
    public final String readLine() {
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        this.position += 8;
        int read = this.input.read();
        DataInputStream dataInputStream = this.input;
        int read2 = dataInputStream.read();
        int read3 = dataInputStream.read();
        int read4 = dataInputStream.read();
        int read5 = dataInputStream.read();
        int read6 = dataInputStream.read();
        int read7 = dataInputStream.read();
        int read8 = dataInputStream.read();
        if ((read | read2 | read3 | read4 | read5 | read6 | read7 | read8) < 0) {
            throw new EOFException();
        }
        ByteOrder byteOrder = this.byteOrder;
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // Each byte is cast to long before shifting, because an int shift by 32 or more would
            // use only the low five bits of the count.
            return ((long) read8 << 56) + ((long) read7 << 48) + ((long) read6 << 40) + ((long) read5 << 32) + ((long) read4 << 24) + ((long) read3 << 16) + ((long) read2 << 8) + read;
        }
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return ((long) read << 56) + ((long) read2 << 48) + ((long) read3 << 40) + ((long) read4 << 32) + ((long) read5 << 24) + ((long) read6 << 16) + ((long) read7 << 8) + read8;
        }
        throw new IOException("Invalid byte order: " + this.byteOrder);
    }

    @Override
    public final short readShort() throws IOException {
        this.position += 2;
        int read = this.input.read();
        int read2 = this.input.read();
        if ((read | read2) < 0) {
            throw new EOFException();
        }
        ByteOrder byteOrder = this.byteOrder;
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // The cast truncates to 16 bits: bytes FF FE give 0xFEFF, which is -257.
            return (short) ((read2 << 8) + read);
        }
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return (short) ((read << 8) + read2);
        }
        throw new IOException("Invalid byte order: " + this.byteOrder);
    }

    @Override
    public final String readUTF() throws IOException {
        // Two bytes for the length prefix, then the encoded body size.
        this.position += 2;
        String str = this.input.readUTF();
        this.position += utfLength(str);
        return str;
    }

    // Number of bytes the string occupies in modified UTF-8, excluding the length prefix.
    private static int utfLength(String str) {
        int length = 0;
        for (int j = 0; j < str.length(); j++) {
            char c = str.charAt(j);
            // U+0000 falls to the two-byte branch, matching modified UTF-8.
            if (c >= 0x0001 && c <= 0x007F) {
                length++;
            } else if (c > 0x07FF) {
                length += 3;
            } else {
                length += 2;
            }
        }
        return length;
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        this.position++;
        return this.input.readUnsignedByte();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        this.position += 2;
        int read = this.input.read();
        int read2 = this.input.read();
        if ((read | read2) < 0) {
            throw new EOFException();
        }
        ByteOrder byteOrder = this.byteOrder;
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // No short cast, so the result stays in 0..65535.
            return (read2 << 8) + read;
        }
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return (read << 8) + read2;
        }
        throw new IOException("Invalid byte order: " + this.byteOrder);
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override
    public final int skipBytes(int i) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }

    public OrderedDataInputStream(InputStream inputStream) {
        this(inputStream, ByteOrder.BIG_ENDIAN);
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int read = this.input.read(bArr, i, i2);
        // A -1 at end of stream leaves position unchanged.
        if (read > 0) {
            this.position += read;
        }
        return read;
    }

    @Override
    public final void readFully(byte[] bArr, int i, int i2) throws IOException {
        // Advanced before reading, so an EOF still counts the full requested length.
        this.position += i2;
        this.input.readFully(bArr, i, i2);
    }

    public OrderedDataInputStream(InputStream inputStream, ByteOrder byteOrder) {
        this.input = new DataInputStream(inputStream);
        this.input.mark(0);
        this.position = 0;
        this.byteOrder = byteOrder;
        // Only a source of this class passes on its totalLength.
        if (inputStream instanceof OrderedDataInputStream) {
            this.totalLength = ((OrderedDataInputStream) inputStream).totalLength;
        } else {
            this.totalLength = -1;
        }
    }
}
