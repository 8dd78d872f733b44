package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

class GraphicsScopeAction(val fraction: Float, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> (p1 as GraphicsLayerScope).rotationZ = fraction
            1 -> {
                val scope = p1 as DrawScope
                // The line runs along the vertical middle from the left edge to this x, so with
                // width 200 and fraction 0.25 it ends at x 50.
                val xPx = scope.size.width * fraction
                scope.drawLine(
                    color = Color.White,
                    start = Offset(0.0f, scope.size.height / 2f),
                    end = Offset(xPx, scope.size.height / 2f),
                    strokeWidth = 2.0f,
                    cap = StrokeCap.Round,
                )
            }
            else -> (p1 as GraphicsLayerScope).rotationZ = -fraction
        }
        return Unit
    }
}
