/*
 * Abstract type holding one static ImageVector slot shared by every reader, which stays null until
 * assigned.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class VectorHolder {

	public static ImageVector icon;
}
