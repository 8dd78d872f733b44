/*
 * Composable lambda that draws a dialog's confirm button. It remembers a ConditionalValueAction
 * built from the captured flag, callbacks and target-id state, and rebuilds it only when one of
 * those inputs changes. The action is passed to textButton as the click handler, with
 * ImportFolderContent.buttonContent as the button content.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import java.util.List;

public final class FolderPickerDialogContent implements ComposableFunction2 {
    public final MutableState $targetId$delegate;
    public final boolean $sourceExists;
    public final ActionHandler $onConfirm;
    public final Function1 $onDismiss;
    public final ActionHandler $onCreate;
    public final List $targetFolders;
    /**
     * When true, the button is enabled even if the folder list is empty.
     */
    public final boolean $targetIdError;

    public FolderPickerDialogContent(MutableState mutableState, boolean z, ActionHandler actionHandler, Function1 function1, ActionHandler actionHandler2, List list, boolean z2) {
        this.$targetId$delegate = mutableState;
        this.$sourceExists = z;
        this.$onConfirm = actionHandler;
        this.$onDismiss = function1;
        this.$onCreate = actionHandler2;
        this.$targetFolders = list;
        this.$targetIdError = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // If the low two change bits equal 2 and the composer can skip, nothing relevant changed
        // and the previous output is reused.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1963814424, intValue, -1, "com.caldatia.ls_map_android.ui.geodata.ImportTargetFolderDialog.<anonymous> (ImportTargetFolderDialog.kt:104)");
            }
            composer.startReplaceGroup(1224536959);
            // Uses bitwise or rather than logical or, so changed is called for all five inputs and
            // the composer's slot reads stay in step on every pass.
            boolean changed = composer.changed(this.$targetId$delegate) | composer.changed(this.$sourceExists) | composer.changed(this.$onConfirm) | composer.changed(this.$onDismiss) | composer.changed(this.$onCreate);
            Object rememberedValue = composer.rememberedValue();
            // The empty sentinel marks the first composition, before anything has been remembered.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ConditionalValueAction(this.$sourceExists, this.$onConfirm, this.$onDismiss, this.$onCreate, this.$targetId$delegate);
                composer.updateRememberedValue(rememberedValue);
            }
            ActionHandler actionHandler = (ActionHandler) rememberedValue;
            composer.endReplaceGroup();
            List list = this.$targetFolders;
            // Enabled when there is at least one target folder or targetIdError is true; for
            // example, an empty list with false disables the button. These two values are not
            // remember keys because they only affect this flag.
            ComposableTextButton.textButton(actionHandler, null, !list.isEmpty() || this.$targetIdError, null, null, null, ImportFolderContent.buttonContent, composer, 805306368, 506);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
