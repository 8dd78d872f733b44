/*
 * Supplies the placement step of a layout by placing a single child at an offset rounded to whole
 * pixels with the measure scope's density.
 */
package unnamed

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

class PlaceChildBlock(
    private val placeable: Placeable,
    private val measureScope: MeasureScope,
    private val paddingModifier: im2,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        // Places the child offset by the left and top padding
        val paddingValues = paddingModifier.e
        // The horizontal offset is read with layoutDirection, so it can differ between
        // left-to-right and right-to-left layouts.
        val left = with(measureScope) { paddingValues.b(layoutDirection).roundToPx() }
        val top = with(measureScope) { paddingModifier.e.d().roundToPx() }
        with(scope) { placeable.place(left, top) }
    }
}
