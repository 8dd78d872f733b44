/*
 * Reads and writes fixed-width binary fields: it swaps byte order, reads little-endian values from
 * a DataInputStream, parses padded decimal text into BigDecimal, and encodes text into a padded
 * fixed-size byte array. Every member is static, and no call keeps state for a later one.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.Arrays;

public abstract class BinaryUtils {
    public static final int DEFAULT_VALUE = 0;

    static {
        Charset.forName("US-ASCII").newEncoder();
    }

    /**
     * Starts from the lowest byte, then for each higher byte shifts the result left and appends
     * that byte moved down. For example, 0x11223344 becomes 0x44, then 0x4433, then 0x443322, then
     * 0x44332211.
     */
    public static int reverseIntBytes(int value) {
        int result = value & 0xFF;
        int mask = 255;
        for (byte b = 1; b < 4; b++) {
            mask <<= 8;
            result = result << 8 | (value & mask) >>> b * 8;
        }
        return result;
    }

    public static short reverseShortBytes(short value) {
        return (short)((value & 0xFF00) >> 8 | (short)((short)(value & 0xFF) << 8));
    }

    /**
     * The first byte read becomes the lowest, so bytes 01 02 03 04 give 0x04030201.
     */
    public static int readIntLittleEndian(DataInputStream stream) throws IOException {
        int result = 0;
        for (byte b = 0; b < 32; b += 8)
            result |= (stream.readUnsignedByte() & 0xFF) << b;
        return result;
    }

    public static short readShortLittleEndian(DataInputStream stream) throws IOException {
        // Java evaluates the left operand first, so the first byte read is the low byte.
        return (short)((stream.readUnsignedByte() & 0xFF) | stream.readUnsignedByte() << 8);
    }

    /**
     * Reads exactly length bytes and removes spaces, then NUL bytes. It returns null for empty
     * input or for any byte below 32, '?' or '*'. Because Java bytes are signed, every byte of 128
     * and up counts as below 32. Commas become dots, so "  12,5" gives 12.5 and a lone "." gives
     * zero. Any other unparsable text raises DataLoadException.
     */
    public static BigDecimal readDecimal(DataInputStream stream, int length) throws IOException {
        byte[] rawBytes = new byte[length];
        stream.readFully(rawBytes);
        ByteArrayOutputStream withoutSpaces = new ByteArrayOutputStream(length);
        for (int index = 0; index < length; index++) {
            byte current = rawBytes[index];
            if (current != 32)
                withoutSpaces.write(current);
        }
        byte[] trimmed = withoutSpaces.toByteArray();
        ByteArrayOutputStream withoutZeros = new ByteArrayOutputStream(trimmed.length);
        for (byte current : trimmed) {
            if (current != 0)
                withoutZeros.write(current);
        }
        byte[] digits = withoutZeros.toByteArray();
        if (digits.length <= 0)
            return null;
        for (byte current : digits) {
            if (current < 32)
                return null;
        }
        for (byte current : digits) {
            if (current == 63)
                return null;
        }
        for (byte current : digits) {
            if (current == 42)
                return null;
        }
        String text = (new String(digits, DbfEncoding.CHARSET)).replace(',', '.');
        if (".".equals(text))
            return BigDecimal.ZERO;
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException numberFormatException) {
            throw new DataLoadException(MiscUtils.stringBuilderOf("Failed to parse Float value [", text, "] : ").append(numberFormatException.getMessage()).toString(), numberFormatException);
        }
    }

    /**
     * Text that encodes longer than size loses one character at a time until it fits, and fill
     * covers the rest. When MiscUtils.decrement(alignment) is 1 the bytes go to the right end, so
     * "abc" in 5 becomes two fill bytes then abc; otherwise they go to the left.
     */
    public static byte[] toFixedLengthBytes(String text, Charset charset, int size, int alignment, byte fill) {
        byte[] result = new byte[size];
        Arrays.fill(result, fill);
        byte[] encoded;
        for (encoded = text.getBytes(charset); encoded.length > size; encoded = text.getBytes(charset))
            text = text.substring(0, text.length() - 1);
        System.arraycopy(encoded, 0, result, (MiscUtils.decrement(alignment) == 1) ? (size - encoded.length) : 0, encoded.length);
        return result;
    }
}
