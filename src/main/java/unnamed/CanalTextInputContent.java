/*
 * Compose body for a canal picker: a column with a text field bound to queryState and, below it, a
 * height-bounded scrollable column of canal entries built from the project's canals and their
 * nested nodes. When the query is not blank, entries are filtered to those whose name contains the
 * trimmed query, ignoring case, plus every entry on the id path above such a match. Each remaining
 * entry becomes an indented text button whose click handler wraps onSelect, the entry and
 * selectedState. If no entries remain, a message is shown instead, worded by whether a project is
 * set.
 */
package unnamed;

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

import com.caldatia.ls_map_android.data.remote.SurveyCanal;
import com.caldatia.ls_map_android.data.remote.SurveyProjectConfig;

import java.util.ArrayList;
import java.util.Collections;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import java.util.Iterator;
import java.util.List;

/**
 * The captured project, query and selection states and the selection callback are read on every
 * composition.
 */
public final class CanalTextInputContent implements ComposableFunction2 {
    public final SurveyProjectConfig $project;
    public final MutableState<String> $queryState;
    public final MutableState $selectedState;
    public final ComposableFunction1 $onSelect;

    public CanalTextInputContent(SurveyProjectConfig surveyProjectConfig, MutableState<String> mutableState, ComposableFunction1 function1, MutableState mutableState2) {
        this.$project = surveyProjectConfig;
        this.$queryState = mutableState;
        this.$onSelect = function1;
        this.$selectedState = mutableState2;
    }

    @Override // unnamed.ComposableFunction2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the low two bits of i equal 2, the caller reported no changed inputs; only then,
        // and only if the composer allows skipping, is the whole body skipped through
        // skipToGroupEnd.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1175256067, i, -1, "com.caldatia.ls_map_android.ui.mark.CanalTextInput.<anonymous> (SurveyProjectUi.kt:45)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Measure policy for the outer column, stacking children from the start with start
            // alignment.
            MeasurePolicy measurePolicy = ColumnLayoutFactory.columnMeasurePolicy(SpaceDistribution.START, Alignment.Companion.getStart(), composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // Node emission must run in this order: start a reusable node, create it on first
            // insertion or reuse it afterwards, then set measure policy, composition locals, key
            // hash and modifier. The matching endNode calls close the nodes at the end.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composer);
            ComposableFunction2 keyHashSetter = ComposeNodeUpdater.setPolicyAndLocals(companion2, composerConstructor_impl, measurePolicy, composerConstructor_impl, currentCompositionLocalMap);
            // The composite key hash is written only on first insertion or when the remembered
            // hash differs, which avoids a write on every recomposition.
            if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, keyHashSetter);
            }
            Updater.set_impl_2(composerConstructor_impl, materializeModifier, companion2.getSetModifier());
            final MutableState<String> mutableState = this.$queryState;
            String queryText = mutableState.getValue();
            // Remembers the text field's change handler. It is created only when the slot is
            // empty, so later recompositions hand the field the same instance.
            composer.startReplaceGroup(1981703055);
            Object objRememberedValue = composer.rememberedValue();
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new StateSetterAction(mutableState, 28);
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endReplaceGroup();
            // Shows the current query with the shared label lambda; typing goes through the
            // remembered handler into queryState.
            OutlinedTextFieldKt.OutlinedTextField(queryText, (Function1) objRememberedValue, null, false, false, null, (Function2) ComposableSingletons.inputLabel, null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 1572912, 0, 0, 8388540);
            SurveyProjectConfig surveyProjectConfig = this.$project;
            // A missing project and a null canal list both become an empty list, so the loop below
            // produces no entries.
            Iterable canals = surveyProjectConfig != null ? surveyProjectConfig.getCanals() : null;
            List emptyList = Collections.emptyList();
            if (canals == null) {
                canals = emptyList;
            }
            String query = mutableState.getValue();
            Intrinsics.checkNotNullParameter(query, "query");
            ArrayList canalChoices = new ArrayList();
            for (SurveyCanal canal : (Iterable<SurveyCanal>) canals) {
                // The path "/" + id becomes the canal entry's id and the prefix handed to
                // collectCanalNodes, which appends the canal's nodes right after it; a null node
                // list is treated as empty.
                String path = "/" + canal.getId();
                canalChoices.add(new SurveyCanalChoice(0, path, canal.getName(), ""));
                List nodes = canal.getNodes();
                if (nodes == null) {
                    nodes = emptyList;
                }
                // Adds the canal's nodes below the canal entry
                MapUiUtils.collectCanalNodes(canalChoices, nodes, Collections.singletonList(canal.getName()), path);
            }
            // The blank check uses the raw query while matching uses the trimmed one, so a query
            // of only spaces leaves the list unfiltered.
            if (!StringsKt.isBlank(query)) {
                ArrayList matches = new ArrayList();
                int size = canalChoices.size();
                int index = 0;
                while (index < size) {
                    Object item = canalChoices.get(index);
                    index++;
                    // Case-insensitive substring match of the trimmed query against each entry
                    // name.
                    if (StringsKt.contains(((SurveyCanalChoice) item).name, StringsKt.trim((CharSequence) query).toString(), true)) {
                        matches.add(item);
                    }
                }
                // Keeps every entry that is a match or lies on the path above a match
                ArrayList visibleChoices = new ArrayList();
                int choiceCount = canalChoices.size();
                int choiceIndex = 0;
                while (choiceIndex < choiceCount) {
                    Object item = canalChoices.get(choiceIndex);
                    choiceIndex++;
                    SurveyCanalChoice candidate = (SurveyCanalChoice) item;
                    // With no matches nothing is kept, so the list ends up empty and the fallback
                    // message appears.
                    if (matches.isEmpty()) {
                        continue;
                    }
                    int matchCount = matches.size();
                    int matchIndex = 0;
                    while (matchIndex < matchCount) {
                        Object matchItem = matches.get(matchIndex);
                        matchIndex++;
                        SurveyCanalChoice match = (SurveyCanalChoice) matchItem;
                        // An entry survives if it is a match or a path ancestor of one. The "/"
                        // suffix keeps sibling ids apart: a match "/5/12" keeps "/5" but not
                        // "/51". Survivors keep their original order, and the break stops an entry
                        // from being added twice.
                        if (Intrinsics.areEqual(match.id, candidate.id) || StringsKt.startsWith(match.id, candidate.id + "/", false)) {
                            visibleChoices.add(item);
                            break;
                        }
                    }
                }
                canalChoices = visibleChoices;
            }
            // Inner list column: c.h is given 0 and 320 dp, and a remembered scroll state starting
            // at 0 makes the column scroll vertically.
            Modifier listModifier = ComparatorUtils.verticalScroll(androidx.compose.foundation.layout.c.h(companion, 0.0f, Dp.constructor_impl(320), 1), ScrollKt.rememberScrollState(0, composer, 0, 1));
            MeasurePolicy measurePolicy2 = ColumnLayoutFactory.columnMeasurePolicy(SpaceDistribution.START, Alignment.Companion.getStart(), composer, 0);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer, listModifier);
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
            Composer composerConstructor_impl2 = Updater.constructor_impl(composer);
            ComposableFunction2 keyHashSetter2 = ComposeNodeUpdater.setPolicyAndLocals(companion2, composerConstructor_impl2, measurePolicy2, composerConstructor_impl2, currentCompositionLocalMap2);
            if (composerConstructor_impl2.getInserting() || !Intrinsics.areEqual(composerConstructor_impl2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                MiscUtils.updateAndApply(currentCompositeKeyHash2, composerConstructor_impl2, currentCompositeKeyHash2, keyHashSetter2);
            }
            // Sets the inner node's modifier and opens the replace group for the empty-list
            // message, which is closed right after it.
            MiscUtils.setModifierAndStartGroup(companion2, composerConstructor_impl2, materializeModifier2, composer, 1413408117);
            if (canalChoices.isEmpty()) {
                // The message text depends only on whether a project is set.
                TextComposables.text(surveyProjectConfig == null ? "未选择勘测项目，可手动输入" : "暂无匹配渠道，可手动输入", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }
            composer.endReplaceGroup();
            // A separate replace group around the entry loop lets the number of entries change
            // between compositions.
            composer.startReplaceGroup(1413411347);
            Iterator it = canalChoices.iterator();
            while (it.hasNext()) {
                SurveyCanalChoice surveyCanalChoice = (SurveyCanalChoice) it.next();
                int i2 = surveyCanalChoice.depth;
                // z is true only for entries below the top level and is passed as the third
                // argument of textButton.
                boolean z = i2 > 0;
                // Indentation grows by 12 dp per depth level: depth 2 passes 24 dp as the first
                // value to a.n.
                Modifier indentModifier = androidx.compose.foundation.layout.a.n(Modifier.Companion, Dp.constructor_impl(i2 * 12), 0.0f, 0.0f, 0.0f, 14);
                composer.startReplaceGroup(-1878811805);
                final ComposableFunction1 function1 = this.$onSelect;
                // The non-short-circuit | makes both changed checks run every time, keeping the
                // composer's slot reads in step. The click handler is rebuilt when onSelect or the
                // entry changes, or on first composition; otherwise the remembered handler is
                // reused.
                boolean zChanged = composer.changed(function1) | composer.changed(surveyCanalChoice);
                Object objRememberedValue2 = composer.rememberedValue();
                if (zChanged || objRememberedValue2 == Composer.Companion.getEmpty()) {
                    objRememberedValue2 = new ClosureSwitch(23, function1, surveyCanalChoice, this.$selectedState);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                composer.endReplaceGroup();
                // The button content is a remembered composable lambda built from the entry.
                ComposableTextButton.textButton((NodeFactory) objRememberedValue2, indentModifier, z, null, null, null, ComposableLambdaKt.rememberComposableLambda(-730147415, true, new ComposeLambdaAdapter2(surveyCanalChoice, 4), composer, 54), composer, 805306368, 504);
            }
            composer.endReplaceGroup();
            // The first endNode closes the inner list column and the second closes the outer
            // column.
            composer.endNode();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
