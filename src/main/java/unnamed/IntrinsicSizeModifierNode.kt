/*
 * Measures the wrapped content at exactly its minimum or maximum intrinsic width, asked at the
 * incoming maximum height, and reports the measured size as its own. measure casts the node to
 * IntrinsicWidthModifierNode to read sizeMode and enforced, so any subclass that is not that type
 * fails with ClassCastException on the first measure. Intrinsic height queries pass straight
 * through to the content, so the node's width choice affects only the measure pass.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrain

/**
 * Measures its content at a fixed width taken from the content's min or max intrinsic width.
 */
abstract class IntrinsicSizeModifierNode :
    Modifier.Node(),
    LayoutModifierNode {
    final override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // The mode and enforcement flag live on the concrete node
        val outerThis = this@IntrinsicSizeModifierNode as IntrinsicWidthModifierNode
        // Negative intrinsic widths are raised to 0 because Constraints.fixedWidth requires a
        // non-negative width.
        val intrinsicWidth =
            outerThis.sizeMode
                .let { mode ->
                    if (mode == IntrinsicSizeMode.Min) {
                        measurable.minIntrinsicWidth(constraints.maxHeight)
                    } else {
                        measurable.maxIntrinsicWidth(constraints.maxHeight)
                    }
                }.coerceAtLeast(0)
        val fixedConstraints =
            Constraints.fixedWidth(intrinsicWidth)

        // When enforced, the fixed width is clamped into the incoming range, and the unbounded
        // height is clamped too: intrinsic 300 with incoming width 0..200 measures at 200. When
        // not enforced, the content gets 300 even though the parent allows only 200.
        val enforcedConstraints =
            if (outerThis.enforced) {
                constraints.constrain(fixedConstraints)
            } else {
                fixedConstraints
            }
        val placeable = measurable.measure(enforcedConstraints)
        return layout(
            placeable.width,
            placeable.height,
            emptyMap(),
            ZeroOffsetPlacementBlock(placeable),
        )
    }

    final override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int = measurable.maxIntrinsicHeight(width)

    final override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int = measurable.minIntrinsicHeight(width)
}
