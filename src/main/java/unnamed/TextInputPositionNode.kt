/*
 * Modifier node that binds itself to a TextInputServiceAdapter while attached and records its
 * latest global layout coordinates in snapshot state. onAttach claims the adapter's modifierNode
 * slot, and onDetach returns the node through detachModifierNode. onGloballyPositioned keeps
 * coordinatesState current for anything reading that state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.platform.PlatformTextInputModifierNode

class TextInputPositionNode(
    var textInputModifierNode: TextInputServiceAdapter,
    var inputSession: InputFieldState,
    var value: InputSelectionManager,
) : Modifier.Node(),
    PlatformTextInputModifierNode,
    CompositionLocalConsumerModifierNode,
    GlobalPositionAwareModifierNode,
    TextInputModifier {
    /**
     * This holds null until the first layout pass reports coordinates. Because it is snapshot
     * state, readers that observe it are notified when it changes.
     */
    val coordinatesState: MutableState<LayoutCoordinates?> = mutableStateOf(null)

    override fun onAttach() {
        // Only one node can be bound to an adapter at a time. Attaching a second node while the
        // slot is still filled makes check throw IllegalStateException.
        check(textInputModifierNode.modifierNode == null) {
            "Expected textInputModifierNode to be null"
        }
        textInputModifierNode.modifierNode = this
    }

    override fun onDetach() {
        textInputModifierNode.detachModifierNode(this)
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        // This runs each time the node's global position or size changes, replacing the stored
        // coordinates with the newest ones.
        coordinatesState.value = coordinates
    }
}
