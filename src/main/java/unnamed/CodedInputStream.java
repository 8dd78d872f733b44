/*
 * Combines zigzag decoding helpers, a factory for the byte-array reader and a ChaCha20-style
 * keystream routine in one abstract base. keystreamBlock builds a word state through the
 * subclass's transformWords and runs the double rounds on a copy. It then adds the original words
 * back and writes 16 of them little-endian into 64 bytes. process xors the input with successive
 * keystream blocks, starting at counter. The many abstract read methods are left to subclasses.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;

public abstract class CodedInputStream {
    /**
     * The first block counter used by process. Block i of a message uses counter + i.
     */
    public int counter;
    public Object state;

    public static int unZigZag32(int i) {
        // Maps a zigzag-encoded value back to a signed one. For example, 3 becomes -1 ^ 1 = -2,
        // and 4 becomes 0 ^ 2 = 2.
        return (-(i & 1)) ^ (i >>> 1);
    }

    public static long unZigZag64(long j) {
        return (-(j & 1)) ^ (j >>> 1);
    }

    public static ByteArrayCodedInputStream newInstance(byte[] buffer, int offset, int length, boolean flag) {
        ByteArrayCodedInputStream byteArrayCodedInputStream = new ByteArrayCodedInputStream(buffer, offset, length, flag);
        try {
            // Limits reading to length bytes. A failure here is rethrown as an
            // IllegalArgumentException, so the factory declares no checked exception.
            byteArrayCodedInputStream.pushLimit(length);
            return byteArrayCodedInputStream;
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public ByteBuffer keystreamBlock(byte[] nonce, int blockCounter) {
        int[] intArray = ChaCha20Core.toIntArray(nonce);
        int[] transformWords = transformWords(intArray, blockCounter);
        // The copy is mixed so that the unmixed words are still available for the addition that
        // follows.
        int[] mixed = (int[]) transformWords.clone();
        ChaCha20Core.doubleRounds(mixed);
        for (int index = 0; index < transformWords.length; index++) {
            transformWords[index] = transformWords[index] + mixed[index];
        }
        ByteBuffer order = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        order.asIntBuffer().put(transformWords, 0, 16);
        return order;
    }

    public void process(byte[] nonce, ByteBuffer output, ByteBuffer input) throws GeneralSecurityException {
        // The nonce length is checked against the subclass's nonceLength before any keystream is
        // generated.
        if (nonce.length != nonceLength()) {
            throw new GeneralSecurityException("The nonce length (in bytes) must be " + nonceLength());
        }
        int remaining = input.remaining();
        int fullBlocks = remaining / 64;
        // Runs fullBlocks + 1 times so the trailing partial block is covered. For example, 150
        // bytes gives 2 full blocks and then a last pass over 150 % 64 = 22 bytes. When the input
        // length is an exact multiple of 64, the last pass xors 0 bytes.
        for (int block = 0; block < fullBlocks + 1; block++) {
            ByteBuffer keystreamBlock = keystreamBlock(nonce, this.counter + block);
            if (block == fullBlocks) {
                InteropHelpers.xorBuffers(output, input, keystreamBlock, remaining % 64);
            } else {
                InteropHelpers.xorBuffers(output, input, keystreamBlock, 64);
            }
        }
    }

    public abstract int[] transformWords(int[] words, int blockCounter);

    public abstract int nonceLength();

    public abstract int readInt();

    public abstract int readUnsignedInt();

    public abstract long readLongValue();

    public abstract String readStringValue();

    public abstract String readText();

    public abstract void resetLimit(int i) throws InvalidProtocolBufferException;

    public abstract void setLimit(int i);

    public abstract boolean isAtEnd();

    public abstract int position();

    public abstract boolean readBoolean();

    public abstract BytesValue readMessage();

    public abstract double readDouble();

    public abstract int readEnumValue();

    public abstract int readFixedInt();

    public abstract long readFixedLong();

    public abstract float readFloat();

    public abstract int readVarintInt();

    public abstract long readVarintLong();

    public abstract int pushLimit(int i) throws InvalidProtocolBufferException;

    public abstract int readRawByte();

    public abstract long readSInt64();

    public abstract int readSInt32();

    public abstract long readInt64();
}
