/*
 * Builds a 24dp filled, downward-pointing triangle icon the first time it is read, then keeps it
 * in a file-private property so later reads return that same ImageVector.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val ArrowDropDown: ImageVector
    get() {
        // Any read after the first build returns the cached vector, skipping the builder entirely.
        medium?.let { return it }
        return ImageVector.Builder(
            name = "Filled.ArrowDropDown",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f
            ) {
                // The path runs from (7,10) to (12,15) to (17,10) and closes, so the apex points
                // down at x=12, the viewport's centre column.
                moveTo(7.0f, 10.0f)
                lineToRelative(5.0f, 5.0f)
                lineToRelative(5.0f, -5.0f)
                close()
            }
        }.build().also { medium = it }
    }

private var medium: ImageVector? = null
