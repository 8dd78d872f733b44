/*
 * One static, mutable ImageVector slot shared across the process; it is null until it is assigned.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconCache {
    public static ImageVector icon;
}
