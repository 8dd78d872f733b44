/*
 * Body of a navigation destination that shows the survey tasks screen. It reads an activeOnly flag
 * and an optional task id from the back-stack entry's arguments. It then builds three callbacks,
 * for back, point action and opening a point, and keeps each in composer memory. Each callback is
 * rebuilt only when the inputs it captures change, and all three are passed with the task sync
 * object to SurveyTasksScreen.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class TaskRouteComposable implements Function4 {
    public final CoroutineScope $scope;
    public final MutableState $state;
    public final NavHostController $host;
    public final SurveyTaskSync $config;
    public final Context $context;

    public TaskRouteComposable(NavHostController navController, SurveyTaskSync surveyTaskSync, Context context, MutableState mutableState, CoroutineScope coroutineScope) {
        this.$config = surveyTaskSync;
        this.$host = navController;
        this.$scope = coroutineScope;
        this.$state = mutableState;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object receiver, Object entryValue, Object composerValue, Object changedValue) {
        // The receiver argument is ignored, and a wrong type in any of these three casts throws
        // ClassCastException.
        final NavBackStackEntry entry = (NavBackStackEntry) entryValue;
        final Composer composer = (Composer) composerValue;
        final int changed = ((Number) changedValue).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-823854306, changed, -1, "com.caldatia.ls_map_android.ui.navigation.AppNavGraph.<anonymous>.<anonymous>.<anonymous> (AppNavGraph.kt:1016)");
        }
        // Missing arguments, or arguments without the key, leave the flag false.
        boolean activeOnly = false;
        BaseBundle arguments = entry.getArguments();
        if (arguments != null) {
            if (arguments.getBoolean("activeOnly")) {
                activeOnly = true;
            }
        }
        Long taskId = null;
        BaseBundle taskArguments = entry.getArguments();
        if (taskArguments != null) {
            // Bundle.getLong returns 0 for a missing key, so only positive ids survive. taskId=42
            // becomes 42L, while an absent key or 0 leaves null.
            long id = taskArguments.getLong("taskId");
            if (id > 0L) {
                taskId = id;
            }
        }
        // Each replace group gives its remembered slot a fixed key. These three groups must keep
        // their order and keys, or rememberedValue would read another group's callback.
        composer.startReplaceGroup(1386698735);
        boolean hostChanged = composer.changedInstance(this.$host);
        Object backCallback = composer.rememberedValue();
        // The callback is rebuilt when the host instance changes or on first composition, when the
        // slot still holds the Empty sentinel.
        if (hostChanged || backCallback == Composer.Companion.getEmpty()) {
            backCallback = new PointCallback(this.$host, 5);
            composer.updateRememberedValue(backCallback);
        }
        Function0 onBack = (Function0) backCallback;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1386701231);
        // The non-short-circuit | makes every changed check run, and each check records its input
        // in the composer for the next comparison. With || a true result would stop the later
        // inputs from being recorded.
        boolean actionChanged = composer.changedInstance(this.$scope) | composer.changed(this.$state)
                | composer.changedInstance(this.$config) | composer.changedInstance(this.$host)
                | composer.changedInstance(this.$context);
        Object pointAction = composer.rememberedValue();
        if (actionChanged || pointAction == Composer.Companion.getEmpty()) {
            TaskPointAction taskPointAction =
                new TaskPointAction(this.$host, this.$config, this.$context, this.$state, this.$scope);
            composer.updateRememberedValue(taskPointAction);
            pointAction = taskPointAction;
        }
        Function2 onPointAction = (Function2) pointAction;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1386719998);
        boolean handlerChanged = composer.changedInstance(this.$config) | composer.changedInstance(this.$scope)
                | composer.changedInstance(this.$host) | composer.changedInstance(this.$context);
        Object openHandler = composer.rememberedValue();
        // The same rule applies to the open handler, but its state is not among the watched inputs
        // because this handler does not capture it.
        if (handlerChanged || openHandler == Composer.Companion.getEmpty()) {
            openHandler = new OpenTaskPointHandler(this.$config, this.$scope, this.$host, this.$context);
            composer.updateRememberedValue(openHandler);
        }
        Function2 openFunction = (Function2) openHandler;
        composer.endReplaceGroup();
        SurveyTasksScreenKt.SurveyTasksScreen(this.$config, activeOnly, taskId, onBack, onPointAction,
            openFunction, composer, 8);
        // The trace end call pairs with the start call made at the top under the same flag.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
