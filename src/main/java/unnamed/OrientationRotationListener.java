/*
 * Converts device orientation in degrees into a quarter-turn rotation index. Only when that index
 * changes does it send the index to every registered listener, each on that listener's own
 * executor.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

import java.util.ArrayList;
import java.util.HashMap;

public final class OrientationRotationListener extends OrientationEventListener {
    /**
     * Starting at -1, which is never a valid index, makes the first known reading always dispatch.
     */
    public int lastRotation = -1;
    public final AppData2 listenerRegistry;

    public OrientationRotationListener(AppData2 appData2, Context context) {
        super(context);
        this.listenerRegistry = appData2;
    }

    @Override // android.view.OrientationEventListener
    public final void onOrientationChanged(int i) {
        // OrientationEventListener reports -1 when the orientation is unknown, for example when
        // the device lies flat; such readings are ignored.
        if (i != -1) {
            int i2 = 0;
            // 315 to 44 degrees gives 0, 45 to 134 gives 3, 135 to 224 gives 2 and 225 to 314
            // gives 1. For example, 100 degrees gives 3.
            int i3 = (i >= 315 || i < 45) ? 0 : i >= 225 ? 1 : i >= 135 ? 2 : 3;
            if (this.lastRotation != i3) {
                this.lastRotation = i3;
                AppData2 appData2 = this.listenerRegistry;
                Object obj = appData2.lock;
                ArrayList values;
                // The listeners are copied under the registry lock, so dispatch runs outside it
                // and a listener added during dispatch waits for the next change.
                synchronized (obj) {
                    values = new ArrayList<>(((HashMap) appData2.listeners).values());
                }

                if (!values.isEmpty()) {
                    int size = values.size();
                    while (i2 < size) {
                        Object obj2 = values.get(i2);
                        i2++;
                        ListenerEntry listenerEntry = (ListenerEntry) obj2;
                        // Each listener gets its own DispatchTask carrying the new index, run on
                        // that listener's executor.
                        listenerEntry.executor.execute(new DispatchTask(listenerEntry, i3, 8));
                    }
                }
            }
        }
    }
}
