/*
 * postVersion records a strictly increasing version and queues this runnable unless a run is
 * already pending. run then delivers the source's current value and re-reads it while newer
 * versions arrive. All bookkeeping is guarded by the object lock, and listener callbacks run
 * outside the lock.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

// Hands the newest value of the source to the listener on the executor, skipping stale versions.
public final class LatestValueRunner implements Runnable {
    public static final Object NO_VALUE = new Object();

    public final ValueListener listener;
    public Object lastValue = NO_VALUE;
    public int latestVersion = -1;
    public boolean scheduled = false;
    public final AtomicBoolean active = new AtomicBoolean(true);

    public final Executor executor;

    public final AtomicReference source;

    public LatestValueRunner(AtomicReference atomicReference, Executor executor, ValueListener valueListener) {
        this.source = atomicReference;
        this.executor = executor;
        this.listener = valueListener;
    }

    public final void postVersion(int i) {
        synchronized (this) {
            // Stale versions are dropped: with latestVersion 5, posting 5 or 3 does nothing, while
            // posting 6 is accepted.
            if (!this.active.get() || i <= this.latestVersion) {
                return;
            }
            this.latestVersion = i;
            // A pending run picks up the new version in its loop, so no second task is queued.
            if (this.scheduled) {
                return;
            }
            this.scheduled = true;
        }
        try {
            this.executor.execute(this);
        } catch (Throwable th) {
            // If the executor refuses the task, the flag is reset so a later post can schedule
            // again; the throwable is not rethrown.
            synchronized (this) {
                this.scheduled = false;
            }
        }
    }

    @Override
    public final void run() {
        Object obj;
        int i;
        synchronized (this) {
            if (!this.active.get()) {
                this.scheduled = false;
                return;
            }
            obj = this.source.get();
            i = this.latestVersion;
        }
        while (true) {
            // NO_VALUE equals only itself, so the first value read is delivered even when it is
            // null; later values equal to the last one delivered are skipped.
            if (!Objects.equals(this.lastValue, obj)) {
                this.lastValue = obj;
                if (obj instanceof ErrorValue) {
                    this.listener.onError(((ErrorValue) obj).getError());
                } else {
                    this.listener.onValue(obj);
                }
            }
            synchronized (this) {
                // Example: run reads version 4 and version 5 is posted during the callback, so the
                // loop re-reads the source instead of exiting.
                if (i == this.latestVersion || !this.active.get()) {
                    this.scheduled = false;
                    return;
                }
                obj = this.source.get();
                i = this.latestVersion;
            }
        }
    }
}
