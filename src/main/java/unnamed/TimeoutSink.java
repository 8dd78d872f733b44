/*
 * A ByteSink whose target is chosen by variant. With variant 0, each call is forwarded to a
 * delegate ByteSink inside an enter/exit window of an AsyncTimeoutNode, and a call that exit()
 * flags ends in a timeout exception. With any other variant, bytes go straight to an OutputStream,
 * and a DeadlineTimeout is checked before each segment. Both Object fields change meaning with the
 * variant, and each method casts them to match. Throwables leave every method unwrapped.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.OutputStream;

public final class TimeoutSink implements ByteSink {
    /**
     * 0 selects timed forwarding to a delegate sink; any other value selects a plain OutputStream.
     */
    public final int variant;
    /**
     * Holds the AsyncTimeoutNode for variant 0, and otherwise the OutputStream that is written to.
     */
    public final Object timeoutOrStream;
    /**
     * Holds the delegate ByteSink for variant 0, and otherwise the DeadlineTimeout checked before
     * each write.
     */
    public final Object sinkOrTimeout;

    public TimeoutSink(int n, Object obj, Object obj2) {
        this.variant = n;
        this.timeoutOrStream = obj;
        this.sinkOrTimeout = obj2;
    }

    @Override
    public final void close() {
        try {
            switch (this.variant) {
                case 0: {
                    AsyncTimeoutNode node = (AsyncTimeoutNode)this.timeoutOrStream;
                    ByteSink byteSink = (ByteSink)this.sinkOrTimeout;
                    // enter() opens the timed window, and exit() closes it once the delegate call
                    // returns or throws. flush and write follow the same pattern.
                    node.enter();
                    try {
                        try {
                            // keeps the IOException handler valid when the call declares no checked exceptions
                            if (false) {
                                throw (IOException) null;
                            }
                            byteSink.close();
                        }
                        catch (IOException e) {
                            // If exit() reports true, the IOException becomes the cause of the
                            // timeout exception; otherwise it is rethrown unchanged.
                            throw node.exit() ? node._access$newTimeoutException(e) : e;
                        }
                    }
                    catch (Throwable throwable) {
                        // Any throwable from the block passes through here, including the one just
                        // raised for an IOException, so exit() also runs before it propagates.
                        node.exit();
                        throw throwable;
                    }
                    // A call that finishes normally still fails when exit() reports true, with a
                    // timeout exception that has no cause.
                    if (node.exit()) {
                        throw node._access$newTimeoutException(null);
                    }
                    return;
                }
                default:
                    ((OutputStream)this.timeoutOrStream).close();
                    return;
            }
        }
        catch (Throwable thrown) {
            // Every throwable, checked or not, leaves unchanged. The return type of sneakyThrow
            // exists only so that this throw statement compiles.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            switch (this.variant) {
                case 0: {
                    AsyncTimeoutNode node = (AsyncTimeoutNode)this.timeoutOrStream;
                    ByteSink byteSink = (ByteSink)this.sinkOrTimeout;
                    node.enter();
                    try {
                        try {
                            // keeps the IOException handler valid when the call declares no checked exceptions
                            if (false) {
                                throw (IOException) null;
                            }
                            byteSink.flush();
                        }
                        catch (IOException e) {
                            throw node.exit() ? node._access$newTimeoutException(e) : e;
                        }
                    }
                    catch (Throwable throwable) {
                        node.exit();
                        throw throwable;
                    }
                    if (node.exit()) {
                        throw node._access$newTimeoutException(null);
                    }
                    return;
                }
                default:
                    ((OutputStream)this.timeoutOrStream).flush();
                    return;
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final DeadlineTimeout timeout() {
        // Variant 0 reports its AsyncTimeoutNode as the timeout, while the stream variant reports
        // its separate DeadlineTimeout.
        switch (this.variant) {
            case 0: {
                return (AsyncTimeoutNode)this.timeoutOrStream;
            }
        }
        return (DeadlineTimeout)this.sinkOrTimeout;
    }

    public final String toString() {
        switch (this.variant) {
            case 0: {
                return "AsyncTimeout.sink(" + (ByteSink)this.sinkOrTimeout + ")";
            }
        }
        return "sink(" + (OutputStream)this.timeoutOrStream + ")";
    }

    @Override
    public final void write(Buffer2 buffer2, long l) {
        try {
            switch (this.variant) {
                case 0: {
                    Intrinsics.checkNotNullParameter(buffer2, "source");
                    // The bounds check of l against buffer2.size runs before any bytes are
                    // forwarded.
                    InteropHelpers.checkBounds(buffer2.size, 0L, l);
                    while (l > 0L) {
                        long toWrite = 0L;
                        Segment segment = buffer2.head;
                        Intrinsics.checkNotNull(segment);
                        // gathers whole segments, at most about 64 KiB, into one timed write
                        while (toWrite < 0x10000L) {
                            // Example: with 8192-byte segments and l = 100000, eight segments give
                            // toWrite = 65536 and the loop stops. The next round finds l = 34464
                            // and caps toWrite at 34464 after five segments.
                            toWrite += (long)(segment.limit - segment.pos);
                            if (toWrite >= l) {
                                toWrite = l;
                                break;
                            }
                            segment = segment.next;
                            Intrinsics.checkNotNull(segment);
                        }
                        AsyncTimeoutNode node = (AsyncTimeoutNode)this.timeoutOrStream;
                        ByteSink byteSink = (ByteSink)this.sinkOrTimeout;
                        node.enter();
                        try {
                            try {
                                // keeps the IOException handler valid when the call declares no checked exceptions
                                if (false) {
                                    throw (IOException) null;
                                }
                                byteSink.write(buffer2, toWrite);
                            }
                            catch (IOException e) {
                                throw node.exit() ? node._access$newTimeoutException(e) : e;
                            }
                        }
                        catch (Throwable throwable) {
                            node.exit();
                            throw throwable;
                        }
                        if (node.exit()) {
                            throw node._access$newTimeoutException(null);
                        }
                        // Only l shrinks here, and each round restarts from buffer2.head, so the
                        // delegate write has to consume the bytes it was given.
                        l -= toWrite;
                    }
                    return;
                }
                default: {
                    Intrinsics.checkNotNullParameter(buffer2, "source");
                    InteropHelpers.checkBounds(buffer2.size, 0L, l);
                    while (l > 0L) {
                        ((DeadlineTimeout)this.sinkOrTimeout).throwIfReached();
                        Segment segment = buffer2.head;
                        Intrinsics.checkNotNull(segment);
                        // At most one segment is written per pass. With l = 10000 and a head
                        // holding 8192 bytes, the first pass writes 8192 and the second writes
                        // 1808.
                        int n = (int)Math.min(l, segment.limit - segment.pos);
                        ((OutputStream)this.timeoutOrStream).write(segment.data, segment.pos, n);
                        segment.pos += n;
                        l -= (long)n;
                        buffer2.size -= (long)n;
                        if (segment.pos == segment.limit) {
                            // A drained segment is unlinked from the buffer and returned to
                            // SegmentPool, so the next pass reads the new head.
                            buffer2.head = segment.pop();
                            SegmentPool.recycle(segment);
                        }
                    }
                    return;
                }
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
