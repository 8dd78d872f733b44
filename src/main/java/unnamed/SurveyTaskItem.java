/*
 * Draws one lazy-list item for a survey reply. The item shows a line with the author and creation
 * time, a line naming the template, and a centered row of previous and next buttons that page
 * through $items via $pageIndex. Both button actions are CounterAction objects kept in remembered
 * composition slots. Each button's enabled state is recomputed from the current page index on
 * every pass. The whole body is skipped when the flags show no change and the composer permits
 * skipping.
 */
package unnamed;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import com.caldatia.ls_map_android.data.remote.SurveyTaskReply;
import com.caldatia.ls_map_android.data.remote.SurveyTaskTemplate;

import java.util.List;

public final class SurveyTaskItem implements ComposeFunction3 {
    public final SurveyTaskReply $reply;
    public final SurveyTaskTemplate $template;
    public final List $items;
    public final MutableIntState $pageIndex;

    public SurveyTaskItem(SurveyTaskReply surveyTaskReply, SurveyTaskTemplate surveyTaskTemplate, List list, MutableIntState mutableIntState) {
        this.$reply = surveyTaskReply;
        this.$template = surveyTaskTemplate;
        this.$items = list;
        this.$pageIndex = mutableIntState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1799027650, intValue, -1, "com.caldatia.ls_map_android.ui.task.SurveyTasksScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SurveyTasksScreen.kt:198)");
            }
            SurveyTaskReply reply = this.$reply;
            // A null author name is dropped before joining, which leaves only the time and no
            // separator. The timestamp has 'T' replaced by a space and is cut to 19 characters;
            // for an ISO-style value this keeps the date and the time to the second.
            String str = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{reply.getAuthorName(), StringsKt.take(StringsKt.replace(reply.getCreatedAt(), 'T', ' ', false), 19)}), " · ", "", "", -1, "...", null);
            TextComposables.Text(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            SurveyTaskTemplate template = this.$template;
            String name;
            // Falls back to the template id when there is no template or the template has no name.
            // A null or blank id is shown as a fixed fallback text.
            if (template == null || (name = template.getName()) == null) {
                String templateId = reply.getTemplateId();
                if (templateId == null) {
                    templateId = "";
                }
                name = StringsKt.isBlank(templateId) ? "无模板" : templateId;
            }
            TextComposables.Text("调查模板：".concat(name), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            Modifier.Companion companion = Modifier.Companion;
            // The row arranges its children with SpaceDistribution.CENTER and aligns them to the
            // top.
            RowMeasurePolicy rowMeasurePolicy = RowLayout.rowMeasurePolicy(SpaceDistribution.CENTER, Alignment.Companion.getTop(), composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion composeUiNode = ComposeUiNode.Companion;
            Function0 constructor = composeUiNode.getConstructor();
            // A layout node can only be emitted with an applier present. The row's node is created
            // on first insertion and reused on later passes, and the endNode call below must close
            // it.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            ComposableFunction2 setCompositeKeyHash = ComposeNodeUpdater.setNodeValues(composeUiNode, updater, rowMeasurePolicy, updater, currentCompositionLocalMap);
            // The composite key hash is written only on insertion or when it differs from the
            // remembered value, so unchanged passes skip this update.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, updater, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(updater, modifierMaterializeModifier, composeUiNode.getSetModifier());
            composer.startReplaceGroup(-1632788642);
            Object rememberedPrevious = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            Object empty = composerCompanion.getEmpty();
            MutableIntState pageIndex = this.$pageIndex;
            // The Empty sentinel marks a slot with no value yet, so the action is built once and
            // stored. Because this remember has no key, it keeps the pageIndex captured on the
            // first pass.
            if (rememberedPrevious == empty) {
                rememberedPrevious = new CounterAction(pageIndex, 2);
                composer.updateRememberedValue(rememberedPrevious);
            }
            NodeFactory onPrevious = (NodeFactory) rememberedPrevious;
            composer.endReplaceGroup();
            // Previous is enabled only while the index is above 0.
            ComposableTextButton.TextButton(onPrevious, null, pageIndex.getIntValue() > 0, null, null, null, ComposableLambdas.lambda9, composer, 805306374, 506);
            composer.startReplaceGroup(-1632785250);
            Object rememberedNext = composer.rememberedValue();
            if (rememberedNext == composerCompanion.getEmpty()) {
                rememberedNext = new CounterAction(pageIndex, 3);
                composer.updateRememberedValue(rememberedNext);
            }
            NodeFactory onNext = (NodeFactory) rememberedNext;
            composer.endReplaceGroup();
            // Next is enabled only while the index is below the last index of $items. For an empty
            // list that last index is -1, so the button stays disabled; with 3 items it turns off
            // at index 2.
            ComposableTextButton.TextButton(onNext, null, pageIndex.getIntValue() < CollectionsKt.getLastIndex(this.$items), null, null, null, ComposableLambdas.lambda10, composer, 805306374, 506);
            // Closes the node opened by startReusableNode. Both replace groups for the actions
            // open and close inside it.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
