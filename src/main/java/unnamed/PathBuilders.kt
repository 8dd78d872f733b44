// androidx.compose.ui.graphics.vector.PathBuilder started with moveTo, as the icon builders inline it
package unnamed

import androidx.compose.ui.graphics.vector.PathBuilder

object PathBuilders {
    @JvmStatic fun startAt(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)
    /** moveTo(x1, y1) then lineTo(x2, y2). */
    @JvmStatic fun startPath(x1: Float, y1: Float, x2: Float, y2: Float): PathBuilder = PathBuilder().moveTo(x1, y1).lineTo(x2, y2)
}
