/*
 * Holds a software keyboard controller plus keyboard actions and a focus manager that are assigned
 * after construction.
 */
package unnamed;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardActionsHolder implements KeyboardActionsProvider {
    public final SoftwareKeyboardController keyboardController;
    public SelectionBounds keyboardActions;
    public FocusManager focusManager;

    public KeyboardActionsHolder(SoftwareKeyboardController controller) {
        this.keyboardController = controller;
    }

    /**
     * Throws UninitializedPropertyAccessException naming keyboardActions if it has not been
     * assigned; the throw null after it is never reached.
     */
    public final SelectionBounds getKeyboardActions() {
        SelectionBounds actions = this.keyboardActions;
        if (actions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("keyboardActions");
            throw null;
        }
        return actions;
    }
}
