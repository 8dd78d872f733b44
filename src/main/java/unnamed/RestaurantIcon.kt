/*
 * Builds a 24-by-24 filled vector icon on the first getIcon call and keeps it in a companion
 * field, so later calls return that same ImageVector without rebuilding. The geometry is one path
 * holding two closed subpaths: three prongs over a narrow handle on the left, and a single shape
 * on the right. It is filled solid black with no stroke, so the stroke settings have no visible
 * effect.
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
 * The "Filled.Restaurant" vector icon, built once and cached.
 */
abstract class RestaurantIcon private constructor() {
    companion object {
        /**
         * Null until the first getIcon call; from then on it holds the built icon, which the elvis
         * operator returns directly.
         */
        private var icon: ImageVector? = null

        fun getIcon(): ImageVector =
            icon
                ?: ImageVector.Builder(
                        name = "Filled.Restaurant",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24f,
                        viewportHeight = 24f,
                        autoMirror = false,
                    )
                    .addPath(
                        pathData =
                            PathBuilders.startPath(11f, 9f, 9f, 9f)
                                .apply {
                                    // M11,9H9V2H7v7H5V2H3v7c0,2.12 1.66,3.84 3.75,3.97V22h2.5v-9.03C11.34,12.84
                                    // 13,11.12 13,9V2h-2V9z
                                    lineTo(9f, 2f)
                                    // From (9,2) the line goes left to (7,2), then the relative
                                    // vertical drops 7 units to (7,9), cutting the gap between the
                                    // middle and left prongs.
                                    lineTo(7f, 2f)
                                    verticalLineToRelative(7f)
                                    lineTo(5f, 9f)
                                    lineTo(5f, 2f)
                                    lineTo(3f, 2f)
                                    verticalLineToRelative(7f)
                                    // Relative to (3,9), this curve ends at (6.75,12.97), rounding
                                    // the base of the prongs into the left edge of the handle.
                                    curveToRelative(0f, 2.12f, 1.66f, 3.84f, 3.75f, 3.97f)
                                    lineTo(6.75f, 22f)
                                    // Right 2.5 units gives the handle a width of 2.5, from x 6.75
                                    // to 9.25; the next step rises 9.03 units back to y 12.97.
                                    horizontalLineToRelative(2.5f)
                                    verticalLineToRelative(-9.03f)
                                    curveTo(11.34f, 12.84f, 13f, 11.12f, 13f, 9f)
                                    lineTo(13f, 2f)
                                    horizontalLineToRelative(-2f)
                                    verticalLineToRelative(7f)
                                    close()
                                    // M16,6v8h2.5v8H21V2C18.24,2 16,4.24 16,6z
                                    moveTo(16f, 6f)
                                    verticalLineToRelative(8f)
                                    horizontalLineToRelative(2.5f)
                                    verticalLineToRelative(8f)
                                    lineTo(21f, 22f)
                                    lineTo(21f, 2f)
                                    // Relative to (21,2), this curve ends at (16,6), the subpath's
                                    // start point, so close adds no extra segment.
                                    curveToRelative(-2.76f, 0f, -5f, 2.24f, -5f, 4f)
                                    close()
                                }
                                .nodes,
                        pathFillType = DefaultFillType,
                        name = "",
                        fill = SolidColor(Color.Black),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 1f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Bevel,
                        strokeLineMiter = 1f,
                    )
                    .build()
                    .also { icon = it }
    }
}
