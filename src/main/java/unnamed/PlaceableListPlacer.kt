/*
 * Places every placeable in the list at offset (0, 0), in list order, so they all stack at the
 * same origin.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

internal class PlaceableListPlacer(
    private val placeables: ArrayList<Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        for (i in 0 until placeables.size) {
            with(scope) { placeables[i].place(0, 0) }
        }
    }
}
