/*
 * Holds one vector icon in a shared static field that stays null until something assigns it.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconCache5 {
    public static ImageVector icon;
}
