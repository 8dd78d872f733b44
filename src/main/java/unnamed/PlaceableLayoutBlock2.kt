/*
 * Places a single measured Placeable at offset 0,0, which is mirrored in right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceableLayoutBlock2(
    val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {
    // 将内容放置在原点
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.placeRelative(0, 0)
        }
    }
}
