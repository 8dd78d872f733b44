/*
 * Shows a location crosshair icon at 18 dp with a white tint. The ImageVector is built on the
 * first composition and stored in MyLocationIconHolder. Later compositions reuse that same
 * instance instead of rebuilding it. The path has three closed subpaths in a 24-unit viewport: a
 * radius-4 disc, an outer outline with four arms, and a radius-7 circle.
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

@Composable
private fun MyLocationIconComposable() {
    // The icon is built once and kept in a shared cache
    var icon = MyLocationIconHolder.cachedMyLocationIcon
    // Null on the first composition, or whenever the holder's field has been cleared; only then is
    // the vector rebuilt.
    if (icon == null) {
        icon = ImageVector.Builder(
            name = "Filled.MyLocation",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).addPath(
            pathData = PathBuilder().apply {
                // Circle of radius 4 around the centre (12,12). It starts at its top point (12,8),
                // the first curve ends at (8,12), and each reflective curve mirrors the previous
                // control point to close a further quarter.
                moveTo(12f, 8f)
                curveToRelative(-2.21f, 0f, -4f, 1.79f, -4f, 4f)
                reflectiveCurveToRelative(1.79f, 4f, 4f, 4f)
                reflectiveCurveToRelative(4f, -1.79f, 4f, -4f)
                reflectiveCurveToRelative(-1.79f, -4f, -4f, -4f)
                close()
                // Outer outline, traced from (20.94,11). The arc ends at (13,3.06), then the path
                // runs out to (13,1), across to (11,1) and back to (11,3.06). This repeats on
                // every side, giving four 2-unit arms that reach the viewport edges at 1 and 23.
                moveTo(20.94f, 11f)
                curveToRelative(-0.46f, -4.17f, -3.77f, -7.48f, -7.94f, -7.94f)
                lineTo(13f, 1f)
                horizontalLineToRelative(-2f)
                verticalLineToRelative(2.06f)
                curveTo(6.83f, 3.52f, 3.52f, 6.83f, 3.06f, 11f)
                lineTo(1f, 11f)
                verticalLineToRelative(2f)
                horizontalLineToRelative(2.06f)
                curveToRelative(0.46f, 4.17f, 3.77f, 7.48f, 7.94f, 7.94f)
                lineTo(11f, 23f)
                horizontalLineToRelative(2f)
                verticalLineToRelative(-2.06f)
                curveToRelative(4.17f, -0.46f, 7.48f, -3.77f, 7.94f, -7.94f)
                lineTo(23f, 13f)
                verticalLineToRelative(-2f)
                horizontalLineToRelative(-2.06f)
                close()
                // Radius-7 circle from its bottom point (12,19), wound opposite to the outer
                // outline and the inner disc. Under the nonzero rule of DefaultFillType it
                // therefore cuts a hole, leaving a ring plus the filled centre disc.
                moveTo(12f, 19f)
                curveToRelative(-3.87f, 0f, -7f, -3.13f, -7f, -7f)
                reflectiveCurveToRelative(3.13f, -7f, 7f, -7f)
                reflectiveCurveToRelative(7f, 3.13f, 7f, 7f)
                reflectiveCurveToRelative(-3.13f, 7f, -7f, 7f)
                close()
            }.nodes,
            pathFillType = DefaultFillType,
            fill = SolidColor(Color.Black),
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1f
        ).build()
        // Written only after build() returns, so the holder never holds a partly built vector.
        MyLocationIconHolder.cachedMyLocationIcon = icon
    }
    ImageVectorIcon(
        imageVector = icon,
        contentDescription = "定位",
        modifier = Modifier.size(18.dp),
        tint = Color.White
    )
}
