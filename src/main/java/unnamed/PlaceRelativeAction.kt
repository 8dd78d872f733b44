/*
 * Places one measured child at offset (0, 0); placeRelative mirrors the x position in
 * right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceRelativeAction(val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.placeRelative(0, 0)
        }
    }
}
