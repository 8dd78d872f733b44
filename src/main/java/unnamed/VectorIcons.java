/*
 * Holds one ImageVector in a mutable static field, which is null until assigned.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class VectorIcons {

    public static ImageVector cachedIcon;
}
