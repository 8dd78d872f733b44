/*
 * Immutable holder pairing a byte array with a length and a boolean flag.
 */
package unnamed;

public final class ChunkData {
    public final int length;
    public final byte[] bytes;
    public final boolean flag;

    /**
     * Stores the array reference as given and does not check length against bytes.length.
     */
    public ChunkData(int length, byte[] bytes, boolean flag) {
        this.length = length;
        this.bytes = bytes;
        this.flag = flag;
    }
}
