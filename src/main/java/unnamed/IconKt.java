/*
 * Static helpers that cast an untyped argument to android.graphics.drawable.Icon and return one of
 * its properties; any other argument type throws ClassCastException.
 */
package unnamed;

import android.graphics.drawable.Icon;
import android.net.Uri;

public abstract class IconKt {
    public static int getResId2(Object object) {
        return ((Icon) object).getResId();
    }

    public static String getResPackage2(Object object) {
        return ((Icon) object).getResPackage();
    }

    public static int getType2(Object object) {
        return ((Icon) object).getType();
    }

    public static Uri getUri2(Object object) {
        return ((Icon) object).getUri();
    }
}
