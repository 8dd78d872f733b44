/*
 * Reading interface over a buffer that is also a NIO ReadableByteChannel. Callers can request or
 * test for bytes, read primitives, strings, byte arrays or SortedItem values, skip, peek without
 * consuming, or match against a SortedItemList with select. Several reads declare EOFException for
 * input that ends too soon.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedByteSource extends ByteSource, ReadableByteChannel {
    Buffer2 buffer();

    void copyTo(Buffer2 buffer2, long j) throws EOFException;

    boolean exhausted();

    boolean rangeEquals(long j, SortedItem bytes);

    byte[] readByteArray();

    SortedItem readByteString() throws EOFException;

    SortedItem readByteStringOf(long j) throws EOFException;

    long readDecimalLong() throws EOFException;

    long readHexadecimalLong() throws EOFException;

    long readLong() throws EOFException;

    int readInt();

    byte readByte();

    InputStream inputStream();

    long readAll(Buffer2 buffer2);

    PeekSource peek();

    void readFully(byte[] bArr) throws EOFException;

    String readUtf8Line() throws EOFException;

    String readString(Charset charset);

    String readUtf8(long j) throws EOFException;

    short readShort() throws EOFException;

    int select(SortedItemList sortedItemList);

    void skip(long j) throws EOFException;

    boolean request(long j);

    void skipTo(long j);
}
