/*
 * Single mutable static slot for one shared Compose vector icon.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class CachedIcons {
    public static ImageVector cachedIcon;
}
