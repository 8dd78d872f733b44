/*
 * Holds the state and settings of one text-field editing session and turns batches of edit
 * commands into new field values. applyEditCommands takes the edit processor from the shared
 * controller, runs the commands through it and hands the result to onValueChange. The other fields
 * are only stored here.
 */
package unnamed;

import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.FinishComposingTextCommand;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;

import java.util.ArrayList;
import java.util.List;

public final class TextFieldEditor {
    public final TextFieldController editorState;
    public final InputSessionHolder inputSession;
    public final TextFieldValue value;
    public final boolean isEnabled;
    public final boolean isReadOnly;
    public final ImeSettings imeOptions;
    public final OffsetMapping offsetMapping;
    public final KeyboardSettings keyboardOptions;
    public final TextLayoutCallback layoutCallback;
    public final Monitor cursorBrush;
    public final UnaryFunction onValueChange;
    public final int maxLines;

    public TextFieldEditor(TextFieldController stateProvider, InputSessionHolder sessionState, TextFieldValue textFieldValue, boolean isEnabled, boolean isEditable, ImeSettings options, OffsetMapping offsetMapping, KeyboardSettings callbacks, TextLayoutCallback callback, UnaryFunction onValueChange, int i) {
        // cursorBrush does not come from any constructor argument. It always takes the shared
        // default from EditorDefaults.
        Monitor monitor = EditorDefaults.monitor;
        this.editorState = stateProvider;
        this.inputSession = sessionState;
        this.value = textFieldValue;
        this.isEnabled = isEnabled;
        this.isReadOnly = isEditable;
        this.imeOptions = options;
        this.offsetMapping = offsetMapping;
        this.keyboardOptions = callbacks;
        this.layoutCallback = callback;
        this.cursorBrush = monitor;
        this.onValueChange = onValueChange;
        this.maxLines = i;
    }

    // Applies the commands after finishing any pending composition and reports the new value.
    public final void applyEditCommands(List operations) {
        EditProcessor editProcessor = editorState.editProcessor;
        ArrayList arrayList = ListUtils2.toMutableList(operations);
        // Inserting at index 0 runs FinishComposingTextCommand before every given command, so any
        // composing region is committed first. For commands [A, B], the processor applies [finish,
        // A, B].
        arrayList.add(0, new FinishComposingTextCommand());
        // The processor applies the whole batch in one call and returns the resulting value. An
        // empty list still yields a value, with only the finish command applied.
        TextFieldValue edit = editProcessor.apply(arrayList);
        this.onValueChange.invoke(edit);
    }
}
