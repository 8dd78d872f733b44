/*
 * Measures its child with the incoming constraints unchanged and reports exactly the child's size,
 * delegating placement to a NodePlacementBlock that receives this node, the measure scope and the
 * measured placeable.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

class MeasuredLayoutNode : Modifier.Node(), LayoutModifierNode {
    var needsRemeasure = false
    var layoutDelegate: ((Placeable) -> Unit)? = null

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // No padding or offset is applied here, so this node does not change the child's size.
        val placeable = measurable.measure(constraints)
        return layout(
            placeable.width,
            placeable.height,
            placementBlock = NodePlacementBlock(this@MeasuredLayoutNode, this, placeable)
        )
    }
}
