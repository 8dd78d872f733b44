/*
 * Builds a photo-capture settings panel with Jetpack Compose. photoCaptureSettingsEditor lays out
 * a column holding a row bound to settings.shutterSoundEnabled and a row bound to
 * settings.watermarkEnabled. Only while watermarkEnabled is true does it add the watermark option
 * rows. Plain options go through watermarkSettingCheckbox, which draws a checkbox and a label.
 * Options with free text go through watermarkCheckboxWithOptionalField, which replaces its label
 * with a text input once checked. No function here writes to settings: every toggle or edit goes
 * to onSettingsChange through a remembered SettingChangeLambda built with its own index.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import unnamed.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds no fields. All UI state lives in the composer's slot table and in the PageState passed in.
 */
public abstract class PhotoCaptureSettingsKt {
    /**
     * The controls only display the fields of settings as given, so the caller must pass updated
     * settings back in for a change to show. i carries the caller's Compose change flags, three
     * bits per parameter above a force bit.
     */
    public static final void photoCaptureSettingsEditor(PageState settings, Function1 onSettingsChange, Modifier modifier, Composer composer, int i) {
        int i2;
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(onSettingsChange, "onSettingsChange");
        // The group opened here is closed by endRestartGroup on every path, including the skip
        // path, so the restart scope always gets registered.
        final Composer composer2 = composer.startRestartGroup(-846542659);
        // Bits 1-2 of i say whether the caller already knows the state of settings. Only when they
        // are zero does the composer compare settings with its stored value, recording 4 for
        // changed or 2 for same.
        if ((i & 6) == 0) {
            i2 = (composer2.changed(settings) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // changedInstance is an identity comparison, so a new lambda instance counts as a change
        // even if it behaves the same.
        if ((i & 48) == 0) {
            i2 |= composer2.changedInstance(onSettingsChange) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer2.changed(modifier) ? 256 : 128;
        }
        // 147 is 1+2+16+128: the force bit plus the low state bit of each of the three slots. A
        // result of 146 means all three are same or static and nothing is forced, so if the
        // composer allows skipping, the body is bypassed and the previous output stays.
        if ((i2 & 147) == 146 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-846542659, i2, -1, "com.caldatia.ls_map_android.ui.mark.PhotoCaptureSettingsEditor (PhotoCaptureSettings.kt:156)");
            }
            Arrangement arrangementSpec = Arrangement.INSTANCE;
            // The column spaces its children 4 dp apart and aligns them to the start edge.
            Arrangement.HorizontalOrVertical horizontalOrVertical = SpaceDistribution.spacedBy(Dp.constructor_impl(4));
            Alignment.Companion companion = Alignment.Companion;
            MeasurePolicy measurePolicyColumn = ColumnLayoutFactory.column(horizontalOrVertical, companion.getStart(), composer2, 6);
            // The key hash and the current locals are captured before the node is entered, so they
            // can be written onto the node below.
            int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer2, modifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // A null applier means there is no UI tree to attach to. invalidApplier reports that
            // instead of creating an orphan node.
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            // On first composition a fresh layout node is built from the constructor. On later
            // passes the existing node in this slot is reused, so node identity survives
            // recomposition.
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            Composer columnComposer = Updater.constructor_impl(composer2);
            ComposableFunction2 columnUpdate = ComposeNodeUpdater.updateColumn(companion2, columnComposer, measurePolicyColumn, columnComposer, currentCompositionLocalMap);
            // The hash is written only on first insert or when the remembered value differs, which
            // avoids a redundant write on every pass.
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), compoundKeyHash)) {
                MiscUtils.updateAndApply(compoundKeyHash, columnComposer, compoundKeyHash, columnUpdate);
            }
            // Only the column gets the caller's modifier.
            Updater.set_impl_2(columnComposer, columnModifier, companion2.getSetModifier());
            Modifier modifierCompanion = Modifier.Companion;
            Modifier fillWidth = androidx.compose.foundation.layout.c.a;
            // Each row starts from the empty Modifier, not from the caller's modifier, so that
            // modifier affects the outer column alone.
            Modifier fillWidthModifier = modifierCompanion.then(fillWidth);
            Arrangement.Horizontal horizontalOrVertical2 = SpaceDistribution.SPACED_BY;
            MeasurePolicy measurePolicyMeasureRow = RowLayout.measureRow(horizontalOrVertical2, companion.getCenterVertically(), composer2, 54);
            int compoundKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer2, fillWidthModifier);
            Function0 constructor2 = companion2.getConstructor();
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor2);
            } else {
                composer2.useNode();
            }
            Composer rowComposer = Updater.constructor_impl(composer2);
            ComposableFunction2 rowUpdate = ComposeNodeUpdater.updateRow(companion2, rowComposer, measurePolicyMeasureRow, rowComposer, currentCompositionLocalMap2);
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), compoundKeyHash2)) {
                MiscUtils.updateAndApply(compoundKeyHash2, rowComposer, compoundKeyHash2, rowUpdate);
            }
            Updater.set_impl_2(rowComposer, rowModifier, companion2.getSetModifier());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
            }
            ProvidableCompositionLocal current = TypographyKt.getLocalTypography();
            // Typography is read from the composition local, so the label follows the surrounding
            // theme. The bracketing trace calls run only while tracing is active.
            Typography typography = (Typography) composer2.consume(current);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Flag 6 marks the literal label as static for the text call.
            TextComposables.text("拍照音效", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.getBodyMedium(), composer2, 6, 0, 65534);
            boolean z = settings.shutterSoundEnabled;
            composer2.startReplaceGroup(361888960);
            // The callback is rebuilt only when settings changed ((i2 & 14) == 4), when
            // onSettingsChange changed ((i2 & 112) == 32), or when the slot is still empty.
            // Otherwise the same instance is reused, so the control does not receive a new lambda
            // on each pass.
            boolean changed2 = (i2 & 14) == 4 | (i2 & 112) == 32;
            Object objRememberedValue2 = composer2.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (changed2 || objRememberedValue2 == composerCompanion.getEmpty()) {
                // The index is all that distinguishes the callbacks in this function: 0 here, 4
                // for the watermark row, then 5 to 10 and 1 to 3 for the option rows in order.
                objRememberedValue2 = new SettingChangeLambda(onSettingsChange, settings, 0);
                composer2.updateRememberedValue(objRememberedValue2);
            }
            composer2.endReplaceGroup();
            androidx.compose.material3.a.a(z, (Function1) objRememberedValue2, null, false, null, composer2, 0, 124);
            // Closes the first row, so the next row becomes a sibling inside the column.
            composer2.endNode();
            Modifier fillWidthModifier2 = modifierCompanion.then(fillWidth);
            MeasurePolicy measurePolicyMeasureRow2 = RowLayout.measureRow(horizontalOrVertical2, companion.getCenterVertically(), composer2, 54);
            int compoundKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composer2.getCurrentCompositionLocalMap();
            Modifier rowModifier2 = ComposedModifierKt.materializeModifier(composer2, fillWidthModifier2);
            Function0 constructor3 = companion2.getConstructor();
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor3);
            } else {
                composer2.useNode();
            }
            Composer rowComposer2 = Updater.constructor_impl(composer2);
            ComposableFunction2 rowUpdate2 = ComposeNodeUpdater.updateRow(companion2, rowComposer2, measurePolicyMeasureRow2, rowComposer2, currentCompositionLocalMap3);
            if (rowComposer2.getInserting() || !Intrinsics.areEqual(rowComposer2.rememberedValue(), compoundKeyHash3)) {
                MiscUtils.updateAndApply(compoundKeyHash3, rowComposer2, compoundKeyHash3, rowUpdate2);
            }
            Updater.set_impl_2(rowComposer2, rowModifier2, companion2.getSetModifier());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
            }
            Typography typography2 = (Typography) composer2.consume(current);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            TextComposables.text("启用照片水印", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography2.getBodyMedium(), composer2, 6, 0, 65534);
            // The watermark row's value also decides, below, whether the option rows exist.
            boolean z2 = settings.watermarkEnabled;
            composer2.startReplaceGroup(361903645);
            boolean zChanged = (i2 & 14) == 4 | (i2 & 112) == 32;
            Object objRememberedValue3 = composer2.rememberedValue();
            if (zChanged || objRememberedValue3 == composerCompanion.getEmpty()) {
                objRememberedValue3 = new SettingChangeLambda(onSettingsChange, settings, 4);
                composer2.updateRememberedValue(objRememberedValue3);
            }
            composer2.endReplaceGroup();
            androidx.compose.material3.a.a(z2, (Function1) objRememberedValue3, null, false, null, composer2, 0, 124);
            // Closes the watermark row.
            composer2.endNode();
            // This replace group wraps the conditional block. Adding or removing the option rows
            // when watermarkEnabled flips therefore does not shift the slots of what comes after
            // it.
            composer2.startReplaceGroup(931421230);
            // Option rows exist only while the watermark is enabled. Turning it off removes them
            // from composition along with their remembered callbacks.
            if (settings.watermarkEnabled) {
                boolean z3 = settings.showLatLon;
                composer2.startReplaceGroup(931422772);
                boolean zChanged2 = (i2 & 14) == 4 | (i2 & 112) == 32;
                Object objRememberedValue4 = composer2.rememberedValue();
                if (zChanged2 || objRememberedValue4 == composerCompanion.getEmpty()) {
                    objRememberedValue4 = new SettingChangeLambda(onSettingsChange, settings, 5);
                    composer2.updateRememberedValue(objRememberedValue4);
                }
                composer2.endReplaceGroup();
                // Flag 6 marks the literal label static. The checked state and callback are
                // compared by the child itself.
                watermarkSettingCheckbox("当前经纬度", z3, (Function1) objRememberedValue4, composer2, 6);
                boolean z4 = settings.showAzimuth;
                composer2.startReplaceGroup(931427509);
                boolean zChanged3 = (i2 & 14) == 4 | (i2 & 112) == 32;
                Object objRememberedValue5 = composer2.rememberedValue();
                if (zChanged3 || objRememberedValue5 == composerCompanion.getEmpty()) {
                    objRememberedValue5 = new SettingChangeLambda(onSettingsChange, settings, 6);
                    composer2.updateRememberedValue(objRememberedValue5);
                }
                composer2.endReplaceGroup();
                watermarkSettingCheckbox("拍照方向", z4, (Function1) objRememberedValue5, composer2, 6);
                boolean z5 = settings.showTime;
                composer2.startReplaceGroup(931432178);
                boolean zChanged4 = (i2 & 14) == 4 | (i2 & 112) == 32;
                Object objRememberedValue6 = composer2.rememberedValue();
                if (zChanged4 || objRememberedValue6 == composerCompanion.getEmpty()) {
                    objRememberedValue6 = new SettingChangeLambda(onSettingsChange, settings, 7);
                    composer2.updateRememberedValue(objRememberedValue6);
                }
                composer2.endReplaceGroup();
                watermarkSettingCheckbox("拍摄时间", z5, (Function1) objRememberedValue6, composer2, 6);
                boolean z6 = settings.showWeather;
                composer2.startReplaceGroup(931439865);
                boolean zChanged5 = (i2 & 14) == 4 | (i2 & 112) == 32;
                Object objRememberedValue7 = composer2.rememberedValue();
                if (zChanged5 || objRememberedValue7 == composerCompanion.getEmpty()) {
                    objRememberedValue7 = new SettingChangeLambda(onSettingsChange, settings, 8);
                    composer2.updateRememberedValue(objRememberedValue7);
                }
                // The checkbox callback is held aside because the text callback below needs its
                // own remembered slot. Both then go to the same row.
                Function1 function1 = (Function1) objRememberedValue7;
                composer2.endReplaceGroup();
                String str = settings.weatherText;
                composer2.startReplaceGroup(931444441);
                boolean zChanged6 = (i2 & 14) == 4 | (i2 & 112) == 32;
                Object objRememberedValue8 = composer2.rememberedValue();
                if (zChanged6 || objRememberedValue8 == composerCompanion.getEmpty()) {
                    objRememberedValue8 = new SettingChangeLambda(onSettingsChange, settings, 9);
                    composer2.updateRememberedValue(objRememberedValue8);
                }
                composer2.endReplaceGroup();
                // 196614 is 196608 + 6. 196608 is 3 << 16, which flags the literal prompt in the
                // sixth slot as static, and 6 does the same for the label in the first slot. Only
                // the checked state, the two callbacks and weatherText are then compared.
                watermarkCheckboxWithOptionalField("当前天气", z6, function1, str, (Function1) objRememberedValue8, "请输入天气，如：晴 25°C", composer2, 196614);
                boolean z7 = settings.showLocation;
                composer2.startReplaceGroup(931453466);
                boolean zChanged7 = (i2 & 14) == 4 | (i2 & 112) == 32;
                Object objRememberedValue9 = composer2.rememberedValue();
                if (zChanged7 || objRememberedValue9 == composerCompanion.getEmpty()) {
                    objRememberedValue9 = new SettingChangeLambda(onSettingsChange, settings, 10);
                    composer2.updateRememberedValue(objRememberedValue9);
                }
                Function1 function12 = (Function1) objRememberedValue9;
                composer2.endReplaceGroup();
                String str2 = settings.locationText;
                composer2.startReplaceGroup(931458106);
                boolean zChanged8 = (i2 & 14) == 4 | (i2 & 112) == 32;
                Object objRememberedValue10 = composer2.rememberedValue();
                if (zChanged8 || objRememberedValue10 == composerCompanion.getEmpty()) {
                    objRememberedValue10 = new SettingChangeLambda(onSettingsChange, settings, 1);
                    composer2.updateRememberedValue(objRememberedValue10);
                }
                composer2.endReplaceGroup();
                // Same flag layout as the weather row, with locationText as the edited value.
                watermarkCheckboxWithOptionalField("地点", z7, function12, str2, (Function1) objRememberedValue10, "请输入地点", composer2, 196614);
                boolean z8 = settings.showRemark;
                composer2.startReplaceGroup(931466808);
                boolean zChanged9 = (i2 & 14) == 4 | (i2 & 112) == 32;
                Object objRememberedValue11 = composer2.rememberedValue();
                if (zChanged9 || objRememberedValue11 == composerCompanion.getEmpty()) {
                    objRememberedValue11 = new SettingChangeLambda(onSettingsChange, settings, 2);
                    composer2.updateRememberedValue(objRememberedValue11);
                }
                composer2.endReplaceGroup();
                Function1 function13 = (Function1) objRememberedValue11;
                String str3 = settings.remarkText;
                composer2.startReplaceGroup(931471320);
                boolean zChanged10 = (i2 & 14) == 4 | (i2 & 112) == 32;
                Object objRememberedValue12 = composer2.rememberedValue();
                if (zChanged10 || objRememberedValue12 == composerCompanion.getEmpty()) {
                    objRememberedValue12 = new SettingChangeLambda(onSettingsChange, settings, 3);
                    composer2.updateRememberedValue(objRememberedValue12);
                }
                composer2.endReplaceGroup();
                // Same flag layout again, editing remarkText.
                watermarkCheckboxWithOptionalField("备注", z8, function13, str3, (Function1) objRememberedValue12, "请输入备注", composer2, 196614);
            }
            // Closing the conditional group is handed to MiscUtils.endGroupAndCheckTrace.
            // traceEventEnd runs only when it returns true.
            if (MiscUtils.endGroupAndCheckTrace(composer2)) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when no restart scope is needed. Otherwise the scope gets a
        // block that reruns the editor with the same arguments and the original flags i.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer2.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new CanalTextInputUpdateScope(settings, onSettingsChange, modifier, i, 6));
        }
    }

    /**
     * Draws one watermark option row. It starts with a checkbox bound to z and function1. When z
     * is true, a weighted text input follows, bound to str2 and function12 and given str3, which
     * callers fill with a prompt string. When z is false, the label str follows in the small body
     * style instead. The label is therefore visible only while the option is unchecked.
     */
    public static final void watermarkCheckboxWithOptionalField(String str, boolean z, Function1 function1, String str2, Function1 function12, String str3, Composer composer, int i) {
        TextStyle captionStyle;
        final Composer composer2 = composer.startRestartGroup(-1679937650);
        // Uses the same three-bits-per-parameter scheme as the editor, extended to six slots.
        // Masks 6, 48, 384, 3072, 24576 and 196608 cover parameters 0 through 5.
        int i2 = (i & 6) == 0 ? i | (composer2.changed(str) ? 4 : 2) : i;
        if ((i & 48) == 0) {
            i2 |= composer2.changed(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer2.changedInstance(function1) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer2.changed(str2) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer2.changedInstance(function12) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= composer2.changed(str3) ? 131072 : 65536;
        }
        // 74899 is 1+2+16+128+1024+8192+65536: the force bit plus the low state bit of all six
        // slots. Matching 74898 means every argument is same or static and nothing is forced, so
        // the row may be skipped.
        if ((i2 & 74899) == 74898 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1679937650, i2, -1, "com.caldatia.ls_map_android.ui.mark.WatermarkCheckboxWithOptionalField (PhotoCaptureSettings.kt:251)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // This function takes no modifier, so the row's modifier is built from
            // Modifier.Companion.
            Modifier fillWidthModifier = companion.then(androidx.compose.foundation.layout.c.a);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement arrangementSpec = Arrangement.INSTANCE;
            // Children sit 4 dp apart and are centered vertically.
            MeasurePolicy measurePolicyMeasureRow = RowLayout.measureRow(SpaceDistribution.spacedBy(Dp.constructor_impl(4)), centerVertically, composer2, 54);
            int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer2, fillWidthModifier);
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            Function0 constructor = companion3.getConstructor();
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            Composer rowComposer = Updater.constructor_impl(composer2);
            ComposableFunction2 rowUpdate = ComposeNodeUpdater.updateRow(companion3, rowComposer, measurePolicyMeasureRow, rowComposer, currentCompositionLocalMap);
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), compoundKeyHash)) {
                MiscUtils.updateAndApply(compoundKeyHash, rowComposer, compoundKeyHash, rowUpdate);
            }
            Updater.set_impl_2(rowComposer, rowModifier, companion3.getSetModifier());
            // The flags are derived by shifting. (i2 >> 3) & 14 moves z's bits from slot 1 to slot
            // 0, and (i2 >> 3) & 112 moves function1's bits from slot 2 to slot 1, so the checkbox
            // reuses this row's comparison results. 384 sets the third slot's bits for the fixed
            // third argument.
            SettingCheckboxKt.SettingCheckbox(z, function1, androidx.compose.foundation.layout.a.j(companion, Dp.constructor_impl(0)), false, null, composer2, ((i2 >> 3) & 14) | 384 | ((i2 >> 3) & 112));
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // Each branch has its own replace group key, so switching z swaps the input and the
            // label without reusing the other branch's slots.
            if (z) {
                composer2.startReplaceGroup(1594327196);
                // Weight 1 with fill true makes the input take all the width left after the
                // checkbox.
                Modifier modifierWeight = rowScopeInstance.weight(companion, 1.0f, true);
                // Worked flags: (i2 >> 9) & 14 moves str2 from slot 3 to slot 0. (i2 >> 9) & 112
                // moves function12 from slot 4 to slot 1. (i2 >> 6) & 7168 moves str3 from slot 5
                // to slot 3. 1572864, which is 3 << 19, marks the literal true in slot 6 as
                // static.
                MarkFormStyleKt.CompactOutlinedTextInput(str2, function12, modifierWeight, str3, false, false, true, 0, null, null, composer2, ((i2 >> 9) & 112) | ((i2 >> 9) & 14) | 1572864 | ((i2 >> 6) & 7168), 944);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(1594608769);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
                }
                Typography typography = (Typography) composer2.consume(TypographyKt.getLocalTypography());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                captionStyle = typography.getBodySmall();
                // The label takes the same weight, so it fills the space the input would use. i2 &
                // 14 passes on the label's own comparison bits.
                TextComposables.text(str, rowScopeInstance.weight(companion, 1.0f, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer2, i2 & 14, 0, 65532);
                composer2.endReplaceGroup();
            }
            composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer2.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart block carries all six arguments and the original flags, so a rerun sees
            // the same inputs.
            scopeUpdateScopeEndRestartGroup.updateScope(new WatermarkCheckboxUpdateLambda(str, z, function1, str2, function12, str3, i));
        }
    }

    /**
     * Draws a plain watermark option row: a checkbox bound to z and function1, then the label str
     * in the small body style, spaced 2 dp apart. Unlike watermarkCheckboxWithOptionalField, the
     * label stays visible whether or not the box is checked.
     */
    public static final void watermarkSettingCheckbox(String str, boolean z, Function1 function1, Composer composer, int i) {
        final Composer composer2 = composer.startRestartGroup(352586105);
        int i2 = (i & 6) == 0 ? i | (composer2.changed(str) ? 4 : 2) : i;
        if ((i & 48) == 0) {
            i2 |= composer2.changed(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer2.changedInstance(function1) ? 256 : 128;
        }
        // Same three-slot skip test as the editor: 147 masks the force bit and each slot's low
        // bit, and 146 means nothing changed.
        if ((i2 & 147) == 146 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(352586105, i2, -1, "com.caldatia.ls_map_android.ui.mark.WatermarkSettingCheckbox (PhotoCaptureSettings.kt:228)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillWidthModifier = companion.then(androidx.compose.foundation.layout.c.a);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement arrangementSpec = Arrangement.INSTANCE;
            MeasurePolicy measurePolicyMeasureRow = RowLayout.measureRow(SpaceDistribution.spacedBy(Dp.constructor_impl(2)), centerVertically, composer2, 54);
            int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer2, fillWidthModifier);
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            Function0 constructor = companion3.getConstructor();
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            Composer rowComposer = Updater.constructor_impl(composer2);
            ComposableFunction2 rowUpdate = ComposeNodeUpdater.updateRow(companion3, rowComposer, measurePolicyMeasureRow, rowComposer, currentCompositionLocalMap);
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), compoundKeyHash)) {
                MiscUtils.updateAndApply(compoundKeyHash, rowComposer, compoundKeyHash, rowUpdate);
            }
            Updater.set_impl_2(rowComposer, rowModifier, companion3.getSetModifier());
            // Same shifts as in the optional-field row. z's bits move from slot 1 to slot 0 and
            // function1's from slot 2 to slot 1, with 384 for the fixed third argument.
            SettingCheckboxKt.SettingCheckbox(z, function1, androidx.compose.foundation.layout.a.j(companion, Dp.constructor_impl(0)), false, null, composer2, ((i2 >> 3) & 14) | 384 | ((i2 >> 3) & 112));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
            }
            Typography typography = (Typography) composer2.consume(TypographyKt.getLocalTypography());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // i2 & 14 passes on the label's comparison bits, so the text is recompared only when
            // str's state is unknown.
            TextComposables.text(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.getBodySmall(), composer2, i2 & 14, 0, 65534);
            composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer2.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Reruns this function with the composer handed in and i | 1. The force bit keeps the
            // rerun from being skipped, and updateChangedFlags adjusts the remaining bits for the
            // restart.
            scopeUpdateScopeEndRestartGroup.updateScope((restartComposer, ignored) -> { watermarkSettingCheckbox(str, z, function1, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }
}
