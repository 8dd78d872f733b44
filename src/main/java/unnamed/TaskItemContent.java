/*
 * Lazy-list item content that draws one survey task. It shows a summary card with the header, or
 * an empty string when the header is null, then the task's instructions in body-medium text if
 * they are not blank. Only when the header equals "pending" does it also emit a row with two
 * buttons. That row is a layout node built by hand with 8 dp spacing and top alignment. Each
 * button's click handler is remembered and rebuilt only when one of the captured states, the
 * scope, the sync object or the task changes.
 */
package unnamed;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.Typography;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import unnamed.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.Dp;

import com.caldatia.ls_map_android.data.remote.SurveyTask;

import kotlinx.coroutines.CoroutineScope;

public final class TaskItemContent implements ComposeFunction3 {
    public final SurveyTask task;
    public final String header;
    /**
     * Read as a boolean and negated for both buttons; it is also captured by both click handlers.
     */
    public final MutableState visibleState;
    public final MutableState dialogState;
    public final CoroutineScope scope;
    public final SurveyTaskSync onClick;
    /**
     * Captured only by the second button's handler.
     */
    public final MutableState flagState;

    public TaskItemContent(SurveyTask task, String header, MutableState visibleState, MutableState dialogState, CoroutineScope scope, SurveyTaskSync onClick, MutableState flagState) {
        this.task = task;
        this.header = header;
        this.visibleState = visibleState;
        this.dialogState = dialogState;
        this.scope = scope;
        this.onClick = onClick;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object lazyItem, Object composer0, Object flags0) {
        LazyItemScope item = (LazyItemScope) lazyItem;
        Composer composer = (Composer) composer0;
        int changedFlags = ((Number) flags0).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Skips when bit 4 is set, bit 0 is clear and the composer allows skipping. Flags 0x10 can
        // skip; 0x11 always recomposes.
        if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1366228995, changedFlags, -1,
                        "com.caldatia.ls_map_android.ui.task.SurveyTasksScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SurveyTasksScreen.kt:138)");
            }
            String header = this.header;
            // Only the card gets the substituted empty string; the "pending" test below uses the
            // raw header, so a null header never shows buttons.
            String headerText = header == null ? "" : header;
            SurveyTasksScreenKt.TaskSummaryCard(this.task, headerText, null, composer, 0, 4);
            // A replace group wraps the optional instructions text so the slot layout stays
            // consistent whether or not the text is emitted. endReplaceGroup must run in both
            // cases.
            composer.startReplaceGroup(-625466372);
            SurveyTask task = this.task;
            if (!StringsKt.isBlank(task.getInstructions())) {
                String instructions = task.getInstructions();
                Modifier modifier = androidx.compose.foundation.layout.a.k(Modifier.Companion, Dp.constructor_impl(4),
                        Dp.constructor_impl(8));
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-942794935, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
                }
                // The typography comes from the LocalTypography composition local; the trace calls
                // around it only bracket that read.
                Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                TextComposables.Text(instructions, modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.getBodyMedium(), composer, 48, 0, 65532);
            }
            composer.endReplaceGroup();
            // Action buttons are only shown for pending tasks.
            if (Intrinsics.areEqual(header, "pending")) {
                Arrangement.HorizontalOrVertical centerArrangement = SpaceDistribution.CENTER;
                Arrangement.HorizontalOrVertical spacing = Arrangements.spacedBy(Dp.constructor_impl(8));
                Modifier.Companion companion = Modifier.Companion;
                // The row measure policy combines the 8 dp spaced-by arrangement with top vertical
                // alignment.
                RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(spacing, Alignment.Companion.getTop(), composer, 6);
                // The key hash and composition locals are captured before the node starts, then
                // written into it below.
                int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
                ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                Function0 constructor = nodeCompanion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                // Starts the row node, creating it on first composition and reusing it on later
                // ones. It must be closed by endNode after both buttons.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Composer nodeComposer = Updater.constructor_impl(composer);
                ComposableFunction2 setBlock = ComposeNodeUpdater.applyRowPolicy(nodeCompanion, nodeComposer, rowPolicy, nodeComposer, currentCompositionLocalMap);
                // The composite key hash is written only on insertion or when the stored hash
                // differs, which avoids a write on every recomposition.
                if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                    MiscUtils.updateAndApply(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setBlock);
                }
                // Applies the materialised modifier to the row node.
                Updater.set_impl_2(nodeComposer, modifier, nodeCompanion.getSetModifier());
                MutableState visibleState = this.visibleState;
                boolean hidden = !SurveyTasksScreenKt.readBoolean(visibleState);
                composer.startReplaceGroup(-1000613975);
                // The checks are combined with | rather than ||, so every changed call runs and
                // records its input in the slot table on each pass.
                boolean changed = composer.changed(visibleState);
                MutableState dialogState = this.dialogState;
                boolean changedDialog = changed | composer.changed(dialogState);
                CoroutineScope scope = this.scope;
                boolean changedScope = changedDialog | composer.changedInstance(scope);
                SurveyTaskSync sync = this.onClick;
                boolean changedSync = changedScope | composer.changedInstance(sync);
                SurveyTask taskRef = this.task;
                boolean changedTask = changedSync | composer.changedInstance(taskRef);
                Object cached = composer.rememberedValue();
                // A new handler is built when any input changed, or when nothing has been
                // remembered yet (the Empty sentinel).
                if (changedTask || cached == Composer.Companion.getEmpty()) {
                    MutableState dialogRef;
                    UiActionRunner runner = new UiActionRunner(sync, taskRef, scope, visibleState, dialogRef = dialogState);
                    dialogState = dialogRef;
                    composer.updateRememberedValue(runner);
                    cached = runner;
                }
                NodeFactory action = (NodeFactory) cached;
                composer.endReplaceGroup();
                // The negated visibleState goes in as the third argument, and lambda4 supplies the
                // button's content.
                ComposableTextButton.Button(action, null, hidden, null, null, null, null, ComposableLambdas.lambda4, composer, 805306368, 506);
                // Read straight from the state rather than through readBoolean; the value is cast
                // to Boolean and negated.
                boolean collapsed = !(Boolean) visibleState.getValue();
                composer.startReplaceGroup(-1000603471);
                // Same inputs as the first handler plus flagState, so a change to flagState
                // rebuilds only this handler.
                boolean changedConfirm = composer.changed(visibleState) | composer.changed(dialogState) | composer.changedInstance(scope)
                        | composer.changedInstance(sync) | composer.changedInstance(taskRef);
                MutableState flagState = this.flagState;
                boolean changedConfirmAll = changedConfirm | composer.changed(flagState);
                Object cachedConfirm = composer.rememberedValue();
                if (changedConfirmAll || cachedConfirm == Composer.Companion.getEmpty()) {
                    // Unlike the first handler, this one also receives flagState.
                    cachedConfirm = new DeferredActionRunner(sync, taskRef, flagState, scope, visibleState, dialogState);
                    composer.updateRememberedValue(cachedConfirm);
                }
                NodeFactory confirmAction = (NodeFactory) cachedConfirm;
                composer.endReplaceGroup();
                ComposableLambda confirmContent = ComposableLambdas.lambda5;
                Composer composer2;
                Composer composer3 = composer2 = composer;
                ComposableTextButton.SecondaryButton(confirmAction, null, collapsed, null, null, null, null, null, confirmContent, composer2, 805306368, 506);
                // Closes the row node opened by startReusableNode; composer2 and composer3 are
                // both the same composer.
                composer3.endNode();
            }
            // Ends the trace section started at the top of this branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
