/*
 * Abstract holder for one shared, mutable static ImageVector, which is null until it is assigned.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class ImageVectorHolder {
    public static ImageVector imageVector;
}
