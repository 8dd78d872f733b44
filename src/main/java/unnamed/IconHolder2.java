/*
 * Provides one shared colour constant: black at alpha 30 of 255, a light translucent scrim.
 */
package unnamed;

import android.graphics.Color;

public abstract class IconHolder2 {
    public static final int scrimColor = Color.argb(30, 0, 0, 0);
}
