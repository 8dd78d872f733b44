/*
 * Serves as the placement block for one measured Placeable, placing it at the node's l and t
 * insets. Each inset is rounded to whole pixels with the density of the MeasureScope captured at
 * construction.
 */
package unnamed

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

class PlaceableOffsetBlock(
    private val element: OffsetModifierNode,
    private val placeable: Placeable,
    private val measureScope: MeasureScope,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        val measureScope = this.measureScope
        // With rtlAware, placeRelative mirrors the left inset in right-to-left layouts;
        // otherwise place applies it as an absolute left offset.
        if (this.element.rtlAware) {
            with(placementScope) {
                this@PlaceableOffsetBlock.placeable.placeRelative(
                    with(measureScope) { element.l.roundToPx() },
                    with(measureScope) { element.t.roundToPx() }
                )
            }
        } else {
            with(placementScope) {
                this@PlaceableOffsetBlock.placeable.place(
                    with(measureScope) { element.l.roundToPx() },
                    with(measureScope) { element.t.roundToPx() }
                )
            }
        }
    }
}
