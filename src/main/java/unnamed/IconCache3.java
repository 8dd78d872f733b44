/*
 * Holds one ImageVector in a static field shared by every caller; it is null until something
 * assigns it.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconCache3 {
    public static ImageVector cachedIcon;
}
