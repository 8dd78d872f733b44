/*
 * Renders one row of a lazy list of survey task points. It takes the point at the given index,
 * builds up to three remembered action handlers depending on the task status and answer state, and
 * passes them to SurveyPointRow, where a null handler stands for an unavailable action. The answer
 * handler exists only for status "active". The skip handler also needs answeredState to read
 * false. The save handler needs the point to have an answeredAt value and answeredState to read
 * false.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.caldatia.ls_map_android.data.remote.SurveyTask;
import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Four-argument item lambda that takes the item scope, the index, the composer and the changed
 * flags.
 */
public final class SurveyTaskItemContent extends Lambda<Object> implements QuadFunction {
    public final List $points;
    public final String $status;
    public final ComposableFunction2 $onAnswer;
    public final MutableState $answerState;
    public final SurveyTask $task;
    public final ComposableFunction2 $onSkip;
    public final MutableState $answeredState;
    public final MutableState $notesState;
    public final CoroutineScope $scope;
    public final SurveyTaskSync $api;
    public final MutableState $dialogState;
    public final MutableIntState $pageIndexState;

    public SurveyTaskItemContent(List points, String status, ComposableFunction2 onAnswer, MutableState answerState, SurveyTask surveyTask, ComposableFunction2 onSkip, MutableState answeredState, MutableState notesState, CoroutineScope coroutineScope, SurveyTaskSync surveyTaskSync, MutableState dialogState, MutableIntState pageIndexState) {
        super(4);
        this.$points = points;
        this.$status = status;
        this.$onAnswer = onAnswer;
        this.$answerState = answerState;
        this.$task = surveyTask;
        this.$onSkip = onSkip;
        this.$answeredState = answeredState;
        this.$notesState = notesState;
        this.$scope = coroutineScope;
        this.$api = surveyTaskSync;
        this.$dialogState = dialogState;
        this.$pageIndexState = pageIndexState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        // Flags for the scope (mask 6) and the index (mask 48) are filled in when the caller left
        // them unknown: 4 or 32 mean changed, 2 or 16 mean unchanged.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((changedFlags & 48) == 0) {
            changedFlags |= composer.changed(index) ? 32 : 16;
        }
        // The row is skipped only when the mask 147 gives 146 and the composer is skipping. For
        // example, an unchanged scope (2), an unchanged index (16) and the caller's 128 bit, with
        // the force bit 1 clear, give 146.
        if ((changedFlags & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, changedFlags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
            }
            // get throws IndexOutOfBoundsException if the index is outside the list.
            SurveyTaskPoint surveyTaskPoint = (SurveyTaskPoint) this.$points.get(index);
            String str = this.$status;
            // Each conditional block sits in its own replace group, so the remembered handler
            // slots stay aligned whether or not a branch runs on a given recomposition.
            composer.startReplaceGroup(2086850800);
            composer.startReplaceGroup(-625416838);
            ActionHandler actionHandler = null;
            // areEqual treats a null status as not active, so no answer handler is built.
            if (Intrinsics.areEqual(str, "active")) {
                composer.startReplaceGroup(-625416074);
                // The non-short-circuit | makes every changed check run each time, which keeps the
                // composer's comparison slots in step; any true value forces a new handler.
                boolean invalid = composer.changed(this.$onAnswer) | composer.changed(this.$answerState) | composer.changedInstance(this.$task) | composer.changedInstance(surveyTaskPoint);
                Object remembered = composer.rememberedValue();
                // A new handler is built on first composition (empty slot) or when an input
                // changed; otherwise the remembered instance is reused, so the row sees a stable
                // handler.
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    remembered = new AnswerPointAction(this.$onAnswer, this.$task, surveyTaskPoint, this.$answerState);
                    composer.updateRememberedValue(remembered);
                }
                actionHandler = (ActionHandler) remembered;
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-625413285);
            ActionHandler actionHandler2;
            // Skip is offered only while the task is active and the answered state reads false.
            if (Intrinsics.areEqual(str, "active") && !SurveyTasksScreenKt.readBoolean(this.$answeredState)) {
                composer.startReplaceGroup(-625412242);
                boolean invalid = composer.changed(this.$onSkip) | composer.changedInstance(this.$task) | composer.changedInstance(surveyTaskPoint);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    remembered = new AnswerPointAction(1, this.$onSkip, this.$task, surveyTaskPoint);
                    composer.updateRememberedValue(remembered);
                }
                actionHandler2 = (ActionHandler) remembered;
                composer.endReplaceGroup();
            } else {
                actionHandler2 = null;
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-625408907);
            ActionHandler actionHandler3;
            // Save needs a recorded answeredAt on the point and the answered state reading false;
            // it does not depend on status.
            if (surveyTaskPoint.getAnsweredAt() != null && !SurveyTasksScreenKt.readBoolean(this.$answeredState)) {
                composer.startReplaceGroup(-625407678);
                // Seven inputs key this handler, and a change in any of them rebuilds it with the
                // current api, task, point, scope and states.
                boolean invalid = composer.changed(this.$answeredState) | composer.changed(this.$notesState) | composer.changedInstance(this.$scope) | composer.changedInstance(this.$api) | composer.changedInstance(this.$task) | composer.changedInstance(surveyTaskPoint) | composer.changed(this.$dialogState);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    remembered = new SurveyPointSaveAction(this.$api, this.$task, surveyTaskPoint, this.$dialogState, this.$pageIndexState, this.$scope, this.$answeredState, this.$notesState);
                    composer.updateRememberedValue(remembered);
                }
                actionHandler3 = (ActionHandler) remembered;
                composer.endReplaceGroup();
            } else {
                actionHandler3 = null;
            }
            composer.endReplaceGroup();
            // Null handlers are passed as they are, and the row receives 0 as its own changed
            // flags.
            SurveyTasksScreenKt.SurveyPointRow(surveyTaskPoint, actionHandler, actionHandler2, actionHandler3, composer, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
