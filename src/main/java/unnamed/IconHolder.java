/*
 * Keeps one mutable ImageVector in a shared static field, which starts as null.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconHolder {
    public static ImageVector icon;
}
