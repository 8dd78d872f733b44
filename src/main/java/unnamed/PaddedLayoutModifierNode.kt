package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

/**
 * A [Modifier.Node] that keeps its content's measured size and places it through [OffsetPlacementBlock].
 */
class PaddedLayoutModifierNode :
    Modifier.Node(),
    LayoutModifierNode {
    /**
     * Measurement never reads these. The node is handed to OffsetPlacementBlock, so placement is
     * the only place they can take effect.
     */
    var startPadding = 0f
    var topPadding = 0f
    var rtl = false

    /**
     * The reported size is always the child's own size, so these values never enlarge this node.
     */
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // Measure the item with the given constraints
        val placeable = measurable.measure(constraints)
        // Get the measured size
        val width = placeable.width
        val height = placeable.height
        // Report the size and delegate placement
        return layout(width, height, emptyMap(), OffsetPlacementBlock(this@PaddedLayoutModifierNode, placeable, this@measure))
    }
}
