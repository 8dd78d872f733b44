/*
 * Composes a field-editing dialog as one column: a text input showing the text state, then a
 * dropdown of every FieldType label showing the selected one. For LIST or MULTI, a row follows
 * with an option-count header and a control tied to the add-option action, then one bulleted line
 * per option. For SENSOR, a row tied to the sensor-click action shows the chosen sub-type or a
 * prompt. Options, text, selected type and sub-type are read while composing, so their changes
 * recompose the dialog; the other two states only feed remembered actions.
 */
package unnamed;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.Dp;

import java.util.ArrayList;

/* compiled from: TemplateScreens.kt */
public final class FieldEditContent implements n41 {
    /**
     * Options shown as bullet lines and counted in the header. This class only reads the list, and
     * reading it during composition ties the UI to its changes.
     */
    public final SnapshotStateList $options;
    /**
     * Current text: its value is shown in the input, and the state itself goes to the remembered
     * change callback.
     */
    public final MutableState $text$delegate;
    /**
     * Selected FieldType: its label is the dropdown's value, and it decides which optional section
     * is composed.
     */
    public final MutableState $selectedType;
    /**
     * Only handed to the remembered add-option action, never read here.
     */
    public final MutableState $onAddOption;
    /**
     * Only handed to the remembered sensor-click action, never read here.
     */
    public final MutableState $onSensorClick;
    /**
     * Holds the sensor ActionType or null; null shows the prompt text.
     */
    public final MutableState $subType$delegate;

    public FieldEditContent(SnapshotStateList snapshotStateList, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.$options = snapshotStateList;
        this.$text$delegate = mutableState;
        this.$selectedType = mutableState2;
        this.$onAddOption = mutableState3;
        this.$onSensorClick = mutableState4;
        this.$subType$delegate = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // When the low two flag bits equal 2 and the composer allows skipping, the previous output
        // is kept and nothing below runs.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Opens a trace span only while tracing is on; it is closed at the end when
            // endAndCheckTrace returns true.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1969224820, i, -1, "com.caldatia.ls_map_android.ui.mark.FieldEditDialog.<anonymous> (TemplateScreens.kt:741)");
            }
            Modifier modifier = Modifier.Companion;
            // Column holding the whole dialog content
            y50 columnPolicy = w50.a(qi.c, Alignment.Companion.getStart(), composer, 0);
            // Key hash, composition locals and materialized modifier are taken from the outer
            // composer and pushed onto the column node once it is entered.
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<Object> constructor = companion.getConstructor();
            // Without an applier there is no UI tree to attach nodes to, and invalidApplier fails
            // the composition.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new node is created; on later ones the existing node is
            // reused, keeping the column's identity.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer columnComposer = Updater.constructor_impl(composer);
            n41 columnKeyHashSetter = ComposeNodeUpdater.updateColumnNode(companion, columnComposer, columnPolicy, columnComposer, columnLocalMap);
            // The key hash is written on insert or when it differs from the remembered one, so an
            // unchanged hash costs no node update.
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
                MiscUtils.applyCompositeKeyHash(columnKeyHash, columnComposer, columnKeyHash, columnKeyHashSetter);
            }
            // The modifier is set last, after the policy and locals.
            Updater.set_impl_2(columnComposer, columnModifier, companion.getSetModifier());
            MutableState mutableState = this.$text$delegate;
            String text = (String) mutableState.getValue();
            // Remember group: the text callback is built on first composition only, so later
            // recompositions pass the input the same instance.
            composer.startReplaceGroup(1556844054);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ValueLambda(mutableState, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1<Object, Object> onTextChange = (Function1<Object, Object>) rememberedValue;
            composer.endReplaceGroup();
            yk2.b(text, onTextChange, modifier.then(androidx.compose.foundation.layout.c.a), false, null, null, ComposableLambdaHolder.textFieldLabel, null, null, null, null, false, 0, 0, null, null, composer, 12583344, 0, 0, 8388472);
            // 8 dp, used by the first gap, both heightSpacer calls and the sensor row's modifier.
            float spacing = 8;
            zu2.d(androidx.compose.foundation.layout.c.f(modifier, Dp.constructor_impl(spacing)), composer, 6);
            MutableState mutableState2 = this.$selectedType;
            String str = ((FieldType) mutableState2.getValue()).label;
            // Dropdown entries are all FieldType labels in declaration order. values() returns a
            // new array, so the list is rebuilt on each recomposition.
            FieldType[] fieldTypes = FieldType.values();
            ArrayList arrayList = new ArrayList(fieldTypes.length);
            for (FieldType fieldType : fieldTypes) {
                arrayList.add(fieldType.label);
            }
            // The selection callback is remembered the same way, built from the selected-type
            // state with argument 1.
            composer.startReplaceGroup(1556855927);
            Object rememberedValue2 = composer.rememberedValue();
            Composer.Companion companion1 = Composer.Companion;
            if (rememberedValue2 == companion1.getEmpty()) {
                rememberedValue2 = new ValueLambda(mutableState2, 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1<Object, Object> onTypeSelected = (Function1<Object, Object>) rememberedValue2;
            composer.endReplaceGroup();
            TemplateScreens.DropdownInput(str, arrayList, onTypeSelected, null, composer, 384, 8);
            composer.startReplaceGroup(1556861236);
            // Row scope shared by both optional rows; each leading text is placed through it with
            // 1.0f.
            u13 rowScope = u13.a;
            // Option list for list and multi-select fields
            if (mutableState2.getValue() == FieldType.LIST || mutableState2.getValue() == FieldType.MULTI) {
                Modifier.Companion companion2 = Modifier.Companion;
                MiscUtils.heightSpacer(spacing, companion2, composer, 6);
                Modifier rowModifier = companion2.then(androidx.compose.foundation.layout.c.a);
                Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                // Row with its children centred vertically, the same policy the sensor row uses.
                s13 rowPolicy = q13.a(qi.a, centerVertically, composer, 48);
                int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
                Function0<Object> rowConstructor = companion3.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                Composer rowComposer = Updater.constructor_impl(composer);
                n41 keyHashSetter = ComposeNodeUpdater.updateRowNode(companion3, rowComposer, rowPolicy, rowComposer, currentCompositionLocalMap);
                if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), currentCompositeKeyHash)) {
                    MiscUtils.applyCompositeKeyHash(currentCompositeKeyHash, rowComposer, currentCompositeKeyHash, keyHashSetter);
                }
                Updater.set_impl_2(rowComposer, materializedModifier, companion3.getSetModifier());
                // Reading the size here makes the header follow additions and removals in the
                // options list.
                SnapshotStateList options = this.$options;
                TextComposables.Text(CollectionUtils2.format("选项(", options.size(), ")"), t13.a(rowScope, companion2, 1.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068);
                MutableState mutableState3 = this.$onAddOption;
                composer.startReplaceGroup(-834543229);
                Object rememberedValue3 = composer.rememberedValue();
                if (rememberedValue3 == companion1.getEmpty()) {
                    // Add-option action created once for this slot from the add-option state and
                    // 18.
                    rememberedValue3 = new StateResetAction(mutableState3, 18);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function0<Object> onAddClick = (Function0<Object>) rememberedValue3;
                composer.endReplaceGroup();
                hq.c(onAddClick, null, false, null, null, null, ComposableLambdaHolder.addButtonContent, composer, 805306374, 510);
                // Closes the header row before the bullets, so each option line lands in the
                // column below the row rather than inside it.
                composer.endNode();
                // One line per option in list order, each prefixed with a bullet; with no options
                // only the header row appears.
                for (String option : (Iterable<String>) options) {
                    String line = MiscUtils.concat("• ", option);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
                    }
                    // Typography is read from the composition local on every iteration, and its l
                    // style is used for the bullet text.
                    bu3 typography = (bu3) composer.consume(TypographyKt.getLocalTypography());
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    TextComposables.Text(line, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.l, composer, 0, 0, 65534);
                }
            }
            // Group start and end sit outside the branch, so they stay balanced whichever type is
            // selected.
            composer.endReplaceGroup();
            composer.startReplaceGroup(1556885571);
            // Sub-type picker for sensor fields
            if (mutableState2.getValue() == FieldType.SENSOR) {
                Modifier.Companion companion2 = Modifier.Companion;
                MiscUtils.heightSpacer(spacing, companion2, composer, 6);
                Modifier rowModifier = companion2.then(androidx.compose.foundation.layout.c.a);
                MutableState mutableState4 = this.$onSensorClick;
                composer.startReplaceGroup(1556892836);
                Object rememberedValue4 = composer.rememberedValue();
                if (rememberedValue4 == Composer.Companion.getEmpty()) {
                    // Sensor-click action created once from the sensor-click state and 19.
                    rememberedValue4 = new StateResetAction(mutableState4, 19);
                    composer.updateRememberedValue(rememberedValue4);
                }
                Function0<Object> onSensorClick = (Function0<Object>) rememberedValue4;
                composer.endReplaceGroup();
                // The row modifier is combined with the remembered sensor action, then passed with
                // 0 and the 8 dp spacing.
                Modifier paddedModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.c.c(7, onSensorClick, rowModifier, null, false), 0.0f, Dp.constructor_impl(spacing), 1);
                Alignment.Vertical centerVertically2 = Alignment.Companion.getCenterVertically();
                s13 rowPolicy2 = q13.a(qi.a, centerVertically2, composer, 48);
                int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                Modifier materializedModifier2 = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                ComposeUiNode.Companion companion4 = ComposeUiNode.Companion;
                Function0<Object> rowConstructor2 = companion4.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowConstructor2);
                } else {
                    composer.useNode();
                }
                Composer rowComposer2 = Updater.constructor_impl(composer);
                n41 keyHashSetter2 = ComposeNodeUpdater.updateRowNode(companion4, rowComposer2, rowPolicy2, rowComposer2, currentCompositionLocalMap2);
                if (rowComposer2.getInserting() || !Intrinsics.areEqual(rowComposer2.rememberedValue(), currentCompositeKeyHash2)) {
                    MiscUtils.applyCompositeKeyHash(currentCompositeKeyHash2, rowComposer2, currentCompositeKeyHash2, keyHashSetter2);
                }
                Updater.set_impl_2(rowComposer2, materializedModifier2, companion4.getSetModifier());
                // The leading label 子类型： (sub-type) is placed through the row scope with 1.0f,
                // like the options header.
                TextComposables.Text("子类型：", t13.a(rowScope, companion2, 1.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131068);
                // Null means no sub-type is set; the row then shows 请选择 (please select) instead of
                // a label.
                ActionType subType = (ActionType) this.$subType$delegate.getValue();
                TextComposables.Text(subType != null ? subType.label : "请选择", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                composer.endNode();
            }
            // A true result closes the trace span opened at the start.
            if (MiscUtils.endAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
