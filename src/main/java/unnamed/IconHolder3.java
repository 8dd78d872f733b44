package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconHolder3 {
    /**
     * Shared icon instance; it stays null until some code assigns it.
     */
    public static ImageVector icon;
}
