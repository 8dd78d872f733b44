/*
 * Composable content for a boolean template field inside a form row. It lays out a weighted,
 * vertically centred row holding a Switch, an 8 dp spacer and a 是/否 (yes/no) label. The label and
 * the switch both read the same checked value. Each toggle goes to a callback that wraps the view
 * model and the field, and the composer keeps that callback across recompositions.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.Dp;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

public final class TemplateFieldInputRow implements ComposeFunction3 {
    public final boolean checked;
    public final MarkingViewModel viewModel;
    public final TemplateField field;

    public TemplateFieldInputRow(boolean checked, MarkingViewModel markingViewModel, TemplateField templateField) {
        this.checked = checked;
        this.viewModel = markingViewModel;
        this.field = templateField;
    }

    @Override // unnamed.ComposeFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope weightScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(weightScope, "$this$FormFieldRow");
        // If the caller has not said whether the row scope changed, this compares it now and
        // records 4 for changed or 2 for unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(weightScope) ? 4 : 2;
        }
        // The body is skipped only when the masked change bits equal 18 and the composer allows
        // skipping. Any other combination runs the whole body again.
        if ((intValue & 19) != 18 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1066904976, intValue, -1, "com.caldatia.ls_map_android.ui.mark.TemplateFieldInput.<anonymous> (MarkingFormComponents.kt:1429)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // A weight of 1 with fill set to true makes this row take the space left over in the
            // enclosing form row.
            Modifier modifierF = weightScope.weight(modifierCompanion, 1.0f, true);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicyA = RowLayout.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, modifierF);
            ComposeUiNode.Companion composeUiNodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = composeUiNodeCompanion.getConstructor();
            // Without an applier, no layout node can be created, so this reports the error before
            // node creation starts.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is built. Later passes reuse the existing
            // node.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composer);
            ComposableFunction2 functionD = ComposeNodeUpdater.applyMeasurePolicy(composeUiNodeCompanion, composerConstructor_impl, rowMeasurePolicyA, composerConstructor_impl, currentCompositionLocalMap);
            // The composite key hash is written only on insertion or when it differs from the
            // stored value, which avoids redundant updates.
            if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), currentCompositeKeyHash)) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, functionD);
            }
            MiscUtils.setModifierAndStartGroup(composeUiNodeCompanion, composerConstructor_impl, modifierMaterializeModifier, composer, 1570748747);
            // The toggle callback is rebuilt only when the view model or field instance changes,
            // or when nothing is stored yet. Otherwise the Switch gets the same callback object as
            // before.
            boolean zChangedInstance = composer.changedInstance(this.viewModel);
            boolean zChangedInstance2 = zChangedInstance | composer.changedInstance(this.field);
            Object objRememberedValue = composer.rememberedValue();
            if (zChangedInstance2 || objRememberedValue == Composer.Companion.getEmpty()) {
                MarkingViewModel markingViewModel = this.viewModel;
                TemplateField templateField = this.field;
                objRememberedValue = new MarkingFieldUpdater(markingViewModel, templateField, 7);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function1 function1 = (Function1) objRememberedValue;
            composer.endReplaceGroup();
            boolean isChecked = this.checked;
            // Only the state and the callback are given. The null and false arguments, together
            // with the trailing mask, leave the other Switch parameters at their defaults.
            SwitchKt.Switch(isChecked, function1, null, null, false, null, null, composer, 0, 124);
            MapTileUtils.spacer(androidx.compose.foundation.layout.c.r(modifierCompanion, Dp.constructor_impl(8)), composer, 6);
            // The label is derived from the same checked flag, so it shows 是 when checked and 否
            // otherwise.
            TextComposables.text(isChecked ? "是" : "否", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            // Closes the node opened by startReusableNode. The two calls must stay paired or the
            // composition's group structure breaks.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
