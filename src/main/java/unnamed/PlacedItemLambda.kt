/*
 * Builds a placement block that places placeable at pixel offset xPx, yPx.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

fun PlacedItemLambda(
    xPx:       Int,
    yPx:       Int,
    placeable: Placeable,
):  Placeable.PlacementScope.() -> Unit = {
        placeable.place(xPx, yPx)
    }
