/*
 * Each placement pass makes sure the sheet's Closed anchor sits at minus the peek height, with
 * Open at 0, and then places every child at the origin. Anchors are rebuilt and handed to owner.j
 * only when needed, and the current value is kept where possible.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable

class AnchoredPlacementLambda(
    val sheetState: ar0,
    val peekHeight: Int,
    val placeables: ArrayList<Placeable>,
    val visible: MutableState<Boolean>,
    val offset: MutableFloatState,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val owner = sheetState.a
        val source = owner.d()
        val target = br0.Closed

        val targetOffset = source.d(target)
        val closedOffset = -peekHeight.toFloat()

        // Anchors are rebuilt only on the first pass (when visible is false) or when the stored
        // Closed offset is no longer -peekHeight. For example, peekHeight 120 gives -120f, and a
        // stored -120f skips the rebuild.
        if (!visible.value || targetOffset != closedOffset) {
            if (!visible.value) {
                visible.value = true
            }
            offset.floatValue = closedOffset

            val anchorOffset = yd2(offset)
            val descriptor = kx1(
                mapOf(
                    br0.Closed to anchorOffset.e.floatValue,
                    br0.Open to 0f,
                )
            )
            // A NaN in owner.j keeps the value held in owner.h. Otherwise the new descriptor maps
            // that float to an anchor, and owner.h is used when nothing matches.
            val currentValue =
                if (owner.j.floatValue.isNaN()) {
                    owner.h.value
                } else {
                    descriptor.a(owner.j.floatValue) ?: owner.h.value
                }

            owner.j(descriptor, currentValue)
        }

        placeables.forEach { placeable -> with(scope) { placeable.placeRelative(0, 0) } }
    }
}
