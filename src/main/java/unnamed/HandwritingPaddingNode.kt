/*
 * Lays out its content larger than the space it reports. It grows the child's constraints by a
 * padding on every side and then subtracts that padding from its own size. It forwards pointer
 * input to a delegated suspending pointer-input node and remembers whether it has focus. Pointer
 * events and cancellations pass straight through to the delegate, which is built with a reference
 * to this node.
 */
package unnamed

import androidx.compose.foundation.text.handwriting.a
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

class HandwritingPaddingNode(
    var pointerAction: NodeFactory?
) : DelegatingNode(), LayoutModifierNode, PointerInputModifierNode, FocusEventModifierNode {

    var focused: Boolean = false

    val pointerInputNode: SuspendingPointerInputModifierNode =
        delegate(SuspendingPointerInputModifierNode(HandwritingPointerBlock(this, null, 6)))

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Both paddings are rounded to whole pixels on each measure, then doubled to cover both
        // sides; the single-side values go to PaddedPlacementBlock.
        val baseVerticalPadding = roundToPx(a.a)
        val baseHorizontalPadding = roundToPx(a.b)
        val horizontalPadding = baseHorizontalPadding * 2
        val verticalPadding = baseVerticalPadding * 2
        // 内容按放宽两侧边距后的约束测量，自身尺寸再扣除这些边距
        val placeable = measurable.measure(
            constraints.offset(
                horizontalPadding,
                verticalPadding
            )
        )

        val contentHeight = placeable.height - verticalPadding
        // Example: paddings of 8px vertical and 12px horizontal give offsets of 16 and 24, so a
        // child measured at 224x116 reports 200x100.
        return layout(
            width = placeable.width - horizontalPadding,
            height = contentHeight,
            placementBlock = PaddedPlacementBlock(baseHorizontalPadding, baseVerticalPadding, placeable)
        )
    }

    override fun onCancelPointerInput() {
        pointerInputNode.onCancelPointerInput()
    }

    override fun onFocusEvent(focusState: FocusState) {
        focused = focusState.isFocused
    }

    override fun onPointerEvent(
        pointerEvent: PointerEvent,
        pass: PointerEventPass,
        bounds: IntSize
    ) {
        pointerInputNode.onPointerEvent(pointerEvent, pass, bounds)
    }

    override fun sharePointerInputWithSiblings(): Boolean = true
}
