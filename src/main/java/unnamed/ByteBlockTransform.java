/*
 * Callback that turns one numbered block of bytes into a new byte array.
 */
package unnamed;

public interface ByteBlockTransform {
    byte[] transform(int blockIndex, byte[] block, int blockLength);
}
