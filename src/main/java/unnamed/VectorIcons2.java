/*
 * Holds a single static, mutable ImageVector that starts as null.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class VectorIcons2 {
   public static ImageVector _icon;
}
