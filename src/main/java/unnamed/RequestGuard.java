/*
 * Keeps a closed flag and a stack of pending requests, both read under one lock object by close
 * and ensureRequestAllowed.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class RequestGuard implements AutoCloseable {
    public boolean closed;
    public final Object lock = new Object();
    public final CallbackStack pendingRequests = new CallbackStack();

    @Override
    public final void close() {
        synchronized (this.lock) {
            // close is idempotent: only the first call sets closed and continues, and later calls
            // return at once.
            if (this.closed) {
                return;
            }
            this.closed = true;
        }
        // The pending stack is walked after the lock is released and the flag is already set.
        Iterator it = this.pendingRequests.iterator();
        if (it.hasNext()) {
            it.next().getClass();
            throw new ClassCastException();
        }
        this.pendingRequests.clear();
    }

    public final void ensureRequestAllowed(StreamRequest streamRequest) {
        Intrinsics.checkNotNullParameter(streamRequest, "request");
        synchronized (this.lock) {
            // Once closed, the request returns without the pending stack being inspected.
            if (!this.closed) {
                Iterator it = this.pendingRequests.iterator();
                if (!it.hasNext()) {
                    return;
                }
                if (it.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }
}
