/*
 * Static slot for one shared ImageVector icon, null until assigned.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconHolder4 {
   public static ImageVector icon;
}
