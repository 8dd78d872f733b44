/*
 * Serves as one of two Kotlin callbacks chosen by branch. Branch 0 registers the app's navigation
 * destinations on a NavGraphBuilder, and branch 1 turns a tap offset on the camera preview into a
 * focus-and-metering request. Each constructor fixes the branch and fills the same ten fields, so
 * a field's real type depends on the branch and its name may fit only one of them; invoke casts
 * each field back to the type its constructor accepted. In the tap branch, a shared focus marker
 * state is set to FOCUSING first. A StateSetter built over that same state is then handed to the
 * chosen camera path as its Boolean completion callback.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.TextureView;

import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.view.CameraController;
import androidx.camera.view.PreviewView;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.geometry.Offset;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class MapNavGraphLambda implements Function1<Object, Object> {
    /**
     * Set to 0 by the navigation-graph constructor and 1 by the camera-tap constructor. invoke
     * treats any value other than 0 as the tap path.
     */
    public final int branch;
    public final Object navController;
    public final Object tapHandler;
    public final Object mapState;
    public final Object repository;
    public final Object pendingTaps;
    public final MutableState focusState;
    public final Object tapCounter;
    public final Object cameraStates;
    public final Object viewModel;
    public final Object scope;

    /**
     * In the navigation branch, repository holds the NavHostController, tapCounter the Context,
     * cameraStates the Map and navController the NodeFactory. All of them are only forwarded to
     * destination content lambdas.
     */
    public MapNavGraphLambda(NodeFactory navController, Function1<Object, Object> tapHandler, SurveyTaskSync mapState, NavHostController repository, Set pendingTaps, MutableState focusState, Context tapCounter, Map cameraStates, MarkingViewModel viewModel, CoroutineScope scope) {
        this.branch = 0;
        this.navController = navController;
        this.tapHandler = tapHandler;
        this.mapState = mapState;
        this.repository = repository;
        this.pendingTaps = pendingTaps;
        this.focusState = focusState;
        this.tapCounter = tapCounter;
        this.cameraStates = cameraStates;
        this.viewModel = viewModel;
        this.scope = scope;
    }

    /**
     * In the tap branch, navController holds the AuxCamera2Controller, tapHandler the
     * CameraController and mapState the callback Executor. focusState and repository are boolean
     * states that block taps, and pendingTaps holds the focus marker. tapCounter counts taps,
     * cameraStates holds the selected CameraBackend, viewModel the TextureView and scope the
     * PreviewView.
     */
    public MapNavGraphLambda(AuxCamera2Controller navController, CameraController tapHandler, Executor mapState, MutableState focusState, MutableState repository, MutableState pendingTaps, MutableIntState tapCounter, MutableState cameraStates, MutableState viewModel, MutableState scope) {
        this.branch = 1;
        this.navController = navController;
        this.tapHandler = tapHandler;
        this.mapState = mapState;
        this.focusState = focusState;
        this.repository = repository;
        this.pendingTaps = pendingTaps;
        this.tapCounter = tapCounter;
        this.cameraStates = cameraStates;
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                int i = 0;
                NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
                // The builder is the NavHost receiver, and a null one fails here before any
                // destination is added.
                Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
                NodeFactory nodeFactory = (NodeFactory) this.navController;
                Function1<Object, Object> function1 = (Function1<Object, Object>) this.tapHandler;
                SurveyTaskSync surveyTaskSync = (SurveyTaskSync) this.mapState;
                NavHostController navController = (NavHostController) this.repository;
                Set set = (Set) this.pendingTaps;
                MutableState mutableState = (MutableState) this.focusState;
                Context context = (Context) this.tapCounter;
                Map map = (Map) this.cameraStates;
                MarkingViewModel markingViewModel2 = (MarkingViewModel) this.viewModel;
                CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
                // This route has no query arguments. Its content receives the node factory, tap
                // handler, task sync, nav controller, the set and the shared mutable state.
                MapEditUtils.addNavigationDestination$default(navGraphBuilder, "map", null, ComposableLambdaKt.composableLambdaInstance(-1751481903, true, new MapScreenComposable(nodeFactory, function1, surveyTaskSync, navController, set, mutableState)), 126);
                // Each {name} placeholder in a route pattern has a matching named argument. The
                // configurators here and below use indices 0 to 20, each exactly once.
                MapEditUtils.addNavigationDestination$default(navGraphBuilder, "map_tools?lat={lat}&lon={lon}&useMapsforge={useMapsforge}", CollectionsKt.listOf(new NamedNavArgument[]{MapUtils.createNavArgument("lat", new NavArgumentConfigurator(13)), MapUtils.createNavArgument("lon", new NavArgumentConfigurator(3)), MapUtils.createNavArgument("useMapsforge", new NavArgumentConfigurator(5))}), ComposableLambdaKt.composableLambdaInstance(1753457736, true, new MapRouteContent(navController, context)), 124);
                Context context2 = context;
                MarkingViewModel markingViewModel3 = markingViewModel2;
                // Point settings declare seven query arguments. Its content is the only one given
                // the cameraStates map, together with sync, context, view model and nav
                // controller.
                MapEditUtils.addNavigationDestination$default(navGraphBuilder, "point_setting?lat={lat}&lon={lon}&featureId={featureId}&templateId={templateId}&openCamera={openCamera}&taskId={taskId}&taskPointId={taskPointId}", CollectionsKt.listOf(new NamedNavArgument[]{MapUtils.createNavArgument("lat", new NavArgumentConfigurator(6)), MapUtils.createNavArgument("lon", new NavArgumentConfigurator(7)), MapUtils.createNavArgument("featureId", new NavArgumentConfigurator(8)), MapUtils.createNavArgument("templateId", new NavArgumentConfigurator(9)), MapUtils.createNavArgument("openCamera", new NavArgumentConfigurator(10)), MapUtils.createNavArgument("taskId", new NavArgumentConfigurator(11)), MapUtils.createNavArgument("taskPointId", new NavArgumentConfigurator(12))}), ComposableLambdaKt.composableLambdaInstance(-394943095, true, new SurveyRouteContent(map, surveyTaskSync, context2, markingViewModel3, navController)), 124);
                // Line and polygon settings declare the same three arguments and differ only in
                // the content lambda they register.
                MapEditUtils.addNavigationDestination$default(navGraphBuilder, "line_setting?points={points}&featureId={featureId}&openCamera={openCamera}", CollectionsKt.listOf(new NamedNavArgument[]{MapUtils.createNavArgument("points", new NavArgumentConfigurator(14)), MapUtils.createNavArgument("featureId", new NavArgumentConfigurator(15)), MapUtils.createNavArgument("openCamera", new NavArgumentConfigurator(16))}), ComposableLambdaKt.composableLambdaInstance(1751623370, true, new MapLineScreen(context2, markingViewModel3, navController)), 124);
                MapEditUtils.addNavigationDestination$default(navGraphBuilder, "polygon_setting?points={points}&featureId={featureId}&openCamera={openCamera}", CollectionsKt.listOf(new NamedNavArgument[]{MapUtils.createNavArgument("points", new NavArgumentConfigurator(17)), MapUtils.createNavArgument("featureId", new NavArgumentConfigurator(18)), MapUtils.createNavArgument("openCamera", new NavArgumentConfigurator(19))}), ComposableLambdaKt.composableLambdaInstance(-396777461, true, new SurveyMapRoute(context2, markingViewModel3, navController)), 124);
                // The camera, template list and template editor destinations receive only the view
                // model and the nav controller.
                MapEditUtils.addNavigationDestination$default(navGraphBuilder, "marking_camera?mode={mode}", CollectionsKt.listOf(MapUtils.createNavArgument("mode", new NavArgumentConfigurator(20))), ComposableLambdaKt.composableLambdaInstance(1749789004, true, new MarkingCameraRoute(markingViewModel3, navController)), 124);
                MapEditUtils.addNavigationDestination$default(navGraphBuilder, "template_list?entry={entry}", CollectionsKt.listOf(MapUtils.createNavArgument("entry", new NavArgumentConfigurator(i))), ComposableLambdaKt.composableLambdaInstance(-398611827, true, new TemplateListRoute(markingViewModel3, navController)), 124);
                MapEditUtils.addNavigationDestination$default(navGraphBuilder, "template_editor?templateId={templateId}", CollectionsKt.listOf(MapUtils.createNavArgument("templateId", new NavArgumentConfigurator(1))), ComposableLambdaKt.composableLambdaInstance(1747954638, true, new TemplateScreenContent(markingViewModel3, navController)), 124);
                // Destinations without arguments pass null instead of a list, along with a
                // different defaults mask.
                MapEditUtils.addNavigationDestination$default(navGraphBuilder, "current_data", null, ComposableLambdaKt.composableLambdaInstance(-400446193, true, new CurrentDataRoute(navController)), 126);
                // user_info reuses a shared singleton lambda, so it captures none of this
                // callback's values.
                MapEditUtils.addNavigationDestination$default(navGraphBuilder, "user_info", null, ComposableSingletons7.topBarSlot, 126);
                // my_tasks is the only destination given the coroutine scope. It also gets the
                // shared mutable state that the map route receives.
                MapEditUtils.addNavigationDestination$default(navGraphBuilder, "my_tasks?activeOnly={activeOnly}&taskId={taskId}", CollectionsKt.listOf(new NamedNavArgument[]{MapUtils.createNavArgument("activeOnly", new NavArgumentConfigurator(2)), MapUtils.createNavArgument("taskId", new NavArgumentConfigurator(4))}), ComposableLambdaKt.composableLambdaInstance(-823854306, true, new TaskRouteComposable(navController, surveyTaskSync, context2, mutableState, coroutineScope2)), 124);
                MapEditUtils.addNavigationDestination$default(navGraphBuilder, "settings", null, ComposableLambdaKt.composableLambdaInstance(1322712159, true, new SettingsRoute(markingViewModel3)), 126);
                return Unit.INSTANCE;
            default:
                Offset offset = (Offset) obj;
                // The offset is a packed long, and the unpacked x and y serve as view coordinates
                // for both camera paths.
                long unbox_impl = OffsetBits.unbox_impl(offset);
                float x_impl = OffsetBits.getX_impl(unbox_impl);
                float y_impl = OffsetBits.getY_impl(unbox_impl);
                // A tap is ignored entirely while either blocking state is true, and then neither
                // the marker nor the counter changes.
                if (!((Boolean) this.focusState.getValue()).booleanValue() && !((Boolean) ((MutableState) this.repository).getValue()).booleanValue()) {
                    MutableState mutableState3 = (MutableState) this.pendingTaps;
                    MutableState mutableState4 = (MutableState) this.cameraStates;
                    MutableState mutableState5 = (MutableState) this.viewModel;
                    // The marker is set at the tap point before any camera call, so FOCUSING is
                    // shown even if the request later fails. The tap count is raised right after.
                    mutableState3.setValue(new FocusState3(x_impl, y_impl, FocusStatus.FOCUSING));
                    ((MutableIntState) this.tapCounter).setIntValue(((MutableIntState) this.tapCounter).getIntValue() + 1);
                    // Camera2Hidden routes through the auxiliary Camera2 controller, and every
                    // other backend goes through CameraX.
                    if (((CameraBackend) mutableState4.getValue()) == CameraBackend.Camera2Hidden) {
                        TextureView textureView = (TextureView) mutableState5.getValue();
                        // Width and height come from the TextureView when present, else from the
                        // PreviewView, else they stay 0. For example, a null TextureView and a
                        // 1080-wide PreviewView give i2 = 1080.
                        int i2 = 0;
                        if (textureView != null) {
                            i2 = textureView.getWidth();
                        } else {
                            PreviewView previewView2 = (PreviewView) ((MutableState) this.scope).getValue();
                            if (previewView2 != null) {
                                i2 = previewView2.getWidth();
                            }
                        }
                        int i3 = 0;
                        if (textureView != null) {
                            i3 = textureView.getHeight();
                        } else {
                            PreviewView previewView3 = (PreviewView) ((MutableState) this.scope).getValue();
                            if (previewView3 != null) {
                                i3 = previewView3.getHeight();
                            }
                        }
                        StateSetter stateSetter = new StateSetter((MutableState) this.pendingTaps, 10);
                        AuxCamera2Controller auxCamera2Controller = (AuxCamera2Controller) this.navController;
                        auxCamera2Controller.getClass();
                        Handler handler = auxCamera2Controller.handler;
                        // Without a handler the focus request is not posted, and the completion
                        // runs on callbackExecutor instead.
                        if (handler == null) {
                            auxCamera2Controller.callbackExecutor.execute(new BooleanCallbackRunner(stateSetter, 3));
                        } else {
                            // The focus work is posted to the controller's handler with the tap
                            // point and view size, and it reports through stateSetter.
                            handler.post(new PreviewTapRunnable(x_impl, y_impl, i2, i3, auxCamera2Controller, stateSetter));
                        }
                    } else {
                        PreviewView previewView4 = (PreviewView) ((MutableState) this.scope).getValue();
                        // Without a PreviewView no request can be made. The marker keeps its
                        // coordinates and switches to FAILED, while a null marker stays null.
                        if (previewView4 == null) {
                            MutableState mutableState6 = (MutableState) this.pendingTaps;
                            FocusState3 focusState3 = (FocusState3) mutableState6.getValue();
                            mutableState6.setValue(focusState3 != null ? new FocusState3(focusState3.x, focusState3.y, FocusStatus.FAILED) : null);
                        } else {
                            StateSetter stateSetter2 = new StateSetter((MutableState) this.pendingTaps, 12);
                            CameraController cameraBinder2 = (CameraController) this.tapHandler;
                            Intrinsics.checkNotNullParameter(cameraBinder2, "cameraController");
                            // CameraController must be used from the main thread, and this check
                            // throws otherwise before the camera control is read.
                            Threads.checkMainThread();
                            CameraControl cameraControl = cameraBinder2.getCameraControl();
                            // When no camera control is available yet, false is reported at once.
                            if (cameraControl == null) {
                                stateSetter2.invoke(Boolean.FALSE);
                            } else {
                                Executor executor = (Executor) this.mapState;
                                // The PreviewView's factory turns the view coordinates into a
                                // metering point with size 0.15.
                                MeteringPoint focusPoint = previewView4.getMeteringPointFactory().createPoint(x_impl, y_impl, 0.15f);
                                FocusMeteringAction.Builder focusMeteringBuilder = new FocusMeteringAction.Builder(focusPoint, 3);
                                // The focus and metering action is cancelled automatically three
                                // seconds after it starts.
                                focusMeteringBuilder.setAutoCancelDuration(3, TimeUnit.SECONDS);
                                FocusMeteringAction focusMeteringBuilder2 = focusMeteringBuilder.build();
                                Object result;
                                // A synchronous throw from startFocusAndMetering becomes a failure
                                // value, so a throw ends in reporting false just as a missing
                                // control does.
                                try {
                                    result = cameraControl.startFocusAndMetering(focusMeteringBuilder2);
                                } catch (Throwable e) {
                                    result = ResultUtils.createFailure(e);
                                }
                                if (!(result instanceof FailureResult)) {
                                    ListenableFuture resultValue = (ListenableFuture) result;
                                    // On success, the future's listener runs on the captured
                                    // executor and hands the setter and the future to the dispatch
                                    // runnable. The outcome is therefore reported once the camera
                                    // finishes.
                                    resultValue.addListener(new DispatchRunnable(6, stateSetter2, resultValue), executor);
                                } else {
                                    stateSetter2.invoke(Boolean.FALSE);
                                }
                            }
                        }
                    }
                }
                // Every tap path returns Unit, whether the tap was ignored, failed early or
                // started a request.
                return Unit.INSTANCE;
        }
    }
}
