/*
 * Okio sink for output that must be consumed but not kept. There is no timeout deadline, and close
 * and flush have no effect.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.Sink;
import okio.Timeout;

// Sink that discards everything written to it.
public final class NullSink2 implements Sink {
    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void write(Buffer source, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        // Skipping removes byteCount bytes from the caller's buffer, as a real write would. Okio
        // throws EOFException if fewer bytes are buffered.
        source.skip(byteCount);
    }
}
