/*
 * Runs one of two steps of an idle-close cycle on a shared lk owner. Kind 0 forwards the owner's l
 * task to its f executor, and any other kind runs the close check while holding the lock on the
 * owner's d object. The check returns early unless uptime minus h has reached e and g is zero.
 * Otherwise it runs callback c, then closes the database handle i if it is open and sets it to
 * null.
 */
package unnamed;

import android.os.SystemClock;
import kotlin.Unit;

public final class AutoCloseRunnable implements Runnable {
    // 0 schedules the close check, anything else performs it.
    public final int kind;
    public final lk owner;

    public AutoCloseRunnable(lk owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            Unit unit;
            int i = this.kind;
            switch (i) {
                case 0:
                    lk closer = this.owner;
                    closer.f.execute(closer.l);
                    return;
                default:
                    lk autoCloser = this.owner;
                    synchronized (autoCloser.d) {
                        // Example: with h at 1000 and e at 500, an uptime of 1400 returns early,
                        // while 1500 moves on to the g check.
                        if (SystemClock.uptimeMillis() - autoCloser.h < autoCloser.e) {
                            return;
                        }
                        if (autoCloser.g != 0) {
                            return;
                        }
                        AutoCloseCallback callback = autoCloser.c;
                        if (callback != null) {
                            callback.run();
                            unit = Unit.INSTANCE;
                        } else {
                            unit = null;
                        }
                        // unit is non-null only when c was set and has run, so a missing callback
                        // reaches the IllegalStateException without closing anything.
                        if (unit != null) {
                            RoomDatabaseHandle roomDatabaseHandle = autoCloser.i;
                            if (roomDatabaseHandle != null && roomDatabaseHandle.isOpen()) {
                                roomDatabaseHandle.close();
                            }
                            // i is cleared even when it was already closed, so a later check finds
                            // nothing to close and skips straight past it.
                            autoCloser.i = null;
                            return;
                        }
                        throw new IllegalStateException("onAutoCloseCallback is null but it should have been set before use. Please file a bug against Room at: https://issuetracker.google.com/issues/new?component=413107&template=1096568");
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
