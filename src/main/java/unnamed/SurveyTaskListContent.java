/*
 * Two-argument composable lambda that renders a lazy column of survey task content with 5dp
 * spacing between items. The column's item builder is a SurveyTaskContent holding the navigator,
 * context, selected index, selected and expanded states, current point, task reply, task list and
 * coroutine scope; it is remembered and rebuilt only when one of its checked inputs changes.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import unnamed.Dp;

import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint;
import com.caldatia.ls_map_android.data.remote.SurveyTaskReply;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class SurveyTaskListContent implements ComposableFunction2 {
    public final Context $context;
    public final SurveyTaskSync $navigator;
    public final MutableState $selectedState;
    public final SurveyTaskReply $taskReply;
    public final SurveyTaskPoint $point;
    public final List $taskPoints;
    public final MutableState $expandedState;
    public final CoroutineScope $scope;
    public final MutableIntState $selectedIndex;

    public SurveyTaskListContent(SurveyTaskSync surveyTaskSync, Context context, MutableIntState selectedIndex, MutableState selectedState, MutableState expandedState, SurveyTaskPoint surveyTaskPoint, SurveyTaskReply surveyTaskReply, List taskPoints, CoroutineScope coroutineScope) {
        this.$taskReply = surveyTaskReply;
        this.$point = surveyTaskPoint;
        this.$taskPoints = taskPoints;
        this.$selectedState = selectedState;
        this.$expandedState = expandedState;
        this.$scope = coroutineScope;
        this.$context = context;
        this.$navigator = surveyTaskSync;
        this.$selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // Runs unless the low two flag bits equal 2 and the composer may skip: changed 2 may skip,
        // while 0, 1 or 3 always compose.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(87601756, changed, -1, "com.caldatia.ls_map_android.ui.task.SurveyTasksScreen.<anonymous>.<anonymous> (SurveyTasksScreen.kt:192)");
            }
            CenterArrangement center = SpaceDistribution.CENTER;
            // Items are spaced 5dp apart by this arrangement, which is passed to the column.
            SpacedAlignedArrangement spacing = SpaceDistribution.spacedBy(Dp.constructor_impl(5));
            composer.startReplaceGroup(-1887318277);
            // The non-short-circuit | makes every changed call run, so each slot is checked and
            // recorded; identity checks cover the reply, point, list, scope, context and
            // navigator, and value checks cover the selected and expanded states.
            boolean invalid = composer.changedInstance(this.$taskReply) | composer.changedInstance(this.$point) | composer.changedInstance(this.$taskPoints) | composer.changed(this.$selectedState) | composer.changed(this.$expandedState) | composer.changedInstance(this.$scope) | composer.changedInstance(this.$context) | composer.changedInstance(this.$navigator);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                // A new builder captures the current values and is stored for later compositions.
                remembered = new SurveyTaskContent(this.$navigator, this.$context, this.$selectedIndex, this.$selectedState, this.$expandedState, this.$point, this.$taskReply, this.$taskPoints, this.$scope);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            // Passes the spacing and the remembered item builder to the lazy column host.
            LazyColumnHost.render(null, null, null, spacing, null, null, false, (Function1) remembered, composer, 24576, 239);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // A skipped composition keeps the previous output of this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
