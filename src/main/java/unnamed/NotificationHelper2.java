/*
 * Holds the system NotificationManager, which is looked up from the given context under the
 * notification service name when the helper is constructed.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHelper2 {
    public final NotificationManager notificationManager;

    static {
        new HashSet<>();
    }

    public NotificationHelper2(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
    }
}
