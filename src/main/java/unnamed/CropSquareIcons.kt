/*
 * Builds the 24 by 24 dp Filled.CropSquare vector icon, a black-filled rounded square frame with
 * no stroke. The icon is built on the first read of CropSquare and kept in a nullable field, and
 * later reads return that stored instance.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Filled.CropSquare 图标，首次访问时构建并缓存。
 */
object CropSquareIcons {
    /**
     * Stays null until the first CropSquare read. It is a public var, so setting it back to null
     * makes the next read rebuild the icon.
     */
    var cropSquareIcon: ImageVector? = null

    val CropSquare: ImageVector
        get() {
            cropSquareIcon?.let { return it }
            val builder = ImageVector.Builder(
                name = "Filled.CropSquare",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            )
            builder.addPath(
                pathData = PathBuilders.startPath(18f, 4f, 6f, 4f).apply {
                    // 外框轮廓，随后是内框轮廓
                    curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                    verticalLineToRelative(12f)
                    curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
                    horizontalLineToRelative(12f)
                    curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                    lineTo(20f, 6f)
                    curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                    close()
                    // The outer frame runs one way and this inner 12 by 12 square, from (6,6) to
                    // (18,18), runs the other way. Under the nonzero DefaultFillType that leaves
                    // the inner area unfilled, so only the 2-unit-wide border is painted.
                    moveTo(18f, 18f)
                    lineTo(6f, 18f)
                    lineTo(6f, 6f)
                    horizontalLineToRelative(12f)
                    verticalLineToRelative(12f)
                    close()
                }.nodes,
                pathFillType = DefaultFillType,
                name = "",
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f
            )
            return builder.build().also { cropSquareIcon = it }
        }
}
