/*
 * Lays out a single child inset by l, t, r and b. The child is measured with the incoming
 * constraints shrunk by the summed insets, and the node reports the child's size grown back by the
 * same amounts, clamped to the constraints. The child is placed at offset (l, t).
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

class OffsetModifierNode : Modifier.Node(), LayoutModifierNode {
    var l: Dp = 0.dp
    var t: Dp = 0.dp
    var r: Dp = 0.dp
    var b: Dp = 0.dp
    /**
     * When true, placement mirrors in right-to-left layouts, so l is measured from the right edge.
     */
    var rtlAware: Boolean = false

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // For example, with l = 4.dp, r = 4.dp and density 2, horizontal is 16 px. A 100 px max
        // width leaves the child at most 84 px, and the reported width is the child width plus 16,
        // clamped to the constraints.
        val horizontal = l.roundToPx() + r.roundToPx()
        val vertical = t.roundToPx() + b.roundToPx()
        val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))
        return layout(
            constraints.constrainWidth(placeable.width + horizontal),
            constraints.constrainHeight(placeable.height + vertical),
        ) {
            // r and b only affect the reported size; the child's position comes from l and t
            // alone.
            if (rtlAware) {
                placeable.placeRelative(l.roundToPx(), t.roundToPx())
            } else {
                placeable.place(l.roundToPx(), t.roundToPx())
            }
        }
    }
}
