/*
 * Builds the 24 by 24 "Filled.Hotel" vector on the first call and keeps it in a mutable field, so
 * later calls return the same ImageVector. The drawing is one black-filled path made of two closed
 * subpaths.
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
 * Lazily built and cached "Filled.Hotel" [ImageVector].
 */
object HotelIcon {
    @JvmField
    var icon: ImageVector? = null

    @JvmStatic
    fun getIcon(): ImageVector {
        // Returns the stored vector when one exists; otherwise falls through to build it and store
        // it.
        icon?.let { return it }
        val vector = ImageVector.Builder(
            "Filled.Hotel", 24.dp, 24.dp, 24.0f, 24.0f, autoMirror = false
        ).addPath(
            pathData = PathBuilder().apply {
                // First subpath is a closed round shape centred at (7, 10) with radius 3, traced
                // from its bottom point through four curve segments.
                moveTo(7f, 13f)
                curveToRelative(1.66f, 0f, 3f, -1.34f, 3f, -3f)
                reflectiveCurveTo(8.66f, 7f, 7f, 7f)
                reflectiveCurveToRelative(-3f, 1.34f, -3f, 3f)
                reflectiveCurveToRelative(1.34f, 3f, 3f, 3f)
                close()
                // Second subpath starts in absolute terms: from (19, 7) left to (11, 7), down to
                // (11, 14), left to (3, 14), up to (3, 5), then out to (1, 5).
                moveTo(19f, 7f)
                horizontalLineToRelative(-8f)
                verticalLineToRelative(7f)
                lineTo(3f, 14f)
                lineTo(3f, 5f)
                lineTo(1f, 5f)
                // The relative steps visit (1, 20), (3, 20), (3, 17), (21, 17), (21, 20), (23, 20)
                // and (23, 11), and the closing curve of radius 4 ends back at (19, 7).
                verticalLineToRelative(15f)
                horizontalLineToRelative(2f)
                verticalLineToRelative(-3f)
                horizontalLineToRelative(18f)
                verticalLineToRelative(3f)
                horizontalLineToRelative(2f)
                verticalLineToRelative(-9f)
                curveToRelative(0f, -2.21f, -1.79f, -4f, -4f, -4f)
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
