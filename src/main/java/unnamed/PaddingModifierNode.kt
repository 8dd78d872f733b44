/*
 * A layout modifier node that shrinks the incoming constraints by the padding, measures the child,
 * then grows the result back by the padding within the original constraints. It places the child
 * in a layer at the left and top inset. paddingValues is lateinit, so it must be set before the
 * first measure.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

internal class PaddingModifierNode : Modifier.Node(), LayoutModifierNode {

    lateinit var paddingValues: PaddingValues

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {

        // Left and right are resolved against layoutDirection, so a start padding ends up on the
        // right in right-to-left layouts.
        val left = paddingValues.calculateLeftPadding(layoutDirection)
        val top = paddingValues.calculateTopPadding()
        val right = paddingValues.calculateRightPadding(layoutDirection)
        val bottom = paddingValues.calculateBottomPadding()

        require(
            left >= 0.dp &&
                    top >= 0.dp &&
                    right >= 0.dp &&
                    bottom >= 0.dp
        ) {
            "Padding must be non-negative"
        }

        // Each side is rounded on its own. For example, 0.5dp on both sides at density 3 gives
        // 2+2=4px, not 3.
        val horizontalPadding = (left.roundToPx() + right.roundToPx())
        val verticalPadding = (top.roundToPx() + bottom.roundToPx())

        val placeable = measurable.measure(
            constraints.offset(
                -horizontalPadding,
                -verticalPadding
            )
        )
        // offset keeps the minimum bounds from going below zero, and constrainWidth clamps the
        // padded size back into the caller's bounds.
        val width = constraints.constrainWidth(placeable.width + horizontalPadding)
        val height = constraints.constrainHeight(placeable.height + verticalPadding)
        return layout(width, height) {
            placeable.placeWithLayer(
                left.roundToPx(),
                top.roundToPx()
            )
        }
    }
}
