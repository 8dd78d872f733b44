/*
 * Builds a 24dp filled arrow-shaped vector icon on first use and reuses it afterwards. The first
 * call to getNavigationIcon draws the path and stores the result in a file-level variable, and
 * every later call returns that same instance.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first call, so the path is built only once.
 */
private var cachedIcon: ImageVector? = null

fun getNavigationIcon(): ImageVector {
    cachedIcon?.let { return it }
    return ImageVector.Builder(
        name = "Filled.Navigation",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        path(
            fill = SolidColor(Color.Black),
            stroke = null,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1f,
            pathFillType = DefaultFillType
        ) {
            // The outline starts at the top point (12, 2), goes down to the two lower corners and
            // the notch at (12, 18), and close() joins it back to the start.
            moveTo(12f, 2f)
            lineTo(4.5f, 20.29f)
            lineToRelative(0.71f, 0.71f)
            lineTo(12f, 18f)
            lineToRelative(6.79f, 3f)
            lineToRelative(0.71f, -0.71f)
            close()
        }
    }.build().also { cachedIcon = it }
}
