/*
 * Places each non-null placeable inside a width by height box at the offset given by
 * alignmentOwner's alignment. LayoutDirection is fixed to Ltr, so the positions do not mirror
 * under RTL.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class PlaceablesLambda(
    val placeables: Array<Placeable?>,
    val alignmentOwner: ac,
    val width: Int, val height: Int
) :
    (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) =
        placeables.forEach { placeable ->
            placeable?.let {
                // For example, a centering alignment puts a 40x20 child in a 100x60 box at (30,
                // 20).
                val intOffset = alignmentOwner.a.b.align(
                    size = IntSize(it.width, placeable.height),
                    space = IntSize(width, height),
                    layoutDirection = LayoutDirection.Ltr
                )

                with(scope) {
                    placeable.place(intOffset.x, intOffset.y)
                }
            }
        }

}
