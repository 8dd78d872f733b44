package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface hb3 extends Closeable, Flushable {
    /**
     * close and flush drop the throws IOException clause, so callers need no catch block.
     */
    @Override
    void close();

    @Override
    void flush();

    kr3 timeout();

    void write(ip source, long byteCount);
}
