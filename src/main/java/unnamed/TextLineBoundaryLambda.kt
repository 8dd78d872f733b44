/*
 * Chooses the offset a selection handle snaps to on the anchored line. On each side, the word
 * boundary around offset is used when it lies on the anchor line read from lineState. Otherwise
 * that line's start or end is used, and an anchor past the last line is clamped to the last line.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.internal.Lambda

class TextLineBoundaryLambda(
    @JvmField val layout: TextLayoutHolder,
    @JvmField val offset: Int,
    @JvmField val targetOffset: Int,
    @JvmField val selection: SelectionLayout,
    lineState: ValueState
) : Lambda<Any?>(0), ActionHandler {
    @JvmField
    val lineState: Any = lineState

    override fun invoke(): Any? {
        val holder = layout
        val acc: TextLayoutResult = holder.layoutResult
        val anchor = ((lineState as ValueState).getValue() as Number).toInt()
        val selectionLayout = selection
        val isStartHandle = selectionLayout.isStartHandle
        val crossed = selectionLayout.crossStatus() == 1
        val index = offset
        val wordBoundary = acc.getWordBoundary(index)
        val lineStart = if (acc.getLineForOffset(wordBoundary.start) == anchor) {
            wordBoundary.start
        } else {
            if (anchor >= acc.lineCount) acc.getLineStart(acc.lineCount - 1) else acc.getLineStart(anchor)
        }
        val lineEnd = if (acc.getLineForOffset(wordBoundary.end) == anchor) {
            wordBoundary.end
        } else {
            if (anchor >= acc.lineCount) acc.getLineEnd(
                acc.lineCount - 1,
                false
            ) else acc.getLineEnd(anchor, false)
        }
        val target = targetOffset
        if (lineStart == target) {
            return holder.anchorAt(lineEnd)
        }
        if (lineEnd == target) {
            return holder.anchorAt(lineStart)
        }
        // If targetOffset already sits on one boundary, the other boundary is returned. Otherwise,
        // take lineStart 10, lineEnd 20 and offset 15. An uncrossed start handle gets 10, and so
        // does an end handle that is crossed (crossStatus() returns 1). The other two combinations
        // get 20.
        return if (if (isStartHandle xor crossed) index > lineEnd else index >= lineStart) holder.anchorAt(lineEnd) else holder.anchorAt(
            lineStart
        )
    }
}
