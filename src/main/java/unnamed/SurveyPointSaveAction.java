/*
 * Zero-argument action. Each invoke builds a fresh SurveyPointSaveCoroutine from the captured task
 * objects, label state and index state, then hands it to SurveyTasksScreenKt.fetchTaskDetail along
 * with the coroutine scope and the status and type states, and returns Unit. invoke itself sets no
 * state; any effect comes from fetchTaskDetail and the coroutine it receives.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.caldatia.ls_map_android.data.remote.SurveyTask;
import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SurveyPointSaveAction implements ActionHandler {
    public final CoroutineScope $coroutineScope;
    public final MutableIntState $index$delegate;
    public final SurveyTaskSync $pointName;
    public final SurveyTask $point;
    public final MutableState $type$delegate;
    public final MutableState $label$delegate;
    public final MutableState $status$delegate;
    public final SurveyTaskPoint $task;

    /**
     * Arguments are stored under the field names as they stand: $pointName holds the
     * SurveyTaskSync, $point the SurveyTask and $task the SurveyTaskPoint.
     */
    public SurveyPointSaveAction(SurveyTaskSync surveyTaskSync, SurveyTask surveyTask, SurveyTaskPoint surveyTaskPoint, MutableState mutableState, MutableIntState mutableIntState, CoroutineScope coroutineScope, MutableState mutableState2, MutableState mutableState3) {
        this.$pointName = surveyTaskSync;
        this.$point = surveyTask;
        this.$task = surveyTaskPoint;
        this.$label$delegate = mutableState;
        this.$index$delegate = mutableIntState;
        this.$coroutineScope = coroutineScope;
        this.$status$delegate = mutableState2;
        this.$type$delegate = mutableState3;
    }

    @Override // unnamed.ActionHandler
    public final Object invoke() {
        // Built anew on each call, so repeated invocations never share one coroutine instance. The
        // label and index states go to the coroutine, while the status and type states go straight
        // to fetchTaskDetail.
        SurveyPointSaveCoroutine surveyPointSaveCoroutine = new SurveyPointSaveCoroutine(this.$pointName, this.$point, this.$task, this.$label$delegate, this.$index$delegate, null);
        SurveyTasksScreenKt.fetchTaskDetail(this.$coroutineScope, this.$status$delegate, this.$type$delegate, surveyPointSaveCoroutine);
        return Unit.INSTANCE;
    }
}
