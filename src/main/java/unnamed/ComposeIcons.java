/*
 * Holds a single static ImageVector slot shared by all users, null until something assigns it.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class ComposeIcons {
    public static ImageVector cachedVector;
}
