/*
 * Suspend block that calls OsmMapViewKt.refreshSurvey with its captured map state, but only while
 * an active job id is set. create builds a fresh instance bound to the given continuation, sharing
 * every captured reference with this one. invoke builds that instance and runs its body at once.
 * The body never suspends: it rethrows a failed resume value, tests $activeJobId once and returns
 * Unit whether or not the refresh ran.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.caldatia.ls_map_android.ui.map.SurveyViewModel;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class SurveyRefreshAction extends SuspendBlock implements BinaryCallback {
    /**
     * A null value here makes the whole action do nothing.
     */
    public final MutableState $activeJobId;
    public final CoroutineScope $coroutineScope;
    public final MutableState $initialised;
    public final MutableState $featureType;
    public final List $buildingOverlays;
    public final Context $context;
    public final List $layers;
    public final Set $locked;
    public final SnapshotStateList $points;
    public final SnapshotStateList $lines;
    public final MutableState $mode;
    public final MutableState $featureToEdit;
    public final MutableState $loading;
    public final MutableState $boundsBox;
    public final MutableState $pitch;
    public final MutableState $clusterAnchor;
    public final State $zoomState;
    public final State $selectedTypeState;
    public final MutableState $screenWidthPx;
    public final MutableState $screenHeightPx;
    public final MutableState $scrollOffsetY;
    public final MutableState $scrollScale;
    /**
     * Held as a MutableState here, where FeatureTapHandler keeps its bearing as a read-only State.
     */
    public final MutableState $bearing;
    public final MutableState $selectedFeature;
    public final MutableState $geometry;
    public final MutableState $errorElevation;
    public final MutableState $drawingPolygon;
    public final MutableState $offlineSaved;
    public final MutableState $enabled;
    public final SurveyViewModel $viewModel;
    public final State $enabledState;

    /**
     * Passes arity 2 and the continuation to SuspendBlock; each argument is stored by reference in
     * the field of the same name.
     */
    public SurveyRefreshAction(MutableState activeJobId, CoroutineScope coroutineScope, MutableState initialised, MutableState featureType, List buildingOverlays, Context context, List layers, Set locked, SnapshotStateList points, SnapshotStateList lines, MutableState mode, MutableState featureToEdit, MutableState loading, MutableState boundsBox, MutableState pitch, MutableState clusterAnchor, State zoomState, State selectedTypeState, MutableState screenWidthPx, MutableState screenHeightPx, MutableState scrollOffsetY, MutableState scrollScale, MutableState bearing, MutableState selectedFeature, MutableState geometry, MutableState errorElevation, MutableState drawingPolygon, MutableState offlineSaved, MutableState enabled, SurveyViewModel surveyViewModel, State enabledState, Continuation continuation) {
        super(2, continuation);
        this.$activeJobId = activeJobId;
        this.$coroutineScope = coroutineScope;
        this.$initialised = initialised;
        this.$featureType = featureType;
        this.$buildingOverlays = buildingOverlays;
        this.$context = context;
        this.$layers = layers;
        this.$locked = locked;
        this.$points = points;
        this.$lines = lines;
        this.$mode = mode;
        this.$featureToEdit = featureToEdit;
        this.$loading = loading;
        this.$boundsBox = boundsBox;
        this.$pitch = pitch;
        this.$clusterAnchor = clusterAnchor;
        this.$zoomState = zoomState;
        this.$selectedTypeState = selectedTypeState;
        this.$screenWidthPx = screenWidthPx;
        this.$screenHeightPx = screenHeightPx;
        this.$scrollOffsetY = scrollOffsetY;
        this.$scrollScale = scrollScale;
        this.$bearing = bearing;
        this.$selectedFeature = selectedFeature;
        this.$geometry = geometry;
        this.$errorElevation = errorElevation;
        this.$drawingPolygon = drawingPolygon;
        this.$offlineSaved = offlineSaved;
        this.$enabled = enabled;
        this.$viewModel = surveyViewModel;
        this.$enabledState = enabledState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not stored; the copy differs from this instance only in its
        // continuation.
        SurveyRefreshAction surveyRefreshAction = new SurveyRefreshAction(this.$activeJobId, this.$coroutineScope, this.$initialised, this.$featureType, this.$buildingOverlays, this.$context, this.$layers, this.$locked, this.$points, this.$lines, this.$mode, this.$featureToEdit, this.$loading, this.$boundsBox, this.$pitch, this.$clusterAnchor, this.$zoomState, this.$selectedTypeState, this.$screenWidthPx, this.$screenHeightPx, this.$scrollOffsetY, this.$scrollScale, this.$bearing, this.$selectedFeature, this.$geometry, this.$errorElevation, this.$drawingPolygon, this.$offlineSaved, this.$enabled, this.$viewModel, this.$enabledState, continuation);
        return surveyRefreshAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws before anything runs.
        SurveyRefreshAction surveyRefreshAction = (SurveyRefreshAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's result is not used, since the body never suspends and always ends with Unit.
        surveyRefreshAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any state is read.
        ResultChecks.throwOnFailure(obj);
        // The held value is cast to Long and only tested for null here.
        if ((Long) this.$activeJobId.getValue() != null) {
            // Here $initialised comes before $activeJobId, unlike the field order, so each
            // position must line up with refreshSurvey's parameters.
            OsmMapViewKt.refreshSurvey(this.$coroutineScope, this.$initialised, this.$activeJobId, this.$featureType, this.$buildingOverlays, this.$context, this.$layers, this.$locked, this.$points, this.$lines, this.$mode, this.$featureToEdit, this.$loading, this.$boundsBox, this.$pitch, this.$clusterAnchor, this.$zoomState, this.$selectedTypeState, this.$screenWidthPx, this.$screenHeightPx, this.$scrollOffsetY, this.$scrollScale, this.$bearing, this.$selectedFeature, this.$geometry, this.$errorElevation, this.$drawingPolygon, this.$offlineSaved, this.$enabled, this.$viewModel, this.$enabledState);
        }
        return Unit.INSTANCE;
    }
}
