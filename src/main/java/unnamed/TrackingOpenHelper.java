/*
 * Wraps an hg3 delegate and keeps one s31 connection built over the lk callback, which is given
 * the delegate at construction. B and H both call b(n1.d0) on the connection's lk and then return
 * that same connection. close closes the connection, and the write-ahead-logging setting goes
 * straight to the delegate.
 */
package unnamed;

import java.io.IOException;

public final class TrackingOpenHelper implements hg3, an0 {
    public final lk callback;
    public final hg3 delegate;
    public final s31 connection;

    public TrackingOpenHelper(hg3 delegate, lk callback) {
        super();
        this.delegate = delegate;
        this.callback = callback;

        this.callback.a = delegate;
        this.connection = new s31(this.callback, 1);
    }

    @Override
    public final s31 B() {
        ((lk) this.connection.m).b(n1.d0);
        return this.connection;
    }

    @Override
    public final s31 H() {
        ((lk) this.connection.m).b(n1.d0);
        return this.connection;
    }

    @Override
    public final void close() throws IOException {
        this.connection.close();
    }

    @Override
    public final hg3 getDelegate() {
        return this.delegate;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        this.delegate.setWriteAheadLoggingEnabled(enabled);
    }

}
