/*
 * Source with two behaviours, chosen by classId according to the constructor used. Kind 0 wraps
 * another Source with an AsyncTimeoutNode, placing each read and close between enter and exit and
 * turning a fired timeout into a timeout exception. Kind 1 checks a DeadlineTimeout and then reads
 * from an InputStream straight into the sink's writable segment. timeout and toString also switch
 * on classId, and source and rawSource swap roles between the kinds. Checked exceptions escape
 * through sneakyThrow.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class TimeoutSource implements Source {
    /**
     * 0 marks the AsyncTimeoutNode wrapper and 1 the InputStream reader. It decides how source and
     * rawSource are cast in every method.
     */
    public final int classId;
    /**
     * Holds the wrapped Source for kind 0 and the DeadlineTimeout for kind 1, while source holds
     * the AsyncTimeoutNode or the InputStream.
     */
    public final Object rawSource;
    public final Object source;

    public TimeoutSource(AsyncTimeoutNode asyncTimeoutNode, Source source) {
        this.classId = 0;
        this.source = asyncTimeoutNode;
        this.rawSource = source;
    }

    @Override // unnamed.Source, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        try {
            switch (this.classId) {
                case 0:
                    AsyncTimeoutNode asyncTimeoutNode = (AsyncTimeoutNode) this.source;
                    Closeable source = (Source) this.rawSource;
                    // enter must come before the delegate call so that the timeout covers the
                    // close. Each path through the block below calls exit.
                    asyncTimeoutNode.enter();
                    try {
                        try {
                            source.close();
                        } catch (IOException e) {
                            // If exit reports that the timeout fired, the IOException is replaced
                            // by the node's timeout exception built from it. Otherwise it is
                            // rethrown unchanged.
                            throw asyncTimeoutNode.exit() ? asyncTimeoutNode._access$newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        // Any other failure still leaves the timed region before it propagates.
                        asyncTimeoutNode.exit();
                        throw e;
                    }
                    // A close that succeeded but overran the deadline is still reported as a
                    // timeout, with null passed as the cause.
                    if (asyncTimeoutNode.exit()) {
                        throw asyncTimeoutNode._access$newTimeoutException(null);
                    }
                    return;
                // Kind 1 only closes the stream, with no deadline check.
                default:
                    ((InputStream) this.source).close();
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions from either branch escape a method that declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.Source
    public final long read(BufferedSource bufferedSource, long byteCount) {
        try {
            switch (this.classId) {
                case 0:
                    Intrinsics.checkNotNullParameter(bufferedSource, "sink");
                    AsyncTimeoutNode asyncTimeoutNode = (AsyncTimeoutNode) this.source;
                    Source source = (Source) this.rawSource;
                    // As in close, enter starts the timed region before the delegate read, and
                    // every outcome below calls exit.
                    asyncTimeoutNode.enter();
                    long bytesRead;
                    try {
                        try {
                            // Source.read declares no IOException; this keeps the handler below legal.
                            if (false) {
                                throw (IOException) null;
                            }
                            bytesRead = source.read(bufferedSource, byteCount);
                        } catch (IOException e) {
                            throw asyncTimeoutNode.exit() ? asyncTimeoutNode._access$newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        asyncTimeoutNode.exit();
                        throw e;
                    }
                    // A read that returned normally but overran the deadline becomes a timeout
                    // exception, and its byte count is discarded.
                    if (asyncTimeoutNode.exit()) {
                        throw asyncTimeoutNode._access$newTimeoutException(null);
                    }
                    return bytesRead;
                default:
                    Intrinsics.checkNotNullParameter(bufferedSource, "sink");
                    // A zero-byte request returns 0 before the deadline check and before any
                    // segment is taken.
                    if (byteCount == 0) {
                        return 0L;
                    }
                    // A negative count falls through to the IllegalArgumentException below.
                    if (byteCount >= 0) {
                        try {
                            ((DeadlineTimeout) this.rawSource).throwIfReached();
                            // Asks the sink for a segment with room for at least one byte.
                            Segment segment = bufferedSource.writableSegment(1);
                            // The read is capped at the room left in that segment, 8192 minus
                            // limit. For example, limit 8000 and byteCount 1000 read at most 192
                            // bytes.
                            int i = (int) Math.min(byteCount, 8192 - segment.limit);
                            int readCount = ((InputStream) this.source).read(segment.data, segment.limit, i);
                            if (readCount == -1) {
                                // At end of stream, a segment holding no data (pos equals limit)
                                // is unlinked from the sink's head and recycled, so no empty
                                // segment stays behind.
                                if (segment.pos == segment.limit) {
                                    bufferedSource.head = segment.pop();
                                    SegmentPool.recycle(segment);
                                }
                                return -1L;
                            }
                            // Advancing the segment limit and the sink size together keeps the
                            // sink's byte count equal to its segments' contents.
                            segment.limit += readCount;
                            bufferedSource.size += (long) readCount;
                            return (long) readCount;
                        } catch (AssertionError e) {
                            // An AssertionError that isSocketGetsockNameError recognises becomes
                            // an IOException, and any other is rethrown.
                            if (ContinuationHelper.isSocketGetsockNameError(e)) {
                                throw new IOException(e);
                            }
                            throw e;
                        }
                    }
                    throw new IllegalArgumentException(StringFormatter.concat("byteCount < 0: ", byteCount).toString());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.Source
    public final DeadlineTimeout timeout() {
        switch (this.classId) {
            case 0:
                // Kind 0 returns the node itself as the timeout, so callers configure the same
                // object that brackets each read.
                return (AsyncTimeoutNode) this.source;
            default:
                return (DeadlineTimeout) this.rawSource;
        }
    }

    public final String toString() {
        switch (this.classId) {
            case 0:
                return "AsyncTimeout.source(" + ((Source) this.rawSource) + ")";
            default:
                return "source(" + ((InputStream) this.source) + ")";
        }
    }

    /**
     * Kind 1 stores the stream in source and the deadline in rawSource, the reverse of kind 0's
     * slots.
     */
    public TimeoutSource(InputStream inputStream, DeadlineTimeout deadlineTimeout) {
        this.classId = 1;
        Intrinsics.checkNotNullParameter(deadlineTimeout, "timeout");
        this.source = inputStream;
        this.rawSource = deadlineTimeout;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
