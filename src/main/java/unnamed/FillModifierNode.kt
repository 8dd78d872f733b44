/*
 * Measures the single wrapped child with its minimum width, its minimum height or both dropped
 * according to fillMode, then reports a size clamped back into the incoming constraints and hands
 * placement to FillLayoutBlock.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

class FillModifierNode : Modifier.Node(), LayoutModifierNode {
    @JvmField
    var fillMode: Int = 0

    @JvmField
    var alignmentCallback: AlignmentCallback? = null

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Mode 1 keeps the incoming minimum width, mode 2 the minimum height.
        val minWidth = if (fillMode != 1) 0 else constraints.minWidth
        // Any fillMode other than 1 or 2 drops both minimums, so the child may measure smaller
        // than the parent requires.
        val minHeight = if (fillMode == 2) constraints.minHeight else 0
        val placeable = measurable.measure(
            Constraints(
                minWidth,
                constraints.maxWidth,
                minHeight,
                constraints.maxHeight
            )
        )
        // Clamping restores the minimum the child was free to ignore; with a min width of 100 and
        // a child width of 60 the reported width is 100.
        val width = placeable.width.coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = placeable.height.coerceIn(constraints.minHeight, constraints.maxHeight)
        return layout(
            width,
            height,
            placementBlock = FillLayoutBlock(this@FillModifierNode, width, placeable, height, this)
        )
    }
}
