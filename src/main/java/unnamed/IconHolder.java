package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconHolder {
    // Cached icon instance
    public static ImageVector icon;
}
