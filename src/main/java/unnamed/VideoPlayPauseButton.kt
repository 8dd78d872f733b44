/*
 * Draws a white pause icon through ImageVectorIcon while the playing state is true, and a play
 * arrow otherwise. Each icon is built from a PathBuilder path the first time it is needed and
 * stored in PauseIcon.cached or PlayArrowIcon.cached, so later recompositions reuse it instead of
 * rebuilding it. Reading playing.value inside the composable makes it recompose when that state
 * changes, which switches the icon and its accessibility label together.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.unit.dp

@Composable
fun VideoPlayPauseButton(
    playing: MutableState<Boolean>
) {
    // Icons are built on first use and cached
    val icon = if (playing.value) {
        // Two bars, each 4 wide and 14 tall: x 6 to 10 and x 14 to 18, both running from y 5 to y
        // 19.
        PauseIcon.cached ?: run {
            val path = PathBuilder()
            path.moveTo(6.0f, 19.0f)
            path.horizontalLineToRelative(4.0f)
            path.lineTo(10.0f, 5.0f)
            path.lineTo(6.0f, 5.0f)
            path.verticalLineToRelative(14.0f)
            path.close()
            path.moveTo(14.0f, 5.0f)
            path.verticalLineToRelative(14.0f)
            path.horizontalLineToRelative(4.0f)
            path.lineTo(18.0f, 5.0f)
            path.horizontalLineToRelative(-4.0f)
            path.close()
            // The also stores the built vector before run returns it, so the elvis check above
            // finds it on the next composition.
            ImageVector.Builder(
                name = "Filled.Pause",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false
            ).addPath(
                pathData = path.nodes,
                pathFillType = DefaultFillType,
                name = "",
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f
            ).build().also { PauseIcon.cached = it }
        }
    } else {
        PlayArrowIcon.cached ?: run {
            val path = PathBuilder()
            // Triangle from (8,5) down to (8,19), then by (11,-7) to the tip at (19,12), closing
            // back to (8,5).
            path.moveTo(8.0f, 5.0f)
            path.verticalLineToRelative(14.0f)
            path.lineToRelative(11.0f, -7.0f)
            path.close()
            ImageVector.Builder(
                name = "Filled.PlayArrow",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false
            ).addPath(
                pathData = path.nodes,
                pathFillType = DefaultFillType,
                name = "",
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f
            ).build().also { PlayArrowIcon.cached = it }
        }
    }
    ImageVectorIcon(
        vector = icon,
        contentDescription = if (playing.value) "暂停录像" else "播放录像",
        tint = Color.White
    )
}
