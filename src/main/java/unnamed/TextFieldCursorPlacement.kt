/*
 * A placement callback that updates the vertical scroll position from the cursor's line rectangle,
 * the cursor offset and the content height, then places the content shifted by that scroll.
 */
package unnamed

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

class TextFieldCursorPlacement(private val measureScope : MeasureScope, private val textState : ScrollLayoutState, private val placeable : Placeable, private val cursorOffset : Int) : (Placeable.PlacementScope) -> Unit {
	override fun invoke(scope : Placeable.PlacementScope) = textState.run {
		scrollPosition.update(
			DragOrientation.Vertical,
			measureScope.selectionLineRect(
				cursorPosition,
				transformedText,
				layout()?.value,
				false,
				placeable.width
			),
			cursorOffset,
			placeable.height
		)
		// This runs after the update, so the offset read here is current; negating it shifts
		// content up, rounded to whole pixels.
		with(scope) {
			placeable.placeRelative(
				0,
				Math.round(-scrollPosition.offset.floatValue)
			)
		}
	}
}
