/*
 * Holds a single ImageVector in a static field shared by all callers.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class ImageVectorCache {
    public static ImageVector cachedVector;
}
