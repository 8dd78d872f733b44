/*
 * Draws a cursor as a cross of two round-capped lines centred in the draw area, optionally inside
 * a ring stroke. With the ring, the arms shrink to fit within it.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class CursorDrawer(private val width : Dp, private val hasRing : Boolean, private val ringWidth : Dp, private val color : Color) : (DrawScope) -> Unit {
	override fun invoke(drawScope : DrawScope) = drawScope.run {
		val widthPx = width.toPx()
		// Only the width is read, and it serves as the centre on both axes.
		val center = drawScope.size.width/2f
		// half the length of each cross arm, never shorter than one pixel
		val halfLength = if (hasRing) run {
			val ringWidthPx = ringWidth.toPx()
			// The radius is inset by half the ring width, plus one pixel, so the stroke stays
			// inside the bounds; e.g. 48px wide with a 4px ring gives 24−2−1 = 21.
			val radius = center-ringWidthPx/2f-1f
			drawCircle(
				color,
				radius,
				center = Offset(center,center),
				style = Stroke(width = ringWidthPx)
			)

			(radius-widthPx/2f).coerceAtLeast(1f)
		} else (center-widthPx/2f-.5f).coerceAtLeast(1f)
		drawLine(
			color,
			Offset(center-halfLength,center),
			Offset(center+halfLength,center),
			widthPx,
			StrokeCap.Round
		)
		drawLine(
			color,
			Offset(center,center-halfLength),
			Offset(center,center+halfLength),
			widthPx,
			StrokeCap.Round
		)
	}
}
