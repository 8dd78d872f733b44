/*
 * True when the device runs API level 27 or higher; computed once when the interface initializes.
 */
package unnamed;

import android.os.Build;

public interface SdkLevel {
    public static final boolean isApi27OrLater = Build.VERSION.SDK_INT >= 27;
}
