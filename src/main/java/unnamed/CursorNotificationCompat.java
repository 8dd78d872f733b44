/*
 * Static helpers that read and set a Cursor's notification URIs and expose android.os.Trace
 * enablement and counters.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Trace;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class CursorNotificationCompat {
    public static final List getNotificationUris(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        List<Uri> list = cursor.getNotificationUris();
        // Cursor.getNotificationUris returns null when no URIs were set, and in that case this
        // check throws instead of returning null.
        Intrinsics.checkNotNull(list);
        return list;
    }

    public static boolean isTraceEnabled() {
        return Trace.isEnabled();
    }

    public static void setTraceCounter(int value, String traceName) {
        // The int is widened to long because Trace.setCounter takes a long value.
        Trace.setCounter(traceName, (long) value);
    }

    public static final void setNotificationUris(Cursor cursor, ContentResolver contentResolver, List list) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        cursor.setNotificationUris(contentResolver, list);
    }
}
