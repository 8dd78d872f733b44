/*
 * Wraps the survey tasks screen content in a SurfaceHost surface. Unless Compose skips the group,
 * it builds a remembered composable lambda around a SurveyTasksScreenContent that receives all
 * eight captured values unchanged. That lambda becomes the surface's content, and a 2 dp value is
 * passed among the other arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.Dp;

import kotlinx.coroutines.CoroutineScope;

public final class SurveyTasksScreenContent2 implements ComposableFunction2 {
    public final MutableState visible;
    public final Function0<Object> onClick;
    public final SurveyTaskSync viewModel;
    public final MutableState showDialog;
    public final MutableState selectedId;
    public final CoroutineScope scope;
    public final MutableState listState;
    /**
     * enabled is the only plain value captured; the rest are state holders, a callback, the view
     * model or the scope, all forwarded as they are.
     */
    public final boolean enabled;

    public SurveyTasksScreenContent2(MutableState visible, Function0<Object> onClick, SurveyTaskSync viewModel, MutableState showDialog, MutableState selectedId, CoroutineScope scope, MutableState listState, boolean enabled) {
        this.visible = visible;
        this.onClick = onClick;
        this.viewModel = viewModel;
        this.showDialog = showDialog;
        this.selectedId = selectedId;
        this.scope = scope;
        this.listState = listState;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1996155896, intValue, -1, "com.caldatia.ls_map_android.ui.task.SurveyTasksScreen.<anonymous> (SurveyTasksScreen.kt:86)");
            }
            // rememberComposableLambda under key -1290800285 keeps one lambda instance across
            // recompositions and swaps in the new SurveyTasksScreenContent block each time. The
            // inner content therefore sees the latest captured states, and the surface does not
            // receive a new content lambda on every pass.
            SurfaceHost.surface(null, null, 0L, 0L, Dp.constructor_impl(2), 0.0f, null, ComposableLambdaKt.rememberComposableLambda(-1290800285, true, new SurveyTasksScreenContent(visible, onClick, viewModel, showDialog, selectedId, scope, listState, enabled), composer, 54), composer, 12607488, 111);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
