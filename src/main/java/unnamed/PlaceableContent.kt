/*
 * Placement lambda that places the wrapped Placeable at offset zero with placeRelative, so
 * right-to-left layouts mirror it.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceableContent : Function1<Placeable.PlacementScope, Unit> {
    val placeable: Placeable
    constructor(placeable: Placeable) {
        this.placeable = placeable
    }
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.placeRelative(0, 0)
        }
    }
}
