/*
 * Builds a 24 by 24 dp filled back-arrow image the first time ArrowBack is read, then returns that
 * same instance on every later read; autoMirror makes Compose flip it horizontally in
 * right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

object ArrowBackIcons {

    /**
     * Stays null until the first read of ArrowBack fills it.
     */
    private var _arrowBack: ImageVector? = null

    public val ArrowBack: ImageVector
        get() {
            val current = _arrowBack
            if (current != null) {
                return current
            }
            val built = ImageVector.Builder(
                name = "AutoMirrored.Filled.ArrowBack",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = true,
            ).apply {
                val path = PathBuilder()
                // Outline traced: start at (20,11), left to (7.83,11), up to (13.42,5.41), to
                // (12,4), down-left to the tip at (4,12), down-right to (12,20), to (13.41,18.59),
                // back to (7.83,13), right to (20,13), then up 2 to the start.
                path.moveTo(x = 20f, y = 11f)
                path.horizontalLineTo(x = 7.83f)
                path.lineToRelative(dx = 5.59f, dy = -5.59f)
                path.lineTo(x = 12f, y = 4f)
                path.lineToRelative(dx = -8f, dy = 8f)
                path.lineToRelative(dx = 8f, dy = 8f)
                path.lineToRelative(dx = 1.41f, dy = -1.41f)
                path.lineTo(x = 7.83f, y = 13f)
                path.horizontalLineTo(x = 20f)
                path.verticalLineToRelative(dy = -2f)
                path.close()
                // Only the fill paints, since no stroke brush is given.
                addPath(
                    pathData = path.nodes,
                    fill = SolidColor(Color.Black),
                    strokeLineWidth = 1f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1f,
                )
            }.build()
            _arrowBack = built
            return built
        }

}
