/*
 * Defines an okio-style sink: write consumes byteCount bytes from a Buffer. close and flush
 * redeclare the Closeable and Flushable methods without checked exceptions, and timeout exposes
 * the sink's timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

import okio.Buffer;
import okio.Timeout;

public interface hb3 extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write(Buffer source, long byteCount);
}
