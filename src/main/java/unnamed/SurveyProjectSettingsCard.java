/*
 * Composable body of a settings card, run with the card's ColumnScope as receiver, that lays out a
 * padded column: a title, a text button that opens a dropdown, the dropdown itself, a submit
 * button and an optional error line, then a scrollable summary when a project config is present.
 * The expanded, loading and error-message states are shared with the caller: the remembered
 * actions and the dropdown content receive them, and this body reads them on each composition to
 * decide what is shown and whether submit is enabled. The submit action survives recompositions
 * and is rebuilt only when one of its keyed inputs changes. Group start and end calls come in
 * matched pairs on every path, as Compose requires.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.content.SharedPreferences;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.Dp;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.caldatia.ls_map_android.data.remote.SurveyProjectConfig;

import kotlinx.coroutines.CoroutineScope;

public final class SurveyProjectSettingsCard implements ComposeFunction3 {
    public final MutableState $dialogState;
    public final MutableState $expandedState;
    public final SharedPreferences $kv;
    /**
     * Can be null; a null id keeps the submit button disabled.
     */
    public final Long $projectId;
    public final MutableState $errorMessageState;
    public final Gson $gson;
    public final MutableState $loadingState;
    public final CoroutineScope $scope;
    public final MutableState $sessionState;
    /**
     * Can be null, in which case the summary column is left out.
     */
    public final SurveyProjectConfig $projectConfig;

    public SurveyProjectSettingsCard(CoroutineScope scope, Long projectId, MutableState dialogState, SharedPreferences sharedPreferences, Gson gson, MutableState sessionState, SurveyProjectConfig surveyProjectConfig, MutableState expandedState, MutableState loadingState, MutableState errorMessageState) {
        this.$scope = scope;
        this.$projectId = projectId;
        this.$dialogState = dialogState;
        this.$kv = sharedPreferences;
        this.$gson = gson;
        this.$sessionState = sessionState;
        this.$projectConfig = surveyProjectConfig;
        this.$expandedState = expandedState;
        this.$loadingState = loadingState;
        this.$errorMessageState = errorMessageState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        ColumnScope Card = (ColumnScope) receiver;
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        Intrinsics.checkNotNullParameter(Card, "$this$Card");
        // Skips only when the masked flags equal 16 and the composer allows skipping: changed 16
        // gives 16 and may skip, while 17 gives 17 and always recomposes.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2028815674, changed, -1, "com.caldatia.ls_map_android.ui.settings.SurveyProjectSettings.<anonymous> (SurveyProjectSettings.kt:58)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The outer column gets a 16dp padding value.
            Modifier paddedModifier = androidx.compose.foundation.layout.a.j(companion, Dp.constructor_impl(16));
            MeasurePolicy measurePolicyColumn = ColumnLayoutFactory.create(SpaceDistribution.START, Alignment.Companion.getStart(), composer, 0);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // A missing applier is reported before any node work starts.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first insertion a new layout node is created; on recomposition the existing node
            // is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updaterComposer = Updater.constructor_impl(composer);
            ComposableFunction2 keyHashSetter = ComposeNodeUpdater.update(companion2, updaterComposer, measurePolicyColumn, updaterComposer, currentCompositionLocalMap);
            // The composite key hash is written only when inserting or when the remembered value
            // differs, so an unchanged hash causes no update.
            if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), compositeKeyHash)) {
                MiscUtils.updateAndApply(compositeKeyHash, updaterComposer, compositeKeyHash, keyHashSetter);
            }
            // The materialized modifier is applied after the measure policy and locals, through
            // the node's modifier setter.
            Updater.set_impl_2(updaterComposer, materializedModifier, companion2.getSetModifier());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
            }
            // Typography comes from the LocalTypography composition local, so the title follows
            // the surrounding theme's titleMedium style.
            Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Card title, meaning survey project.
            TextComposables.Text("勘测项目", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.getTitleMedium(), composer, 6, 0, 65534);
            composer.startReplaceGroup(-740057656);
            Object rememberedExpand = composer.rememberedValue();
            Composer.Companion companion3 = Composer.Companion;
            // Created only when the slot is empty, so the same open action survives every
            // recomposition; its variant 2 acts on $expandedState.
            if (rememberedExpand == companion3.getEmpty()) {
                rememberedExpand = new StateResetAction(this.$expandedState, 2);
                composer.updateRememberedValue(rememberedExpand);
            }
            NodeFactory expandAction = (NodeFactory) rememberedExpand;
            composer.endReplaceGroup();
            // Text button whose click runs the open action and whose label is built from the
            // project config by variant 3 of ComposeLambdaAdapter2.
            ComposableTextButton.textButton(expandAction, null, false, null, null, null, ComposableLambdaKt.rememberComposableLambda(866408569, true, new ComposeLambdaAdapter2(this.$projectConfig, 3), composer, 54), composer, 805306374, 510);
            // Reading the state value during composition means a later change recomposes this
            // body, which shows or hides the dropdown.
            boolean expanded = (Boolean) this.$expandedState.getValue();
            composer.startReplaceGroup(-740053751);
            Object rememberedDismiss = composer.rememberedValue();
            // The dismiss action is remembered the same way, as variant 3 on the same expanded
            // state.
            if (rememberedDismiss == companion3.getEmpty()) {
                rememberedDismiss = new StateResetAction(this.$expandedState, 3);
                composer.updateRememberedValue(rememberedDismiss);
            }
            NodeFactory dismissAction = (NodeFactory) rememberedDismiss;
            composer.endReplaceGroup();
            // Dropdown shown while expanded is true; its content is a ScreenMenuLambda holding the
            // dialog state, preferences, expanded state and session state.
            PopupContent.show(expanded, dismissAction, null, 0L, null, null, null, 0L, 0.0f, 0.0f, ComposableLambdaKt.rememberComposableLambda(1649560801, true, new ScreenMenuLambda(this.$dialogState, this.$kv, this.$expandedState, this.$sessionState), composer, 54), composer, 48, 48);
            composer.startReplaceGroup(-740037808);
            // The non-short-circuit | makes every changed call run, since each one compares and
            // records its own slot; the submit action is rebuilt when the scope, project id,
            // dialog state, preferences, Gson or session state differ from the last composition.
            boolean invalid = composer.changedInstance(this.$scope) | composer.changed(this.$projectId) | composer.changed(this.$dialogState) | composer.changedInstance(this.$kv) | composer.changedInstance(this.$gson) | composer.changed(this.$sessionState);
            Object rememberedSubmit = composer.rememberedValue();
            if (invalid || rememberedSubmit == companion3.getEmpty()) {
                // A new submit action is built from the current captured inputs and stored for
                // later compositions.
                rememberedSubmit = new LineSwapAction(this.$scope, this.$projectId, this.$kv, this.$gson, this.$loadingState, this.$errorMessageState, this.$dialogState, this.$sessionState);
                composer.updateRememberedValue(rememberedSubmit);
            }
            NodeFactory submitAction = (NodeFactory) rememberedSubmit;
            composer.endReplaceGroup();
            // Enabled only when not loading and a project id exists: loading false with id 5
            // enables it, while loading true or a null id disables it; the label follows
            // $loadingState through variant 1 of LoadingStateLambda.
            ButtonKt.Button((Function0) submitAction, null, (((Boolean) this.$loadingState.getValue()).booleanValue() || this.$projectId == null) ? false : true, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(485226540, true, new LoadingStateLambda(this.$loadingState, 1), composer, 54), composer, 805306368, 506);
            composer.startReplaceGroup(-740034079);
            // Error text appears only for a non-empty message, so an empty string hides it; the
            // state must hold a string, not null.
            if (((String) this.$errorMessageState.getValue()).length() > 0) {
                String value = (String) this.$errorMessageState.getValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
                }
                // The error color is taken from the Error token of the theme's color scheme at
                // composition time.
                long errorColor = ColorSchemeKt.getValue(ColorSchemeKeyTokens.Error, composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                TextComposables.Text(value, null, errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-740030752);
            SurveyProjectConfig surveyProjectConfig = this.$projectConfig;
            // The summary is composed only when a config exists; a null config leaves just the
            // controls above.
            if (surveyProjectConfig != null) {
                // The inner column scrolls vertically with a scroll state remembered from initial
                // position 0.
                Modifier scrollingModifier = ComparatorUtils.verticalScroll(androidx.compose.foundation.layout.c.h(companion, 0.0f, Dp.constructor_impl(200), 1), ScrollKt.rememberScrollState(0, composer, 0, 1));
                MeasurePolicy measurePolicyColumn2 = ColumnLayoutFactory.create(SpaceDistribution.START, Alignment.Companion.getStart(), composer, 0);
                int compositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                Modifier materializedModifier2 = ComposedModifierKt.materializeModifier(composer, scrollingModifier);
                Function0 constructor2 = companion2.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor2);
                } else {
                    composer.useNode();
                }
                Composer updaterComposer2 = Updater.constructor_impl(composer);
                ComposableFunction2 keyHashSetter2 = ComposeNodeUpdater.update(companion2, updaterComposer2, measurePolicyColumn2, updaterComposer2, currentCompositionLocalMap2);
                if (updaterComposer2.getInserting() || !Intrinsics.areEqual(updaterComposer2.rememberedValue(), compositeKeyHash2)) {
                    MiscUtils.updateAndApply(compositeKeyHash2, updaterComposer2, compositeKeyHash2, keyHashSetter2);
                }
                Updater.set_impl_2(updaterComposer2, materializedModifier2, companion2.getSetModifier());
                // Canal names, then building names, each joined with the ideographic comma after
                // its label.
                TextComposables.Text(MiscUtils.concat("渠系：", ListUtils2.joinToString(surveyProjectConfig.getCanalNames(), "、", null, null, null, 62)), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                TextComposables.Text(MiscUtils.concat("建筑物：", ListUtils2.joinToString(surveyProjectConfig.getBuildingNames(), "、", null, null, null, 62)), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                // Gson returns null when the template package has no templates member, which leads
                // to the placeholder text below.
                JsonArray asJsonArray = surveyProjectConfig.getTemplatePackage().getAsJsonArray("templates");
                composer.startReplaceGroup(-1829047922);
                String templateNames;
                if (asJsonArray == null) {
                    templateNames = null;
                } else {
                    composer.startReplaceGroup(-1829047364);
                    // The mapper that turns each template element into text is remembered once,
                    // since it captures only a fixed int.
                    Object rememberedMapper = composer.rememberedValue();
                    if (rememberedMapper == companion3.getEmpty()) {
                        rememberedMapper = new FeatureMapper(17);
                        composer.updateRememberedValue(rememberedMapper);
                    }
                    Function1 templateMapper = (Function1) rememberedMapper;
                    composer.endReplaceGroup();
                    // Template names are joined with the same separator, using the mapper on each
                    // element.
                    templateNames = ListUtils2.joinToString(asJsonArray, "、", null, null, templateMapper, 30);
                }
                composer.endReplaceGroup();
                // Example: with no templates member the label is followed by the word for none; a
                // three-template array shows the three mapped names joined.
                TextComposables.Text("调查表模板：" + (templateNames == null ? "暂无" : templateNames), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                // The config revision number is combined with its label.
                TextComposables.Text(CoreUtils.concatIntString(surveyProjectConfig.getRevision(), "配置版本："), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                // Closes the inner scrollable column.
                composer.endNode();
            }
            // Trace end pairs with the trace start at the top of the non-skipping branch.
            if (MiscUtils.endGroupAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
