/*
 * Draw callback that paints a crosshair: one horizontal and one vertical line with the same stroke
 * width, each in its own colour.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class CrosshairCanvasDraw(
    val horizontalColor: Color,
    val verticalColor: Color,
    val strokeWidth: Dp,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val strokeWidthPx = with(drawScope) { strokeWidth.toPx() }
        // Both axes are centred on half the canvas width.
        val center = drawScope.size.width / 2.0f
        // Each arm ends one stroke width short of the edge but is never shorter than 2 px; for
        // example, width 100 px with a 4 px stroke gives center 50 and halfLength 46, so the lines
        // run from 4 to 96.
        val halfLength = (center - strokeWidthPx).coerceAtLeast(2.0f)

        drawScope.drawLine(
            color = horizontalColor,
            start = Offset(center - halfLength, center),
            end = Offset(center + halfLength, center),
            strokeWidth = strokeWidthPx,
        )
        drawScope.drawLine(
            color = verticalColor,
            start = Offset(center, center - halfLength),
            end = Offset(center, center + halfLength),
            strokeWidth = strokeWidthPx,
        )
    }
}
