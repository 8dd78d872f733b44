/*
 * Provides a 24 by 24 filled mountain-shaped vector icon. It is built on the first read of terrain
 * and cached in _terrain, so later reads return the same instance.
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

public object TerrainIcon {
    private var _terrain: ImageVector? = null

    public val terrain: ImageVector
        get() {
            // This returns the cached icon, so only the first read runs the builder below.
            _terrain?.let { return it }
            return ImageVector.Builder(
                name = "Filled.Terrain",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                path(
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 1f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1f,
                    pathFillType = DefaultFillType
                ) {
                    // Traced from the peak at (14,6), the outline goes down-left to (10.25,11),
                    // down-right to (13.1,14.8), then to (11.5,16). A curve rises to the smaller
                    // peak at (7,10), then the line drops to (1,18), runs along the base to
                    // (23,18) and returns to the peak.
                    moveTo(14f, 6f)
                    lineToRelative(-3.75f, 5f)
                    lineToRelative(2.85f, 3.8f)
                    lineToRelative(-1.6f, 1.2f)
                    curveTo(9.81f, 13.75f, 7f, 10f, 7f, 10f)
                    lineToRelative(-6f, 8f)
                    horizontalLineToRelative(22f)
                    lineTo(14f, 6f)
                    close()
                }
            }.build().also { _terrain = it }
        }
}
