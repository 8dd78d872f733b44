/*
 * Reacts to focus changes of a text field. When it gains focus while enabled and editable, it
 * opens an IME input session, routes IME edits through the edit processor to onValueChange, and
 * starts cursor editing; in every other case it stops editing. Gaining focus also scrolls the
 * selection into view once a layout exists, and losing focus clears the selection.
 */
package unnamed

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNUSED_PARAMETER")
class TextFieldFocusHandler constructor(
    private val state: TextFieldController,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val textInputService: TextInputService,
    private val value: TextFieldValue,
    private val imeOptions: ImeOptions,
    private val offsetMapping: OffsetMapping,
    private val selectionHandler: SelectionController,
    private val scope: CoroutineScope,
    private val bringIntoView: RelocationRequester
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // Callbacks that report an unchanged focus state are ignored, so the session is not
        // restarted while focus stays the same.
        if (state.isFocused == focusState.isFocused) return
        state.focusedState.value = focusState.isFocused
        if (state.isFocused && enabled && !readOnly) {
            val editProcessor = state.editProcessor
            val onValueChange = state.onValueChange
            // Declared before the callback so that the callback can update the session once
            // startInput has returned it.
            var session: TextInputSession? = null
            // applies IME edits and keeps the running session in sync
            val onEditCommand: (List<EditCommand>) -> Unit = { commands ->
                val newValue = editProcessor.apply(commands)
                session?.updateState(null, newValue)
                onValueChange(newValue)
            }
            val i = textInputService.startInput(
                value,
                imeOptions,
                onEditCommand,
                state.inputSessionRequest
            )
            session = i
            state.session = i
            TextCursorHelper.startEditing(state, value, offsetMapping)
        } else {
            TextCursorHelper.stopEditing(state)
        }

        if (focusState.isFocused) {
            val localLayoutResult = state.layoutResult
            if (localLayoutResult != null) {
                // This runs in the given scope instead of inside the callback. Without a layout
                // result there is nothing to position against, so the step is skipped.
                scope.launch {
                    bringIntoView.bringSelectionIntoView(value, state, localLayoutResult, offsetMapping)
                }
            }
        }

        if (!focusState.isFocused) {
            selectionHandler.updateSelection(null)
        }
    }
}
