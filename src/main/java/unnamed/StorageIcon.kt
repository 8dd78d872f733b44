/*
 * Builds a filled 24 by 24 icon of three stacked bars, each with a small square hole, and reuses
 * that one vector on every later read. The getter returns the cached field when it is set.
 * Otherwise it runs ImageVector.Builder with a single black NonZero path, stores the result and
 * returns it.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object StorageIcon {
    /**
     * Cache for Storage. It is null until the first read, and nothing in this object resets it
     * afterwards.
     */
    private var _storage: ImageVector? = null

    val Storage: ImageVector
        get() {
            // Later reads return the cached instance, so every caller shares one ImageVector.
            if (_storage != null) {
                return _storage!!
            }
            _storage = ImageVector.Builder(
                name = "Filled.Storage",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                // Only fill is drawn: stroke is null, so the width, cap, join and miter values
                // have no visible effect.
                path(
                    fill = SolidColor(Color.Black),
                    stroke = null,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Bottom bar, covering x 2 to 22 and y 16 to 20 of the 24-unit viewport.
                    moveTo(2.0f, 20.0f)
                    horizontalLineToRelative(20.0f)
                    verticalLineToRelative(-4.0f)
                    lineTo(2.0f, 16.0f)
                    verticalLineToRelative(4.0f)
                    close()
                    // This square spans x 4 to 6 and y 17 to 19 and winds opposite to its bar, so
                    // under NonZero the winding sums to zero there and it shows as a hole.
                    moveTo(4.0f, 17.0f)
                    horizontalLineToRelative(2.0f)
                    verticalLineToRelative(2.0f)
                    lineTo(4.0f, 19.0f)
                    verticalLineToRelative(-2.0f)
                    close()
                    // Top bar, covering y 4 to 8 across the same width.
                    moveTo(2.0f, 4.0f)
                    verticalLineToRelative(4.0f)
                    horizontalLineToRelative(20.0f)
                    lineTo(22.0f, 4.0f)
                    lineTo(2.0f, 4.0f)
                    close()
                    // Its hole spans x 4 to 6 and y 5 to 7, again wound against the bar.
                    moveTo(6.0f, 7.0f)
                    lineTo(4.0f, 7.0f)
                    lineTo(4.0f, 5.0f)
                    horizontalLineToRelative(2.0f)
                    verticalLineToRelative(2.0f)
                    close()
                    // Middle bar, covering y 10 to 14.
                    moveTo(2.0f, 14.0f)
                    horizontalLineToRelative(20.0f)
                    verticalLineToRelative(-4.0f)
                    lineTo(2.0f, 10.0f)
                    verticalLineToRelative(4.0f)
                    close()
                    // Its hole spans y 11 to 13, with the same opposite winding.
                    moveTo(4.0f, 11.0f)
                    horizontalLineToRelative(2.0f)
                    verticalLineToRelative(2.0f)
                    lineTo(4.0f, 13.0f)
                    verticalLineToRelative(-2.0f)
                    close()
                }
            }.build()
            return _storage!!
        }
}
