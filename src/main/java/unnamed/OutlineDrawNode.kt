/*
 * Draws a background fill behind the node's content, clipped to a shape, using a solid color, a
 * brush, or both. Rectangles skip outline work. Other shapes get an outline that draw() caches
 * together with the size, layout direction and shape it was built for. Snapshot state read inside
 * createOutline is observed, so onObservedReadsChanged can clear that cache and request a redraw.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.unit.LayoutDirection

class OutlineDrawNode(
    var color: Color,
    var brush: Brush?,
    var alpha: Float,
    var shape: Shape,
) : Modifier.Node(), DrawModifierNode, ObserverModifierNode {
    var lastSize: Size = Size.Unspecified
    var lastLayoutDirection: LayoutDirection? = null
    var lastShape: Shape? = null
    var cachedOutline: Outline? = null

    override fun ContentDrawScope.draw() {
        // This is an identity check, so only the RectangleShape object itself takes the fast path
        // and fills the whole size. Color is skipped when Unspecified, and the brush is drawn
        // after the color so the two can stack.
        if (shape === RectangleShape) {
            if (color != Color.Unspecified) {
                drawRect(color)
            }
            brush?.let {
                drawRect(brush = it, alpha = alpha)
            }
        } else {
            var outline: Outline? = null
            // A change in any of size, layout direction or shape rebuilds the outline; for
            // example, a resize from 100x40 to 120x40 calls createOutline again.
            if (
                size != lastSize ||
                layoutDirection != lastLayoutDirection ||
                lastShape != shape
            ) {
                observeReads {
                    outline = shape.createOutline(size, layoutDirection, this)
                }
            } else {
                // The three keys only match after an earlier draw stored an outline, and
                // onObservedReadsChanged clears the keys together with the cache, so the cache is
                // non-null whenever this branch runs.
                outline = cachedOutline!!
            }

            cachedOutline = outline
            lastSize = size
            lastLayoutDirection = layoutDirection
            lastShape = shape

            val drawnOutline = outline!!
            if (color != Color.Unspecified) {
                drawOutline(drawnOutline, color)
            }
            brush?.let {
                drawOutline(drawnOutline, it, alpha)
            }
        }

        // Content is drawn last so the fill sits behind it.
        drawContent()
    }

    /**
     * Setting lastSize to Unspecified and the other keys to null makes the next draw fail the key
     * comparison, so the outline is rebuilt from the changed state.
     */
    override fun onObservedReadsChanged() {
        lastSize = Size.Unspecified
        lastLayoutDirection = null
        cachedOutline = null
        lastShape = null
        this.invalidateDraw()
    }
}
