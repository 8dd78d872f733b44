/*
 * Holds one shared, mutable static vector icon, null until assigned.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class CameraIcons {
    public static ImageVector icon;
}
