/*
 * Refreshes an owner's cursor when watched content changes, receiving change callbacks on the
 * Handler passed to the superclass, which the no-argument Handler constructor binds to the
 * creating thread's Looper.
 */
package unnamed;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

public final class CursorObserver extends ContentObserver {
    public final CursorOwner owner;
    public CursorObserver(CursorOwner owner) {
        super(new Handler());
        this.owner = owner;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return true;
    }

    // Re-runs the owner's cursor query when the observed content changes.
    @Override
    public void onChange(boolean selfChange) {
        // An inactive owner, a null cursor or a closed cursor makes the change a no-op.
        if (owner.active) {
            Cursor cursor = owner.cursor;
            if (cursor != null && !cursor.isClosed()) {
                owner.requeried = owner.cursor.requery();
                return;
            }
        }

    }
}
