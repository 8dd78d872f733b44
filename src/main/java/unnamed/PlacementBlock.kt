/*
 * Places measured row children at precomputed x positions. Each child's y comes from the alignment
 * in its own parent data or, failing that, from the policy's vertical alignment. xPositions must
 * line up index for index with placeables, and every slot must be filled, because a null entry
 * throws.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

class PlacementBlock(
    val placeables: Array<Placeable?>,
    val policy: RowMeasurePolicy,
    val containerHeight: Int,
    val xPositions: IntArray,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        placeables.forEachIndexed { index, item ->
            val placeable = item!!
            val parentData = placeable.parentData as? RowColumnParentData
            val alignment = parentData?.alignment
            // Children without their own alignment fall back to the row's vertical alignment.
            val vAlign = alignment?.align(containerHeight - placeable.height, LayoutDirection.Ltr)
                ?: policy.verticalAlignment.align(0, containerHeight - placeable.height)
            with(placementScope) {
                placeable.place(xPositions[index], vAlign)
            }
        }
    }
}
