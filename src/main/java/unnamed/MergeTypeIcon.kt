/*
 * Builds the 24 by 24 "Filled.MergeType" vector on the first call and stores it in a mutable field
 * that later calls return directly. The drawing is one black-filled path of two closed subpaths
 * with straight edges.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Lazily built and cached "Filled.MergeType" [ImageVector].
 */
object MergeTypeIcon {
    @JvmField
    var icon: ImageVector? = null

    @JvmStatic
    fun getIcon(): ImageVector {
        icon?.let { return it }
        val vector = ImageVector.Builder(
            "Filled.MergeType", 24.dp, 24.dp, 24.0f, 24.0f, autoMirror = false
        ).addPath(
            pathData = PathBuilder().apply {
                // First subpath is a small four-sided shape with corners (17, 20.41), (18.41, 19),
                // (15, 15.59) and (13.59, 17).
                moveTo(17f, 20.41f)
                lineTo(18.41f, 19f)
                lineTo(15f, 15.59f)
                lineTo(13.59f, 17f)
                lineTo(17f, 20.41f)
                close()
                // Second subpath runs from (7.5, 8) to (11, 8), down to (11, 13.59), diagonally to
                // (5.59, 19), on to (7, 20.41) and up to (13, 14.41). It then passes (13, 8),
                // (16.5, 8) and the tip (12, 3.5) and returns to the start.
                moveTo(7.5f, 8f)
                horizontalLineTo(11f)
                verticalLineToRelative(5.59f)
                lineTo(5.59f, 19f)
                lineTo(7f, 20.41f)
                lineToRelative(6f, -6f)
                verticalLineTo(8f)
                horizontalLineToRelative(3.5f)
                lineTo(12f, 3.5f)
                lineTo(7.5f, 8f)
                close()
            }.nodes,
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f
        ).build()
        icon = vector
        return vector
    }
}
