/*
 * Enlarges a measured child to at least the minimum interactive component size from the
 * composition locals and centres the child in the extra space.
 */
package unnamed

import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.roundToInt

@Suppress("UNUSED_PARAMETER")
class MinimumSizeModifierNode: Modifier.Node(), CompositionLocalConsumerModifierNode, LayoutModifierNode {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val min = currentValueOf(LocalMinimumInteractiveComponentSize)
        val minimumSize = if (min < 0.dp) 0.dp else min
        val placeable = measurable.measure(constraints)
        val isNotNan = !min.value.isNaN()
        // The minimum applies only while the node is attached and the local is a real, positive
        // size. A negative value is clamped to 0, which turns the minimum off, and NaN turns it
        // off too.
        val setAtLeastMinimum = isAttached && isNotNan && minimumSize > 0.dp
        
        val finalWidth = if (setAtLeastMinimum) {
            val minimumWidth = if (isNotNan) minimumSize.roundToPx() else 0
            max(placeable.width, minimumWidth)
        } else {
            placeable.width
        }
        
        val finalHeight = if (setAtLeastMinimum) {
            val minimumHeight = if (isNotNan) minimumSize.roundToPx() else 0
            max(placeable.height, minimumHeight)
        } else {
            placeable.height
        }
        
        // With a 48.dp minimum at density 2 (96 px) and a 40×30 child, the layout is 96×96 and the
        // child is placed at (28, 33).
        return layout(finalWidth, finalHeight) {
            placeable.place(
                ((finalWidth - placeable.width) / 2f).roundToInt(),
                ((finalHeight - placeable.height) / 2f).roundToInt(),
            )
        }
    }
}
