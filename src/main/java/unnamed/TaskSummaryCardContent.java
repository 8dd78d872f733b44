/*
 * Composes the body of a survey task summary card: a column holding a title row with a status
 * label, a second row with the sender and, for active or closed tasks, an answered count, plus for
 * those same tasks an element drawn by lu2.b. Each layout node is emitted by hand in one order:
 * check the applier, start a reusable node, create or reuse it, set its measure policy and
 * composition locals, refresh the composite key hash when needed, then set the modifier. The
 * status string decides both the label text and whether the count and the lower element appear.
 */
package unnamed;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import unnamed.TextOverflow;
import unnamed.Dp;

import com.caldatia.ls_map_android.data.remote.SurveyTask;

public final class TaskSummaryCardContent implements ComposableFunction2 {
    public final Modifier modifier;
    public final String status;
    public final float cornerRadius;
    public final SurveyTask surveyTask;

    public TaskSummaryCardContent(Modifier modifier, String status, float cornerRadius, SurveyTask surveyTask) {
        this.modifier = modifier;
        this.status = status;
        this.cornerRadius = cornerRadius;
        this.surveyTask = surveyTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number)obj2).intValue();

        // Composes unless the low two bits of changed equal 2 while the composer may skip; for
        // example changed = 2 with skipping on skips the whole card, while changed = 0 composes
        // it.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // Trace markers are emitted only while a trace is running, with the source location as
            // the label.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1403418860, changed, -1,
                    "com.caldatia.ls_map_android.ui.task.TaskSummaryCard.<anonymous> (SurveyTasksScreen.kt:231)"
                );
            }

            // The column takes the caller's modifier with the values 12 and 9 dp applied through
            // a.k.
            Modifier modifier = androidx.compose.foundation.layout.a.k(
                this.modifier,
                Dp.constructor_impl(12), Dp.constructor_impl(9)
            );

            // Children are stacked 5 dp apart and aligned to the start edge.
            Arrangement.HorizontalOrVertical verticalArrangement = Arrangements.spacedBy(Dp.constructor_impl(5));
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
            ColumnMeasurePolicy columnMeasurePolicy = ColumnLayoutFactory.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 6);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Creating a node needs an applier, so a missing one is reported before the node is
            // started.
            if (composer.getApplier() == null) ComposablesKt.invalidApplier();

            composer.startReusableNode();
            // A first composition creates the node; recomposition reuses the one already at this
            // position.
            if (composer.getInserting()) composer.createNode(constructor);
            else composer.useNode();

            Composer updater = Updater.constructor_impl(composer);

            ComposableFunction2 content = ComposeNodeUpdater.setColumnPolicy(
                ComposeUiNode.Companion,
                updater, columnMeasurePolicy, updater, localMap
            );

            // The composite key hash is written on insertion or when it differs from the
            // remembered one, so unchanged nodes skip this update.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                MiscUtils.updateAndApply(keyHash, updater, keyHash, content);
            }

            // The modifier is set last, after policy and locals, in the same order used for every
            // node here.
            Updater.set_impl_2(updater, materializedModifier, ComposeUiNode.Companion.getSetModifier());

            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            Modifier rowModifier = Modifier.Companion;

            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The title row spaces its children 8 dp apart and centers them vertically.
            Arrangement.HorizontalOrVertical spacedBy = Arrangements.spacedBy(Dp.constructor_impl(8));
            RowMeasurePolicy rowMeasurePolicy = RowLayout.rowMeasurePolicy(spacedBy, centerVertically, composer, 54);
            int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier2 = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 constructor2 = ComposeUiNode.Companion.getConstructor();

            if (composer.getApplier() == null) ComposablesKt.invalidApplier();
            composer.startReusableNode();
            if (composer.getInserting()) composer.createNode(constructor2);
            else composer.useNode();

            Composer updater2 = Updater.constructor_impl(composer);

            ComposableFunction2 content2 = ComposeNodeUpdater.setRowPolicy(
                ComposeUiNode.Companion,
                updater2, rowMeasurePolicy, updater2, localMap2
            );

            if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), keyHash2)) {
                MiscUtils.updateAndApply(keyHash2, updater2, keyHash2, content2);
            }

            Updater.set_impl_2(updater2, materializedModifier2, ComposeUiNode.Companion.getSetModifier());

            String title = surveyTask.getTitle();
            // Weight 1 with fill true lets the title take all width the status label leaves, and
            // long titles are ellipsized.
            Modifier weightedModifier = rowScopeInstance.weight(Modifier.Companion, 1.0F, true);
            TextStyle bodyStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleSmall();

            TextComposables.text(
                title, weightedModifier, 0L, 0L, null, 0L, null, 0L,
                TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 2, 0,
                bodyStyle, composer, 0, 3120, 55292
            );

            // Maps the raw status to its displayed label: pending to 待接受, active to 进行中, closed to
            // 已结束, rejected to 已拒绝, withdrawn to 已撤回, and any other value to 已更新. A null status
            // throws NullPointerException in this switch, so status must be non-null.
            String statusText = null;

            switch (status) {
                case "pending":
                    statusText = "待接受";
                    break;
                case "active":
                    statusText = "进行中";
                    break;
                case "closed":
                    statusText = "已结束";
                    break;
                case "rejected":
                    statusText = "已拒绝";
                    break;
                case "withdrawn":
                    statusText = "已撤回";
                    break;
                default:
                    statusText = "已更新";
                    break;
            }

            Modifier statusModifier = null;
            // The status label uses the theme's Primary color and the labelMedium style, with no
            // modifier.
            long primaryColor = ColorSchemeKt.getValue(ColorSchemeKeyTokens.Primary, composer, 6);
            TextStyle labelStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelMedium();

            TextComposables.text(
                statusText, statusModifier, primaryColor, 0L, null, 0L,
                null, 0L, 0, false, 0, 0, labelStyle,
                composer, 0, 0, 65530
            );

            // Closes the title row; the sender row that follows is its sibling inside the same
            // column.
            composer.endNode();

            Arrangement.HorizontalOrVertical spaceBetween = SpaceDistribution.SPACED_BY;
            // The second row uses fillElement with the SPACED_BY arrangement and top alignment,
            // and is built the same way as the title row.
            Modifier fillElement = androidx.compose.foundation.layout.c.a;

            Modifier secondRowModifier = Modifier.Companion.then(fillElement);
            Alignment.Vertical topAlignment = Alignment.Companion.getTop();
            RowMeasurePolicy secondPolicy = RowLayout.rowMeasurePolicy(spaceBetween, topAlignment, composer, 6);

            int keyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier3 = ComposedModifierKt.materializeModifier(composer, secondRowModifier);

            Function0 constructor3 = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) ComposablesKt.invalidApplier();

            composer.startReusableNode();
            if (composer.getInserting()) composer.createNode(constructor3);
            else composer.useNode();

            Composer updater3 = Updater.constructor_impl(composer);
            ComposableFunction2 content3 = ComposeNodeUpdater.setRowPolicy(
                ComposeUiNode.Companion, updater3, secondPolicy, updater3, localMap3);

            if (updater3.getInserting() || !Intrinsics.areEqual(updater3.rememberedValue(), keyHash3)) {
                MiscUtils.updateAndApply(keyHash3, updater3, keyHash3, content3);
            }

            Updater.set_impl_2(updater3, materializedModifier3, ComposeUiNode.Companion.getSetModifier());

            String sender = surveyTask.getSenderName();
            // The sender name is weighted like the title, tinted OnSurfaceVariant and ellipsized
            // if it runs long.
            Modifier senderModifier = rowScopeInstance.weight(Modifier.Companion, 1.0F, true);
            long onSurface = ColorSchemeKt.getValue(ColorSchemeKeyTokens.OnSurfaceVariant, composer, 6);
            TextStyle senderStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodySmall();

            TextComposables.text(
                sender, senderModifier, onSurface, 0L, null, 0L,
                null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(),
                false, 1, 0, senderStyle, composer, 0, 3120, 55288
            );

            // The replace group keeps the slot layout stable whether or not the count is shown.
            composer.startReplaceGroup(999240670);
            if (status.equals("active") || status.equals("closed")) {
                // For a task with 3 of 10 points answered this reads "3 / 10 已答复".
                String answerText = surveyTask.getAnsweredCount() + " / " + surveyTask.getPointCount() + " 已答复";
                Modifier noModifier = null;
                long noColor = 0L;

                TextComposables.text(
                    answerText, noModifier, noColor, 0L, null,
                    0L, null, 0L, 0, false, 0, 0,
                    MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelSmall(), composer, 0, 0, 65534
                );
            }
            composer.endReplaceGroup();
            // Closes the sender row.
            composer.endNode();

            // Only active and closed tasks get the element below; other statuses leave this group
            // empty.
            composer.startReplaceGroup(-1839200922);
            if (status.equals("active") || status.equals("closed")) {
                composer.startReplaceGroup(-1839197917);
                float corners = this.cornerRadius;
                // The ClampFractionFunction is remembered and rebuilt only when cornerRadius
                // changes or nothing is stored yet, so recompositions with the same value reuse
                // it.
                boolean cornersChanged = composer.changed(corners);
                Object cachedValue = composer.rememberedValue();

                if (cornersChanged || cachedValue == Composer.Companion.getEmpty()) {
                    cachedValue = new ClampFractionFunction(corners);
                    composer.updateRememberedValue(cachedValue);
                }

                Function0 cornerFunction = (Function0) cachedValue;
                composer.endReplaceGroup();

                Modifier progressModifier = Modifier.Companion.then(fillElement);
                // The element spans the width through fillElement and gets 4 dp passed through
                // c.f.
                Modifier padModifier = androidx.compose.foundation.layout.c.f(progressModifier, Dp.constructor_impl(4));

                // lu2.b receives the remembered function as its first argument and the padded
                // modifier as its second.
                lu2.b(
                    cornerFunction, padModifier, 0L, 0L, 0,
                    0.0F, null, composer, 48
                );
            }

            // Ends the trace section only when MiscUtils.endGroupAndCheckTrace reports one is in
            // progress.
            if (MiscUtils.endGroupAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and skipping is allowed, so the earlier output of this group is
            // kept.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
