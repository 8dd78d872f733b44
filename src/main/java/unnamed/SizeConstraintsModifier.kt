/*
 * Measures its single child under size limits given in Dp, which resolveConstraints converts to
 * pixels on each measure and intrinsic query. With enforceIncoming, the resolved limits are
 * clamped into the parent's constraints. Otherwise each limit that was set replaces the incoming
 * one, and each unset side keeps the incoming value, pulled inside the resolved range. Intrinsic
 * queries return a fixed resolved size directly and otherwise clamp the child's intrinsic value,
 * and the node reports the child's measured size as its own.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

class SizeConstraintsModifier : Modifier.Node(), LayoutModifierNode {
    /**
     * All four limits start at 0 dp rather than Dp.Unspecified, so until they are assigned the
     * resolved constraints are fixed at 0 by 0 px.
     */
    var minWidth: Dp = Dp(0f)
    var minHeight: Dp = Dp(0f)
    var maxWidth: Dp = Dp(0f)
    var maxHeight: Dp = Dp(0f)
    var enforceIncoming: Boolean = false

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val present: Constraints = resolveConstraints()
        val childConstraints: Constraints = if (enforceIncoming) {
            // constrain keeps the parent's bounds authoritative: resolved limits outside the
            // incoming range are pulled into it.
            constraints.constrain(present)
        } else {
            // 未指定的一侧沿用外部约束，但不超出已解析的范围
            val childMinWidth = if (minWidth != Dp.Unspecified) {
                present.minWidth
            } else {
                // Example: an incoming minWidth of 300 with a resolved maxWidth of 200 gives a
                // child minimum of 200, keeping min no greater than max.
                var minWidth3 = constraints.minWidth
                val maxWidth3 = present.maxWidth
                if (minWidth3 > maxWidth3) {
                    minWidth3 = maxWidth3
                }
                minWidth3
            }
            val childMaxWidth = if (maxWidth != Dp.Unspecified) {
                present.maxWidth
            } else {
                // Example: an incoming maxWidth of 100 with a resolved minWidth of 150 gives a
                // child maximum of 150.
                var maxWidth3 = constraints.maxWidth
                val minWidth3 = present.minWidth
                if (maxWidth3 < minWidth3) {
                    maxWidth3 = minWidth3
                }
                maxWidth3
            }
            val childMinHeight = if (minHeight != Dp.Unspecified) {
                present.minHeight
            } else {
                var mh = constraints.minHeight
                val maxHeight2 = present.maxHeight
                if (mh > maxHeight2) {
                    mh = maxHeight2
                }
                mh
            }
            val childMaxHeight = if (maxHeight != Dp.Unspecified) {
                present.maxHeight
            } else {
                var mh2 = constraints.maxHeight
                val minHeight3 = present.minHeight
                if (mh2 < minHeight3) {
                    mh2 = minHeight3
                }
                mh2
            }
            Constraints(childMinWidth, childMaxWidth, childMinHeight, childMaxHeight)
        }
        val placeable: Placeable = measurable.measure(childConstraints)
        return layout(
            placeable.width,
            placeable.height,
            placementBlock = PlaceableAtOrigin(placeable)
        )
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        val resolved = resolveConstraints()
        // When the resolved min and max width are equal, that width is the answer and the child is
        // not asked.
        if (resolved.hasFixedWidth) {
            return resolved.maxWidth
        }
        // With no maxWidth set the upper bound is Int.MAX_VALUE, so only the resolved minimum can
        // raise the child's value.
        return resolved.constrainWidth(measurable.maxIntrinsicWidth(height))
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        val resolved = resolveConstraints()
        if (resolved.hasFixedWidth) {
            return resolved.maxWidth
        }
        return resolved.constrainWidth(measurable.minIntrinsicWidth(height))
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        val resolved = resolveConstraints()
        if (resolved.hasFixedHeight) {
            return resolved.maxHeight
        }
        return resolved.constrainHeight(measurable.minIntrinsicHeight(width))
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        val resolved = resolveConstraints()
        if (resolved.hasFixedHeight) {
            return resolved.maxHeight
        }
        return resolved.constrainHeight(measurable.maxIntrinsicHeight(width))
    }

    /** 把 Dp 尺寸换算为像素约束；最小值不超过最大值，未指定的最大值视为无界。 */
    fun IntrinsicMeasureScope.resolveConstraints(): Constraints {
        val resolvedMaxWidth = if (maxWidth != Dp.Unspecified) {
            // Negative Dp values resolve to 0 px.
            maxWidth.roundToPx().coerceAtLeast(0)
        } else {
            Int.MAX_VALUE
        }
        val resolvedMaxHeight = if (maxHeight != Dp.Unspecified) {
            maxHeight.roundToPx().coerceAtLeast(0)
        } else {
            Int.MAX_VALUE
        }

        val resolvedMinWidth = if (minWidth != Dp.Unspecified) {
            // Example at density 1: maxWidth 100 dp and minWidth 150 dp give a max of 100 and a
            // min of 150 clamped to 100, which is a fixed width.
            minWidth.roundToPx().coerceIn(0, resolvedMaxWidth).let {
                // A minimum equal to Int.MAX_VALUE, reachable only when the resolved maximum is
                // Int.MAX_VALUE, is replaced by 0.
                if (it != Int.MAX_VALUE) it else 0
            }
        } else {
            0
        }
        val resolvedMinHeight = if (minHeight != Dp.Unspecified) {
            minHeight.roundToPx().coerceIn(0, resolvedMaxHeight).let {
                if (it != Int.MAX_VALUE) it else 0
            }
        } else {
            0
        }

        return Constraints(resolvedMinWidth, resolvedMaxWidth, resolvedMinHeight, resolvedMaxHeight)
    }
}
