/*
 * Builds a 24 by 24 filled vector icon of four arrows pointing up, left, right and down from the
 * centre. The first read of OpenWith builds the ImageVector and stores it in the private field,
 * and every later read returns that same instance.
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

object OpenWithIcon {
    /**
     * Stays null until the first read of OpenWith. It is not synchronized, so two threads reading
     * first at the same time may each build an icon, and the last write is kept.
     */
    private var openWithImage: ImageVector? = null

    public val OpenWith: ImageVector
        get() {
            val current = openWithImage
            if (current != null) {
                return current
            }

            val built = ImageVector.Builder(
                name = "Filled.OpenWith",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // One path in solid opaque black with no stroke, so the stroke settings have no
                // visible effect. It holds four closed subpaths, one per arrow.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 1f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1f,
                    pathFillType = DefaultFillType
                ) {
                    // Up arrow: the shaft runs from y 9 up to y 6, and the head spans x 7 to x 17
                    // and meets at the tip (12, 1).
                    moveTo(10f, 9f)
                    horizontalLineToRelative(4f)
                    lineTo(14f, 6f)
                    horizontalLineToRelative(3f)
                    lineToRelative(-5f, -5f)
                    lineToRelative(-5f, 5f)
                    horizontalLineToRelative(3f)
                    verticalLineToRelative(3f)
                    close()
                    // Left arrow: the shaft runs from x 9 to x 6 between y 10 and y 14, with the
                    // tip at (1, 12).
                    moveTo(9f, 10f)
                    lineTo(6f, 10f)
                    lineTo(6f, 7f)
                    lineToRelative(-5f, 5f)
                    lineToRelative(5f, 5f)
                    verticalLineToRelative(-3f)
                    horizontalLineToRelative(3f)
                    verticalLineToRelative(-4f)
                    close()
                    // Right arrow: the tip is at (23, 12), the head sits at x 18 from y 7 to y 17,
                    // and the shaft runs back to x 15.
                    moveTo(23f, 12f)
                    lineToRelative(-5f, -5f)
                    verticalLineToRelative(3f)
                    horizontalLineToRelative(-3f)
                    verticalLineToRelative(4f)
                    horizontalLineToRelative(3f)
                    verticalLineToRelative(3f)
                    lineToRelative(5f, -5f)
                    close()
                    // Down arrow: the shaft runs from y 15 to y 18 between x 10 and x 14, with the
                    // tip at (12, 23).
                    moveTo(14f, 15f)
                    horizontalLineToRelative(-4f)
                    verticalLineToRelative(3f)
                    lineTo(7f, 18f)
                    lineToRelative(5f, 5f)
                    lineToRelative(5f, -5f)
                    horizontalLineToRelative(-3f)
                    verticalLineToRelative(-3f)
                    close()
                }
            }.build()
            openWithImage = built
            return built
        }
}
