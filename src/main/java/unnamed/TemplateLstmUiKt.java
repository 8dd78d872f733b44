/*
 * Compose UI for importing a template package and resolving id clashes with the templates already
 * held by the view model. loadTemplate parses the text and matches imported templates to existing
 * ones by id. With no clash it imports at once. Otherwise it puts the package and its conflict
 * list into the two MutableStates and seeds a per-id choice map, which the conflict dialog then
 * shows and edits. Each composable derives dirty bits from changed, skips its body when nothing
 * changed, and registers a restart block that reruns it.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.Dp;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class TemplateLstmUiKt {
    /**
     * changed carries three bits per parameter, from slot 0 for selected up to slot 3 for onClick.
     * A slot left at zero is filled by asking the composer, giving 4/32/256/2048 for changed and
     * 2/16/128/1024 for unchanged.
     */
    public static final void ConflictChip(boolean selected, boolean enabled, String label, Function0<Object> onClick, Composer composer, int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(1596155586);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(selected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changed(enabled) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.changed(label) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onClick) ? 2048 : 1024;
        }
        // Mask 1171 keeps the unchanged bit of every slot plus bit 0. The body is skipped only on
        // 1170, for example when all four slots report unchanged (2|16|128|1024 = 1170) and bit 0
        // is clear.
        if ((dirty & 1171) == 1170 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1596155586, dirty, -1, "com.example.mapapp.ui.mark.lstm.ConflictChip (TemplateLstmUi.kt:253)");
            }
            z30.a(selected, onClick, ComposableLambdaKt.rememberComposableLambda(180275631, true, new ComposeTextLambda(label, 6), composerStartRestartGroup, 54), null,
                    enabled, null, null, null, null, composerStartRestartGroup, (dirty & 14) | 384 | ((dirty >> 6) & 112) | ((dirty << 9) & 57344), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart block is attached only when a scope is returned; it captures all four
        // arguments and the original changed flags.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope((kotlin.jvm.functions.Function2) new CheckedLabelLambda(selected, enabled, label, onClick, changed));
        }
    }

    /**
     * list and map go into the dialog body together with onSelect. onConfirm backs the confirm
     * slot, and onDismiss backs both the dismiss slot and the dismiss request. Uses the same
     * three-bit slots as ConflictChip, with slot 4 for onConfirm.
     */
    public static final void LstmConflictDialog(List list, Map map, Function1 onSelect, NodeFactory onDismiss, NodeFactory onConfirm, Composer composer, int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(695911130);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changedInstance(list) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(map) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onSelect) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onDismiss) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onConfirm) ? 16384 : 8192;
        }
        // 9363 adds slot 4's unchanged bit (8192) to the mask. Five unchanged slots give
        // 2|16|128|1024|8192 = 9362, the only value that allows skipping.
        if ((dirty & 9363) == 9362 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(695911130, dirty, -1, "com.example.mapapp.ui.mark.lstm.LstmConflictDialog (TemplateLstmUi.kt:197)");
            }
            AlertDialogComposables.AlertDialog(onDismiss, ComposableLambdaKt.rememberComposableLambda(-1949230702, true, new ComposableContentLambda(22, onConfirm), composerStartRestartGroup, 54), null,
                    ComposableLambdaKt.rememberComposableLambda(150507728, true, new ComposableContentLambda(23, onDismiss), composerStartRestartGroup, 54), ComposableLambdaCache.lambda3,
                    ComposableLambdaKt.rememberComposableLambda(-994851923, true, new ConflictListContent(list, onSelect, map), composerStartRestartGroup, 54),
                    null, 0L, 0L, 0L, 0L, 0.0F, null, composerStartRestartGroup, ((dirty >> 9) & 14) | 1772592, 0, 16276);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ComposableLambda2(list, map, onSelect, onDismiss, onConfirm, changed, 3));
        }
    }

    /**
     * Builds a row node by hand, with an 8 dp gap and top alignment. It holds two outlined buttons
     * whose click actions wrap onCustomTab with indices 0 and 1. The single parameter is compared
     * with changed, not changedInstance.
     */
    public static final void LstmCustomTabActions(TemplateHeader onCustomTab, Composer composer, int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(718629921);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(onCustomTab) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With one slot the skip test is (dirty & 3) == 2: the unchanged bit must be set and bit 0
        // clear.
        if ((dirty & 3) == 2 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(718629921, dirty, -1, "com.example.mapapp.ui.mark.lstm.LstmCustomTabActions (TemplateLstmUi.kt:263)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifierThen = companion.then(androidx.compose.foundation.layout.c.a);
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy measurePolicy = RowLayout.measurePolicy(Arrangements.spacedBy(Dp.constructor_impl(8)), Alignment.Companion.getTop(), composerStartRestartGroup, 6);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierThen);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing one is
            // reused.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composerStartRestartGroup);
            ComposableFunction2 keyHashSetter = ComposeNodeUpdater.applyMeasurePolicy(nodeCompanion, composerConstructor_impl, measurePolicy, composerConstructor_impl, currentCompositionLocalMap);
            // The key hash is written only when inserting or when it differs from the remembered
            // value, which avoids an update on every recomposition.
            if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), currentCompositeKeyHash)) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, keyHashSetter);
            }
            Updater.set_impl_2(composerConstructor_impl, materializedModifier, nodeCompanion.getSetModifier());
            composerStartRestartGroup.startReplaceGroup(-1263162628);
            // callbacksChanged is onCustomTab's slot. It equals 4 only when the composer reported
            // onCustomTab as changed; 2 (unchanged) keeps the remembered action.
            int callbacksChanged = dirty & 14;
            int invalid = callbacksChanged == 4 ? 1 : 0;
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            // The action is rebuilt when onCustomTab changed or the slot is still empty on first
            // composition. Otherwise the remembered instance is reused, so the button receives the
            // same lambda.
            if (invalid != 0 || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new ItemCallbackAction(onCustomTab, 0);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            Function0<Object> leftAction = (Function0<Object>) objRememberedValue;
            composerStartRestartGroup.endReplaceGroup();
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // weight 1f with fill true on both buttons splits the row width evenly between them
            // after the 8 dp gap.
            ComposableTextButton.outlinedButton(leftAction, rowScope.weight(companion, 1.0F, true), false, null, null, null, null, ComposableLambdaCache.lambda7, composerStartRestartGroup, 805306368, 508);
            composerStartRestartGroup.startReplaceGroup(-1263157286);
            // A separate replace group with its own remembered slot keeps the right-hand action,
            // index 1, apart from the left one.
            int invalid2 = callbacksChanged == 4 ? 1 : 0;
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (invalid2 != 0 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = new ItemCallbackAction(onCustomTab, 1);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            Function0<Object> rightAction = (Function0<Object>) objRememberedValue2;
            composerStartRestartGroup.endReplaceGroup();
            ComposableTextButton.outlinedButton(rightAction, rowScope.weight(companion, 1.0F, true), false, null, null, null, null, ComposableLambdaCache.lambda8, composerStartRestartGroup, 805306368, 508);
            // Closes the node opened by startReusableNode; the two calls must stay paired.
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // changed | 1 sets bit 0 before updateChangedFlags; with bit 0 in dirty the skip test
            // fails, so the rerun executes the body.
            scopeUpdateScopeEndRestartGroup.updateScope((c, n) -> { LstmCustomTabActions(onCustomTab, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Any parse failure ends in a long toast showing the error message, or a fixed fallback text
     * when the message is null. With no conflicts, none of the passed-in states is changed here
     * and the import runs at once.
     */
    public static final void loadTemplate(MarkingViewModel markingViewModel, SnapshotStateMap snapshotStateMap, Context context, MutableState packageState, MutableState conflictsState, String templateText) {
        Object parsed;
        try {
            // Any Throwable is caught and wrapped as a failure, so success and error share one
            // path through exceptionOrNull.
            parsed = LstmTemplateCodec.parse(templateText);
        } catch (Throwable th) {
            parsed = ResultUtils.createFailure(th);
        }
        Throwable error = ResultUtils.exceptionOrNull(parsed);
        if (error == null) {
            LstmPackage lstmPackage = (LstmPackage) parsed;
            Set validFieldTypes = LstmTemplateCodec.VALID_FIELD_TYPES;
            Iterable items = lstmPackage.templates;
            Iterable existing = markingViewModel.templates;
            Intrinsics.checkNotNullParameter(existing, "existing");
            // Sized for the existing templates, with a minimum of 16. For example, 3 templates
            // give mapCapacity 5, which is raised to 16, while 30 give 41; a non-Collection counts
            // as 10.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(existing, 10));
            int initialCapacity = capacity < 16 ? 16 : capacity;
            LinkedHashMap existingByKey = new LinkedHashMap<>(initialCapacity);
            // Keyed by id: if two existing templates share an id, the later one wins and conflicts
            // are reported against it.
            for (Object element : existing) {
                existingByKey.put(((BuiltinTemplate) element).id, element);
            }
            // Imported items whose key already exists become conflicts
            ArrayList conflicts = new ArrayList<>();
            for (TemplateDefinition item : (Iterable<TemplateDefinition>) items) {
                BuiltinTemplate existingItem = (BuiltinTemplate) existingByKey.get(item.id);
                ItemEntry entry;
                if (existingItem == null) {
                    entry = null;
                } else {
                    // A conflict keeps the id, the imported name, the existing name and the
                    // existing skip flag, which later sets the default choice.
                    entry = new ItemEntry(item.id, item.name, existingItem.name, existingItem.skip);
                }
                if (entry != null) {
                    conflicts.add(entry);
                }
            }
            if (conflicts.isEmpty()) {
                // importLstm gets an empty choice map because no id clashes; the callback receives
                // both states and the context.
                ToastCallback callback = new ToastCallback(packageState, conflictsState, context);
                markingViewModel.importLstm(lstmPackage, MapsKt.emptyMap(), callback);
                return;
            }
            // Both states are set before the choice map is refilled. The map is cleared first, so
            // choices from an earlier import do not carry over.
            packageState.setValue(lstmPackage);
            conflictsState.setValue(conflicts);
            snapshotStateMap.clear();
            int size = conflicts.size();
            int index = 0;
            while (index < size) {
                Object element = conflicts.get(index);
                index++;
                ItemEntry entry = (ItemEntry) element;
                // Each conflict defaults to SKIP when the existing template's skip flag is set,
                // and to OVERWRITE otherwise. An id repeated in the import keeps the value of its
                // last conflict.
                snapshotStateMap.put(entry.key, entry.skip ? ApplyMode.SKIP : ApplyMode.OVERWRITE);
            }
            return;
        }
        String message = error.getMessage();
        showToast(context, message == null ? "无法解析模板文件" : message);
    }

    public static final void showToast(Context context, String str) {
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(context, str, 1).show();
    }
}
