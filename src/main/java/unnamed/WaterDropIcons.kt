/*
 * Builds a 24 by 24 dp filled water-drop vector on the first read of WaterDrop and keeps it in a
 * private nullable field. Later reads return that same ImageVector without building again.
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
 * WaterDrop 图标，首次访问时构建并缓存。
 */
internal object WaterDropIcons {
    private var waterDrop: ImageVector? = null

    val WaterDrop: ImageVector
        get() {
            // Reading the field into a local means the null check and the return use the same
            // value.
            val cached = waterDrop
            if (cached != null) return cached

            // The viewport matches the default size, so at the default size one path unit equals
            // one dp.
            val vector = ImageVector.Builder(
                name = "Filled.WaterDrop",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false
            ).apply {
                // Only the fill is drawn. Because stroke is null, the stroke width, cap, join and
                // miter settings have no visible effect.
                path(
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1.0f,
                    pathFillType = DefaultFillType
                ) {
                    // This outer outline starts at the tip (12, 2). It runs down the left side to
                    // (4, 13.8), then to the bottom (12, 22). The mirrored curve takes it to (20,
                    // 13.8), and curveTo brings it back to the tip.
                    moveTo(x = 12.0f, y = 2.0f)
                    curveToRelative(-5.33f, 4.55f, -8.0f, 8.48f, -8.0f, 11.8f)
                    curveToRelative(0.0f, 4.98f, 3.8f, 8.2f, 8.0f, 8.2f)
                    reflectiveCurveToRelative(8.0f, -3.22f, 8.0f, -8.2f)
                    curveTo(20.0f, 10.48f, 17.33f, 6.55f, 12.0f, 2.0f)
                    close()
                    // A second closed subpath starts at (7.83, 14) in the lower-left part of the
                    // drop and returns to that point through the final curveTo.
                    moveTo(x = 7.83f, y = 14.0f)
                    curveToRelative(0.37f, 0.0f, 0.67f, 0.26f, 0.74f, 0.62f)
                    curveToRelative(0.41f, 2.22f, 2.28f, 2.98f, 3.64f, 2.87f)
                    curveToRelative(0.43f, -0.02f, 0.79f, 0.32f, 0.79f, 0.75f)
                    curveToRelative(0.0f, 0.4f, -0.32f, 0.73f, -0.72f, 0.75f)
                    curveToRelative(-2.13f, 0.13f, -4.62f, -1.09f, -5.19f, -4.12f)
                    curveTo(7.01f, 14.42f, 7.37f, 14.0f, 7.83f, 14.0f)
                    close()
                }
            }.build()

            // The cache is filled only after build() has finished, so a partly built vector is
            // never stored.
            waterDrop = vector
            return vector
        }
}
