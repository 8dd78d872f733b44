/*
 * Routes show and hide keyboard requests to the software keyboard controller read from the
 * attached modifier node's composition locals. With no node attached, or no controller found, both
 * requests do nothing; detaching must name the node that is currently attached.
 */
package unnamed;

import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.PlatformTextInputService;

public abstract class TextInputServiceAdapter implements PlatformTextInputService {
    public TextInputModifier modifierNode;

    public final void detachModifierNode(TextInputPositionNode node) {
        // Compares by reference; any node other than the attached one throws IllegalStateException
        // and leaves the field unchanged.
        if (modifierNode != node) {
            throw new IllegalStateException(("Expected textInputModifierNode to be " + node + " but was " + modifierNode).toString());
        }
        modifierNode = null;
    }

    @Override
    public final void showSoftwareKeyboard() {
        TextInputModifier node = modifierNode;
        if (node != null) {
            // The stored node must also be a TextInputPositionNode, or this cast throws.
            SoftwareKeyboardController keyboardController = CompositionLocalConsumerModifierNodeKt.currentValueOf((TextInputPositionNode) node, CompositionLocalsKt.getLocalSoftwareKeyboardController());
            if (keyboardController != null) {
                keyboardController.show();
            }
        }
    }

    @Override
    public final void hideSoftwareKeyboard() {
        TextInputModifier node = modifierNode;
        if (node != null) {
            SoftwareKeyboardController keyboardController = CompositionLocalConsumerModifierNodeKt.currentValueOf((TextInputPositionNode) node, CompositionLocalsKt.getLocalSoftwareKeyboardController());
            if (keyboardController != null) {
                keyboardController.hide();
            }
        }
    }
}
