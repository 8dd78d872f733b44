/*
 * Renders the content first, then draws the generic outline's path filled with the brush on top,
 * so the shape covers what was drawn.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class OutlinePainter(
    private val outline: Outline.Generic,
    private val brush: Brush
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(drawContent: ContentDrawScope) {
        drawContent.drawContent()
        drawContent.drawPath(outline.path, brush)
    }
}
