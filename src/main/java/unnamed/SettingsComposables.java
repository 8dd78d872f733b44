/*
 * Compose UI for a settings screen. SettingsScreen lays out a column with a heading, the survey
 * project settings, two cards fed by SettingsViewModel state, a weighted spacer and an outlined
 * button at the bottom; InfoRow shows a label and a bold value side by side; SwitchSetting shows a
 * title and a description beside a Switch. Each function follows the restart-group pattern: it
 * derives change bits for its parameters, skips when nothing changed, otherwise emits layout
 * nodes, and registers a restart lambda that calls itself again with the same arguments.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import unnamed.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import unnamed.Dp;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;
import com.caldatia.ls_map_android.ui.settings.SettingsViewModel;

/**
 * Composables of the settings screen.
 */
public abstract class SettingsComposables {

    /**
     * Bits 1-3 of i describe modifier and bits 4-6 describe markingVm; a slot whose bits are zero
     * is compared here and gets 4 or 32 when changed, 2 or 16 when not.
     */
    public static final void SettingsScreen(Modifier modifier, MarkingViewModel markingVm, Composer composer, int i) {
        int i2;
        // The group key identifies this call site so the composer can match it across
        // recompositions.
        Composer composerStartRestartGroup = composer.startRestartGroup(-1432755617);
        if ((i & 6) == 0) {
            i2 = (composerStartRestartGroup.changed(modifier) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(markingVm) ? 32 : 16;
        }
        // 19 keeps bit 0 and the low "same" bit of each slot, and 18 means not forced with both
        // unchanged. Example: i = 0 with modifier and markingVm both unchanged gives i2 = 2 | 16 =
        // 18, so the body is skipped when the composer allows it.
        if ((i2 & 19) == 18 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            // Tracing only records this call while a trace is active; it has no effect on layout.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1432755617, i2, -1, "com.caldatia.ls_map_android.ui.settings.SettingsScreen (SettingsScreen.kt:16)");
            }
            Context context = (Context) composerStartRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Factory passed to viewModel; it is only used when the store has no SettingsViewModel
            // yet.
            ViewModelFactory viewModelFactory = new ViewModelFactory(context, 4);
            // The replaceable group brackets the view model lookup so it is replaced as a unit.
            composerStartRestartGroup.startReplaceableGroup(1729797275);
            ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerStartRestartGroup, 6);
            // Fails fast when the screen is composed outside any ViewModelStoreOwner.
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Uses the owner's default creation extras when it offers them, and empty extras
            // otherwise.
            CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // Returns the SettingsViewModel already held by the owner's store, or creates one with
            // the factory.
            ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), current, null, viewModelFactory, extras, composerStartRestartGroup, 0, 0);
            composerStartRestartGroup.endReplaceableGroup();
            SettingsViewModel settingsViewModel = (SettingsViewModel) viewModel;
            // Collected into a Compose State that both cards below read.
            State settingsState = InteropHelpers.collectAsStateWithLifecycle(settingsViewModel.getState(), composerStartRestartGroup);
            Modifier paddedModifier = androidx.compose.foundation.layout.a.j(modifier.then(androidx.compose.foundation.layout.c.c), Dp.constructor_impl(24));
            // Column policy: children are stacked from the start of the vertical axis and aligned
            // to the start edge.
            MeasurePolicy columnPolicy = ColumnLayoutFactory.create(SpaceDistribution.START, Alignment.Companion.getStart(), composerStartRestartGroup, 0);
            // The hash, the local map and the materialized modifier are gathered before the node
            // is opened because they are applied to it right after.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, paddedModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // A missing applier means this is not running inside a UI composition, and
            // invalidApplier reports that.
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            // On first composition the column node is created; afterwards the existing node is
            // reused.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composerStartRestartGroup);
            PairCallback keyHashSetter = ComposeNodeUpdater.applyColumn(companion, nodeComposer, columnPolicy, nodeComposer, currentCompositionLocalMap);
            // The key hash is written only when the node is new or the remembered hash differs, so
            // recompositions where it is unchanged skip the update.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, keyHashSetter);
            }
            Updater.set_impl_2(nodeComposer, modifierMaterializeModifier, companion.getSetModifier());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
            }
            // Reads the current theme typography so the heading can use its headlineSmall style.
            Typography typeScale = (Typography) composerStartRestartGroup.consume(TypographyKt.getLocalTypography());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Screen heading; the trailing flag values select which optional parameters keep their
            // defaults.
            TextComposables.text("设置", androidx.compose.foundation.layout.a.n(Modifier.Companion, 0.0f, 0.0f, 0.0f, Dp.constructor_impl(24), 7), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typeScale.getHeadlineSmall(), composerStartRestartGroup, 54, 0, 65532);
            // Shifting i2 right by 3 moves markingVm's bits (4-6) into bits 1-3, the slot a
            // single-argument child expects, and & 14 keeps only those bits.
            int i4 = i2 >> 3;
            SurveyProjectSettingsKt.SurveyProjectSettings(markingVm, composerStartRestartGroup, i4 & 14);
            Modifier fillWidth = Modifier.Companion.then(androidx.compose.foundation.layout.c.a);
            float cardPadding = 8;
            // Both cards share full width and the same vertical spacing; their content lambdas are
            // remembered under fixed keys and capture the view model or the collected state.
            androidx.compose.material3.CardKt.Card(androidx.compose.foundation.layout.a.l(fillWidth, 0.0f, Dp.constructor_impl(cardPadding), 1), null, null, null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1349669001, true, new SettingsCardContent(settingsViewModel, settingsState), composerStartRestartGroup, 54), composerStartRestartGroup, 196614, 30);
            androidx.compose.material3.CardKt.Card(androidx.compose.foundation.layout.a.l(Modifier.Companion.then(androidx.compose.foundation.layout.c.a), 0.0f, Dp.constructor_impl(cardPadding), 1), null, null, null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(658652320, true, new AboutCardContent(settingsState), composerStartRestartGroup, 54), composerStartRestartGroup, 196614, 30);
            if (!(1.0f > 0.0d)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            // Weight 1 with fill makes the spacer take all the height left in the column, which
            // pushes the button to the bottom.
            ComparatorUtils.spacer(Modifier.Companion.then(new LayoutWeightElement(1.0f, true)), composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceGroup(-1658761429);
            // The non-short-circuit | makes both changedInstance calls run and record their slots
            // on every pass.
            boolean changed = composerStartRestartGroup.changedInstance(settingsViewModel) | composerStartRestartGroup.changedInstance(context);
            Object remembered = composerStartRestartGroup.rememberedValue();
            // The click action is rebuilt only on first composition or when the view model or
            // context instance changes, so the button otherwise keeps the same handler.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActionAdapter(28, settingsViewModel, context);
                composerStartRestartGroup.updateRememberedValue(remembered);
            }
            ActionHandler onClick = (ActionHandler) remembered;
            composerStartRestartGroup.endReplaceGroup();
            // The label comes from a shared composable singleton, and the handler is the
            // remembered action.
            ButtonKt.OutlinedButton((Function0) onClick, Modifier.Companion.then(androidx.compose.foundation.layout.c.a), false, null, null, null, null, null, null, (Function3) ComposableSingletonLambda.settingsClearCacheLabel, composerStartRestartGroup, 805306416, 508);
            // Closes the column node opened above; each startReusableNode needs a matching
            // endNode.
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when this group has no recompose scope to update, and then
        // no restart lambda is registered.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart lambda calls the function again with the same arguments and sets bit 0,
            // which forces the body to run instead of skipping.
            scopeUpdateScopeEndRestartGroup.updateScope((c, n) -> { SettingsScreen(modifier, markingVm, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Same bit layout as SettingsScreen: str is in bits 1-3 and str2 in bits 4-6, both compared by
     * equals.
     */
    public static final void InfoRow(String str, String str2, Composer composer, int i) {
        int i2;
        Composer composerStartRestartGroup = composer.startRestartGroup(-335719576);
        if ((i & 6) == 0) {
            i2 = (composerStartRestartGroup.changed(str) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerStartRestartGroup.changed(str2) ? 32 : 16;
        }
        // Skips only when the call is not forced and both strings report unchanged (2 and 16).
        if ((i2 & 19) == 18 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-335719576, i2, -1, "com.caldatia.ls_map_android.ui.settings.InfoRow (SettingsScreen.kt:147)");
            }
            Modifier paddedModifier = androidx.compose.foundation.layout.a.l(Modifier.Companion.then(androidx.compose.foundation.layout.c.a), 0.0f, Dp.constructor_impl(8), 1);
            // Children are placed with SPACED_BY spacing and aligned to the top.
            MeasurePolicy rowPolicy = RowLayout.create(SpaceDistribution.SPACED_BY, Alignment.Companion.getTop(), composerStartRestartGroup, 6);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, paddedModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composerStartRestartGroup);
            PairCallback keyHashSetter = ComposeNodeUpdater.applyRow(companion, nodeComposer, rowPolicy, nodeComposer, currentCompositionLocalMap);
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, keyHashSetter);
            }
            Updater.set_impl_2(nodeComposer, modifierMaterializeModifier, companion.getSetModifier());
            TextStyle textStyle = TypographyKt.getValue(TypographyKeyTokens.BodyMedium, composerStartRestartGroup, 6);
            // Label text in the OnSurfaceVariant color; i2 & 14 forwards str's change bits as the
            // text's first-parameter bits.
            TextComposables.text(str, null, ColorSchemeKt.getValue(ColorSchemeKeyTokens.OnSurfaceVariant, composerStartRestartGroup, 6), 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerStartRestartGroup, i2 & 14, 0, 65530);
            TextStyle textStyle2 = TypographyKt.getValue(TypographyKeyTokens.BodyMedium, composerStartRestartGroup, 6);
            // Value text in bold; (i2 >> 3) & 14 moves str2's bits down to the first-parameter
            // slot. Example: a changed str2 sets 32, which becomes 4.
            TextComposables.text(str2, null, 0L, 0L, FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, textStyle2, composerStartRestartGroup, ((i2 >> 3) & 14) | 196608, 0, 65502);
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Re-invokes with the same strings and bit 0 set, so the restarted call does not skip.
            scopeUpdateScopeEndRestartGroup.updateScope((c, n) -> { InfoRow(str, str2, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Only z and function1 are parameters, but the flags reserve the two lowest slots for the
     * fixed title and description literals, so z sits at bits 7-9 and function1 at bits 10-12.
     */
    public static final void SwitchSetting(boolean z, ValueCallback function1, Composer composer, int i) {
        int i2;
        // Throws at once when function1 is null, before any group is started.
        Intrinsics.checkNotNullParameter(function1, "onCheckedChange");
        Composer composerStartRestartGroup = composer.startRestartGroup(1394251969);
        if ((i & 6) == 0) {
            // The literal is compared with changed like a parameter; because it is a constant, it
            // reports unchanged after the first composition.
            i2 = (composerStartRestartGroup.changed("日志记录") ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerStartRestartGroup.changed("默认开启。写入本机日志文件，可能含路径与错误栈，排查问题后可关闭") ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerStartRestartGroup.changed(z) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(function1) ? 2048 : 1024;
        }
        // 1171 selects bit 0 plus the low bit of each of the four slots, and 1170 means not forced
        // with all four unchanged. Example: 2 | 16 | 128 | 1024 = 1170.
        if ((i2 & 1171) == 1170 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1394251969, i2, -1, "com.caldatia.ls_map_android.ui.settings.SwitchSetting (SettingsScreen.kt:122)");
            }
            Modifier rowModifier = Modifier.Companion.then(androidx.compose.foundation.layout.c.a);
            Arrangement.Horizontal spacing = SpaceDistribution.SPACED_BY;
            Alignment.Companion companion = Alignment.Companion;
            // Outer row policy: children are centered vertically.
            MeasurePolicy rowPolicy = RowLayout.create(spacing, companion.getCenterVertically(), composerStartRestartGroup, 54);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, rowModifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer rowComposer = Updater.constructor_impl(composerStartRestartGroup);
            PairCallback rowKeyHashSetter = ComposeNodeUpdater.applyRow(companion2, rowComposer, rowPolicy, rowComposer, currentCompositionLocalMap);
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, rowComposer, currentCompositeKeyHash, rowKeyHashSetter);
            }
            Updater.set_impl_2(rowComposer, modifierMaterializeModifier, companion2.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Weight 1 with fill gives the text column all the row width not taken by the switch.
            Modifier modifierWeight = rowScope.weight(Modifier.Companion, 1.0f, true);
            MeasurePolicy columnPolicy = ColumnLayoutFactory.create(SpaceDistribution.START, companion.getStart(), composerStartRestartGroup, 0);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier2 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierWeight);
            Function0 constructor2 = companion2.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // A second node nested inside the row, opened the same way as the row itself.
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor2);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer columnComposer = Updater.constructor_impl(composerStartRestartGroup);
            PairCallback columnKeyHashSetter = ComposeNodeUpdater.applyColumn(companion2, columnComposer, columnPolicy, columnComposer, currentCompositionLocalMap2);
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                MiscUtils.updateAndApply(currentCompositeKeyHash2, columnComposer, currentCompositeKeyHash2, columnKeyHashSetter);
            }
            Updater.set_impl_2(columnComposer, modifierMaterializeModifier2, companion2.getSetModifier());
            // Title text; i2 & 14 forwards the title slot's bits.
            TextComposables.text("日志记录", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TypographyKt.getValue(TypographyKeyTokens.TitleMedium, composerStartRestartGroup, 6), composerStartRestartGroup, i2 & 14, 0, 65534);
            TextStyle textStyle = TypographyKt.getValue(TypographyKeyTokens.BodySmall, composerStartRestartGroup, 6);
            // Description in OnSurfaceVariant with BodySmall; (i2 >> 3) & 14 forwards the
            // description slot's bits.
            TextComposables.text("默认开启。写入本机日志文件，可能含路径与错误栈，排查问题后可关闭", null, ColorSchemeKt.getValue(ColorSchemeKeyTokens.OnSurfaceVariant, composerStartRestartGroup, 6), 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerStartRestartGroup, (i2 >> 3) & 14, 0, 65530);
            // Closes the text column, so the Switch below becomes the row's second child.
            composerStartRestartGroup.endNode();
            // (i2 >> 6) & 126 moves the z and function1 slots (bits 7-12) down to bits 1-6,
            // matching Switch's first two parameters. Example: a changed z sets 256, which becomes
            // 4.
            SwitchKt.Switch(z, (Function1) function1, null, null, false, null, null, composerStartRestartGroup, (i2 >> 6) & 126, 124);
            // Closes the outer row.
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Restarts through ScopedRecomposeAction with the same z, function1 and flags.
            scopeUpdateScopeEndRestartGroup.updateScope((Function2) new ScopedRecomposeAction(z, function1, i, 1));
        }
    }
}
