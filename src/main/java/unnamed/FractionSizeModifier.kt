/*
 * A layout modifier node that forces its child to a fraction of the incoming maximum width, height
 * or both, using that size as both min and max. It reports a layout exactly the child's size and
 * places the child at its origin.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

internal class FractionSizeModifier :
  Modifier.Node(),
  LayoutModifierNode {
  var fillAxis: Int = 0
  var fraction: Float = 0f

  override fun MeasureScope.measure(
    measurable: Measurable,
    constraints: Constraints,
  ): MeasureResult {
    // fillAxis 1 leaves the width as given, 2 leaves the height as given
    val minWidth: Int
    val maxWidth: Int
    // An unbounded width is passed through, and fillAxis 1 also leaves it as given. For example,
    // maxWidth 400 at fraction 0.5 gives 200, while a minWidth of 300 raises it to 300.
    if (constraints.hasBoundedWidth && fillAxis != 1) {
      val targetWidth =
        Math.round(constraints.maxWidth * fraction)
          .coerceIn(constraints.minWidth, constraints.maxWidth)
      minWidth = targetWidth
      maxWidth = targetWidth
    } else {
      minWidth = constraints.minWidth
      maxWidth = constraints.maxWidth
    }
    val minHeight: Int
    val maxHeight: Int
    // The height works the same way, skipped when fillAxis is 2. Any other fillAxis value, such as
    // 0, fixes both axes.
    if (constraints.hasBoundedHeight && fillAxis != 2) {
      val targetHeight =
        Math.round(constraints.maxHeight * fraction)
          .coerceIn(constraints.minHeight, constraints.maxHeight)
      minHeight = targetHeight
      maxHeight = targetHeight
    } else {
      minHeight = constraints.minHeight
      maxHeight = constraints.maxHeight
    }
    val childConstraints = Constraints(minWidth, maxWidth, minHeight, maxHeight)
    val placeable = measurable.measure(childConstraints)

    return layout(placeable.width, placeable.height) {
      placeable.placeRelative(
        0,
        0,
      )
    }
  }
}
