/*
 * Builds a 24-dp house-shaped vector icon on first read and caches it, so later reads return the
 * same ImageVector.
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

object HomeIcon {
    /**
     * Null until first read; setting it to null makes the next read rebuild, and unsynchronized
     * first reads may each build one.
     */
    var cachedHomeIcon: ImageVector? = null

    val homeIcon: ImageVector
        get() {
            var local = cachedHomeIcon
            if (local != null) return local
            val created = ImageVector.Builder(
                name = "Filled.Home",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                path(
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Traced in viewport units: (10,20) up the door to (10,14), across to (14,14),
                    // down to (14,20), right to (19,20), up to (19,12), out to the eave (22,12),
                    // peak (12,3), left eave (2,12), in to (5,12), down to (5,20); close returns
                    // to (10,20), leaving the door cut out.
                    moveTo(10f, 20f)
                    verticalLineToRelative(-6f)
                    horizontalLineToRelative(4f)
                    verticalLineToRelative(6f)
                    horizontalLineToRelative(5f)
                    verticalLineToRelative(-8f)
                    horizontalLineToRelative(3f)
                    lineTo(12f, 3f)
                    lineTo(2f, 12f)
                    horizontalLineToRelative(3f)
                    verticalLineToRelative(8f)
                    close()
                }
            }.build()
            cachedHomeIcon = created
            return created
        }
}
