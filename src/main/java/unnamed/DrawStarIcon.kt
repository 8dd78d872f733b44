/*
 * Draws a five-pointed star centred in the draw area, as a callable that can be passed to any code
 * taking a DrawScope lambda. The outline is rebuilt on each call from ten vertices that alternate
 * between outer and inner radius. When isEnabled is true it is filled and stroked in enableColor;
 * otherwise only a faded dashed outline is drawn in color.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

class DrawStarIcon(
    val isEnabled: Boolean,
    val enableColor: Color,
    val color: Color
) : (DrawScope) -> Unit {
    companion object {
        // For Java callers (StarToggleComposable), which pass the colours as their packed values.
        @JvmStatic fun of(isEnabled: Boolean, enableColor: Long, color: Long) = DrawStarIcon(isEnabled, Color(enableColor.toULong()), Color(color.toULong()))
    }

    override fun invoke(scope: DrawScope) {
        val center = Offset(scope.size.width / 2f, scope.size.height / 2f)
        // The radius comes from the shorter side so the star fits both ways; a 100 by 60 area
        // gives an outer radius of 26.4 px and an inner radius of 10.56 px.
        val outerRadius = scope.size.minDimension * 0.44f
        val innerRadius = outerRadius * 0.40f

        val path = Path()
        val points = 5
        // Each step is 36 degrees. Starting at minus 90 degrees puts vertex 0, an outer point,
        // straight above the centre, because y grows downward.
        val step = Math.PI.toFloat() / points
        repeat(points * 2) { i ->
            val r = if (i % 2 == 0) outerRadius else innerRadius
            val ang = -Math.PI.toFloat() / 2f + i * step
            val x = center.x + r * cos(ang)
            val y = center.y + r * sin(ang)
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()

        if (isEnabled) {
            scope.drawPath(path, color = enableColor)

                // A second stroke in the same colour with round caps and joins slightly enlarges
                // and softens the filled tips.
                scope.drawPath(
                    path,
                    color = enableColor,
                    style = Stroke(
                        width = scope.run { 1.3f.dp.toPx() },
                        cap = StrokeCap.Round,
                        join = StrokeJoin.Round
                    )
                )

        } else {
            val dash = scope.run { 3.2f.dp.toPx() }
            val gap  = scope.run { 2.6f.dp.toPx() }
            // In the disabled state the outline is drawn at 80% alpha as 3.2 dp dashes separated
            // by 2.6 dp gaps, starting at phase 0.
            scope.drawPath(
                path,
                color = color.copy(alpha = 0.80f),
                style = Stroke(
                    width = scope.run { 1.3f.dp.toPx() },
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Round,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash, gap), 0f)
                )
            )
        }
    }
}
