/*
 * Broadcast receiver that forwards every broadcast it receives to the owning ChangeListener's
 * onBroadcast, without looking at the intent's action or extras.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ChangeReceiver extends BroadcastReceiver {
    public final ChangeListener owner;

    public ChangeReceiver(ChangeListener changeListener) {
        this.owner = changeListener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.owner.onBroadcast();
    }
}
