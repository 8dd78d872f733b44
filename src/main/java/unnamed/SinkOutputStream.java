/*
 * Adapts an okio Buffer to java.io.OutputStream, appending every written byte to the buffer in
 * memory.
 */
package unnamed;

import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;

public final class SinkOutputStream extends OutputStream {
    public final Buffer sink;

    public SinkOutputStream(final Buffer sink) {
        this.sink = sink;
    }

    /**
     * close and flush do nothing because the bytes already sit in the buffer, and the buffer stays
     * usable after the stream is closed.
     */
    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final String toString() {
        return this.sink + ".outputStream()";
    }

    @Override
    public final void write(final int n) {
        // Only the low eight bits of n are stored, as the OutputStream contract requires.
        this.sink.writeByte(n);
    }

    @Override
    public final void write(final byte[] array, final int n, final int n2) {
        Intrinsics.checkNotNullParameter(array, "data");
        // Checking offset and length against the array is left to the buffer's write.
        this.sink.write(array, n, n2);
    }
}
