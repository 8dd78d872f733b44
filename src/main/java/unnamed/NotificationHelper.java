/*
 * Static pass-throughs to NotificationManager: whether the app's notifications are enabled, and
 * the app's notification importance level.
 */
package unnamed;

import android.app.NotificationManager;

public abstract class NotificationHelper {

    public static boolean isNotificationsEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }

    public static int importanceOf(NotificationManager notificationManager) {
        return notificationManager.getImportance();
    }
}
