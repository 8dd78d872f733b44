/*
 * Builds the filled delete icon as a 24 by 24 dp vector on the first call to getDeleteIcon and
 * caches it in deleteIcon. Every later call returns the cached instance. The shape is two closed
 * subpaths filled solid black with no stroke.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

object DeleteIcons {
    /**
     * Public and mutable, and null until the first build. Assigning it from outside replaces
     * whatever getDeleteIcon returns next.
     */
    @JvmField
    var deleteIcon: ImageVector? = null

    fun getDeleteIcon(): ImageVector {
        deleteIcon?.let { return it }
        val image = ImageVector.Builder(
            name = "Filled.Delete",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The first subpath is the body, spanning x 6..18 and y 7..21 with 2-unit rounded
            // bottom corners: it runs (6,19), curves to (8,21), goes to (16,21), curves to
            // (18,19), then up to y 7 and back. The second subpath is the lid band from y 4 to 6
            // across x 5..19. Its raised middle steps up to y 3 between x 9.5 and 14.5.
            addPath(
                pathData = PathBuilders.startAt(6.0f, 19.0f).apply {
                    curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    horizontalLineToRelative(8.0f)
                    curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    verticalLineTo(7.0f)
                    horizontalLineTo(6.0f)
                    verticalLineToRelative(12.0f)
                    close()
                    moveTo(19.0f, 4.0f)
                    horizontalLineToRelative(-3.5f)
                    lineToRelative(-1.0f, -1.0f)
                    horizontalLineToRelative(-5.0f)
                    lineToRelative(-1.0f, 1.0f)
                    horizontalLineTo(5.0f)
                    verticalLineToRelative(2.0f)
                    horizontalLineToRelative(14.0f)
                    verticalLineTo(4.0f)
                    close()
                }.nodes,
                fill = SolidColor(Color.Black),
                stroke = null,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = DefaultFillType,
            )
        }.build()
        // The icon is stored before it is returned, so the early return above serves every later
        // call.
        deleteIcon = image
        return image
    }
}
