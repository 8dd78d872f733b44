/*
 * Contract for computing an int popup position from anchor bounds, window size, popup width and
 * direction.
 */
package unnamed;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

public interface PopupPositionProvider2 {
	int position(IntRect anchorBounds, long windowSize, int popupWidth, LayoutDirection layoutDirection);
}
