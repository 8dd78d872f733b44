/*
 * Sizes its single child so that width divided by height equals aspectRatio. measure tries sizes
 * derived from the max width, max height, min width and min height, in that order. It first
 * requires each candidate to satisfy the incoming constraints, then tries them again without that
 * check, and fixes the child to the first non-zero candidate. If every candidate fails, the child
 * keeps the original constraints. The intrinsic overrides derive one dimension from the other with
 * the same ratio whenever the given dimension is bounded.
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
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.isSatisfiedBy
import kotlin.math.roundToInt

/**
 * 按宽高比测量子元素的布局节点。
 */
class AspectRatioModifier : Modifier.Node(), LayoutModifierNode {
    /**
     * Width divided by height; each sizeFrom helper multiplies a height by it or divides a width
     * by it.
     */
    var aspectRatio: Float = 0f

    /**
     * Returns IntSize.Zero as the "no candidate" marker when maxHeight is unbounded, when the
     * derived width rounds to 0 or less, or when checking is on and the size breaks the
     * constraints. Example: maxHeight 200 with ratio 1.5 gives 300 x 200.
     */
    fun sizeFromMaxHeight(constraints: Constraints, checkConstraints: Boolean): IntSize {
        val maxHeight = constraints.maxHeight
        if (maxHeight != Integer.MAX_VALUE) {
            val width = (maxHeight * aspectRatio).roundToInt()
            if (width > 0) {
                val result = IntSize(width, maxHeight)
                if (!checkConstraints || constraints.isSatisfiedBy(result)) {
                    return result
                }
            }
        }
        return IntSize.Zero
    }

    /**
     * Mirror of sizeFromMaxHeight that keeps maxWidth and divides it by the ratio, e.g. maxWidth
     * 300 with ratio 1.5 gives 300 x 200.
     */
    fun sizeFromMaxWidth(constraints: Constraints, checkConstraints: Boolean): IntSize {
        val maxWidth = constraints.maxWidth
        if (maxWidth != Integer.MAX_VALUE) {
            val height = (maxWidth / aspectRatio).roundToInt()
            if (height > 0) {
                val result = IntSize(maxWidth, height)
                if (!checkConstraints || constraints.isSatisfiedBy(result)) {
                    return result
                }
            }
        }
        return IntSize.Zero
    }

    /**
     * No unbounded check is needed because a min bound is finite; a minHeight of 0 gives width 0
     * and so Zero.
     */
    fun sizeFromMinHeight(constraints: Constraints, checkConstraints: Boolean): IntSize {
        val minHeight = constraints.minHeight
        val width = (minHeight * aspectRatio).roundToInt()
        if (width > 0) {
            val result = IntSize(width, minHeight)
            if (!checkConstraints || constraints.isSatisfiedBy(result)) {
                return result
            }
        }
        return IntSize.Zero
    }

    /**
     * Example: minWidth 90 with ratio 1.5 gives a height of 60, so the result is 90 x 60 unless
     * checking rejects it.
     */
    fun sizeFromMinWidth(constraints: Constraints, checkConstraints: Boolean): IntSize {
        val minWidth = constraints.minWidth
        val height = (minWidth / aspectRatio).roundToInt()
        if (height > 0) {
            val result = IntSize(minWidth, height)
            if (!checkConstraints || constraints.isSatisfiedBy(result)) {
                return result
            }
        }
        return IntSize.Zero
    }

    /**
     * A bounded width gives height = width / ratio; an unbounded width defers to the child's own
     * intrinsic height.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        if (width != Integer.MAX_VALUE) {
            return (width / aspectRatio).roundToInt()
        }
        return measurable.maxIntrinsicHeight(width)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        if (height != Integer.MAX_VALUE) {
            return (height * aspectRatio).roundToInt()
        }
        return measurable.maxIntrinsicWidth(height)
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Each step runs only if the previous one produced Zero. Example: width 0..300, height
        // 0..100, ratio 1.5: max width gives 300 x 200, which exceeds maxHeight, so max height
        // gives 150 x 100, which fits.
        var targetSize = sizeFromMaxWidth(constraints, true)
        if (targetSize == IntSize.Zero) {
            targetSize = sizeFromMaxHeight(constraints, true)
            if (targetSize == IntSize.Zero) {
                targetSize = sizeFromMinWidth(constraints, true)
                if (targetSize == IntSize.Zero) {
                    targetSize = sizeFromMinHeight(constraints, true)
                    if (targetSize == IntSize.Zero) {
                        // These unchecked passes accept a size outside the constraints, so the
                        // child keeps the ratio even when the parent's bounds cannot hold it.
                        targetSize = sizeFromMaxWidth(constraints, false)
                        if (targetSize == IntSize.Zero) {
                            targetSize = sizeFromMaxHeight(constraints, false)
                            if (targetSize == IntSize.Zero) {
                                targetSize = sizeFromMinWidth(constraints, false)
                                if (targetSize == IntSize.Zero) {
                                    targetSize = sizeFromMinHeight(constraints, false)
                                    if (targetSize == IntSize.Zero) {
                                        targetSize = IntSize.Zero
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Zero here means no candidate was found, so the child is measured with the parent's
        // constraints unchanged.
        val placeable = measurable.measure(if (targetSize != IntSize.Zero) {
            Constraints.fixed(
                targetSize.width,
                targetSize.height
            )
        } else {
            constraints
        })
        // The layout takes the placeable's own size, which matches targetSize whenever fixed
        // constraints were used.
        return layout(placeable.width, placeable.height, placementBlock = PlaceableLayoutBlock2(placeable))
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        if (width != Integer.MAX_VALUE) {
            return (width / aspectRatio).roundToInt()
        }
        return measurable.minIntrinsicHeight(width)
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        if (height != Integer.MAX_VALUE) {
            return (height * aspectRatio).roundToInt()
        }
        return measurable.minIntrinsicWidth(height)
    }
}
