/*
 * Zero-argument action that hands a large set of captured state holders to OsmMapView's setup
 * functions. The captured objects are mostly Compose MutableState and State holders, plus two
 * SnapshotStateLists, two plain Lists, a Set, a Context, a CoroutineScope and a SurveyViewModel,
 * all stored as given and passed on by reference. Labels 0 and 1 reset $this_with$iv to
 * EmptySet.INSTANCE, then call initMapState, bindMapState and submitSketch in that order. Every
 * other label calls only initMapState and bindMapState, with several states in different argument
 * slots. In each branch initMapState receives every captured object exactly once.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.caldatia.ls_map_android.ui.map.SurveyViewModel;

import java.util.List;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

public final class SurveyMapLaunchAction implements ActionHandler {
    /**
     * Selects the branch in invoke: 0 and 1 take the reset-and-three-calls path, and any other
     * value takes the default path. The second constructor always sets 2.
     */
    public final int label;
    /**
     * The only state that invoke writes directly, and only under labels 0 and 1. Its argument slot
     * moves between branches: in initMapState it is eleventh under labels 0 and 1 but second under
     * the default, and in bindMapState it is eighth versus second.
     */
    public final MutableState $this_with$iv;
    /**
     * Scope handed to every call: first argument of initMapState, last of bindMapState and second
     * of submitSketch.
     */
    public final CoroutineScope $this_launch;
    /**
     * Second argument of both initMapState and bindMapState under labels 0 and 1. The default
     * branch moves it to initMapState's third slot and leaves it out of bindMapState.
     */
    public final MutableState $markers$delegate;
    public final MutableState $mode$delegate;
    /**
     * Under labels 0 and 1 it reaches only initMapState, as the fourth argument. Under the default
     * it is initMapState's eleventh argument and also fills bindMapState's eighth slot.
     */
    public final MutableState $drawMode$delegate;
    /**
     * $parcels, $overlays$delegate and $selectedIds$delegate are plain collections, not snapshot
     * state, and, like $mode$delegate, they reach only initMapState.
     */
    public final List $parcels;
    public final Context $context;
    public final List $overlays$delegate;
    public final Set $selectedIds$delegate;
    /**
     * Snapshot list distinct from the MutableState $markers$delegate. It goes to all three calls
     * and is the first argument of submitSketch.
     */
    public final SnapshotStateList $markers$delegate$iv;
    public final SnapshotStateList $sketchPoints$delegate$iv;
    /**
     * Together with $erroMsg$delegate, this reaches only initMapState. $errorMessage$delegate, by
     * contrast, goes to all three calls.
     */
    public final MutableState $pendingTask$delegate;
    public final MutableState $erroMsg$delegate;
    public final MutableState $errorMessage$delegate;
    public final MutableState $zoomLevel$delegate;
    public final MutableState $rotation$delegate;
    /**
     * Read-only State, like $isUploading$delegate and $filterText$delegate. The center point and
     * the upload flag go to all three calls, while the filter text goes only to initMapState and
     * submitSketch.
     */
    public final State $centerPoint$delegate;
    public final State $isUploading$delegate;
    public final MutableState $isLoading$delegate;
    public final MutableState $isSaving$delegate;
    public final MutableState $currentPoint$delegate;
    public final MutableState $showDialog$delegate;
    public final MutableState $dialogTitle$delegate;
    public final MutableState $isDirty;
    public final MutableState $progress$delegate;
    public final MutableState $lastSavedAt$delegate;
    public final MutableState $statusText$delegate;
    public final MutableState $selectedTab$delegate;
    public final MutableState $hasChanges$delegate;
    /**
     * Passed to all three calls: next to last in initMapState and bindMapState, and last in
     * submitSketch.
     */
    public final SurveyViewModel $viewModel;
    public final State $filterText$delegate;

    /**
     * Takes the label explicitly, with parameters grouped by type and the scope last. The
     * MutableStates run $this_with$iv, $markers$delegate, $mode$delegate and $drawMode$delegate,
     * then $pendingTask$delegate through $hasChanges$delegate. The States are center point,
     * uploading and filter text; the lists are markers then sketch points. A swap between
     * same-typed parameters compiles silently.
     */
    public SurveyMapLaunchAction(int i, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12, MutableState mutableState13, MutableState mutableState14, MutableState mutableState15, MutableState mutableState16, MutableState mutableState17, MutableState mutableState18, MutableState mutableState19, MutableState mutableState20, State state, State state2, State state3, SnapshotStateList snapshotStateList, SnapshotStateList snapshotStateList2, SurveyViewModel surveyViewModel, List list, List list2, Set set, CoroutineScope coroutineScope) {
        this.label = i;
        this.$this_with$iv = mutableState;
        this.$this_launch = coroutineScope;
        this.$markers$delegate = mutableState2;
        this.$mode$delegate = mutableState3;
        this.$drawMode$delegate = mutableState4;
        this.$parcels = list;
        this.$context = context;
        this.$overlays$delegate = list2;
        this.$selectedIds$delegate = set;
        this.$markers$delegate$iv = snapshotStateList;
        this.$sketchPoints$delegate$iv = snapshotStateList2;
        this.$pendingTask$delegate = mutableState5;
        this.$erroMsg$delegate = mutableState6;
        this.$errorMessage$delegate = mutableState7;
        this.$zoomLevel$delegate = mutableState8;
        this.$rotation$delegate = mutableState9;
        this.$centerPoint$delegate = state;
        this.$isUploading$delegate = state2;
        this.$isLoading$delegate = mutableState10;
        this.$isSaving$delegate = mutableState11;
        this.$currentPoint$delegate = mutableState12;
        this.$showDialog$delegate = mutableState13;
        this.$dialogTitle$delegate = mutableState14;
        this.$isDirty = mutableState15;
        this.$progress$delegate = mutableState16;
        this.$lastSavedAt$delegate = mutableState17;
        this.$statusText$delegate = mutableState18;
        this.$selectedTab$delegate = mutableState19;
        this.$hasChanges$delegate = mutableState20;
        this.$viewModel = surveyViewModel;
        this.$filterText$delegate = state3;
    }

    @Override // unnamed.ActionHandler
    public final Object invoke() {
        switch (this.label) {
            case 0:
                // The reset comes first, so initMapState and bindMapState, which both receive this
                // state, get it already holding EmptySet.INSTANCE.
                this.$this_with$iv.setValue(EmptySet.INSTANCE);
                OsmMapView.initMapState(this.$this_launch, this.$markers$delegate, this.$mode$delegate, this.$drawMode$delegate, this.$parcels, this.$context, this.$overlays$delegate, this.$selectedIds$delegate, this.$markers$delegate$iv, this.$sketchPoints$delegate$iv, this.$this_with$iv, this.$pendingTask$delegate, this.$erroMsg$delegate, this.$errorMessage$delegate, this.$zoomLevel$delegate, this.$rotation$delegate, this.$centerPoint$delegate, this.$isUploading$delegate, this.$isLoading$delegate, this.$isSaving$delegate, this.$currentPoint$delegate, this.$showDialog$delegate, this.$dialogTitle$delegate, this.$isDirty, this.$progress$delegate, this.$lastSavedAt$delegate, this.$statusText$delegate, this.$selectedTab$delegate, this.$hasChanges$delegate, this.$viewModel, this.$filterText$delegate);
                OsmMapView.bindMapState(this.$context, this.$markers$delegate, this.$errorMessage$delegate, this.$zoomLevel$delegate, this.$rotation$delegate, this.$isLoading$delegate, this.$isSaving$delegate, this.$this_with$iv, this.$currentPoint$delegate, this.$showDialog$delegate, this.$dialogTitle$delegate, this.$isDirty, this.$progress$delegate, this.$lastSavedAt$delegate, this.$statusText$delegate, this.$selectedTab$delegate, this.$hasChanges$delegate, this.$centerPoint$delegate, this.$isUploading$delegate, this.$markers$delegate$iv, this.$sketchPoints$delegate$iv, this.$viewModel, this.$this_launch);
                // Runs only after both setup calls have returned, and only labels 0 and 1 reach
                // it.
                OsmMapView.submitSketch(this.$markers$delegate$iv, this.$this_launch, this.$context, this.$errorMessage$delegate, this.$filterText$delegate, this.$centerPoint$delegate, this.$isUploading$delegate, this.$viewModel);
                return Unit.INSTANCE;
            // Same three steps, arguments and order as label 0.
            case 1:
                this.$this_with$iv.setValue(EmptySet.INSTANCE);
                OsmMapView.initMapState(this.$this_launch, this.$markers$delegate, this.$mode$delegate, this.$drawMode$delegate, this.$parcels, this.$context, this.$overlays$delegate, this.$selectedIds$delegate, this.$markers$delegate$iv, this.$sketchPoints$delegate$iv, this.$this_with$iv, this.$pendingTask$delegate, this.$erroMsg$delegate, this.$errorMessage$delegate, this.$zoomLevel$delegate, this.$rotation$delegate, this.$centerPoint$delegate, this.$isUploading$delegate, this.$isLoading$delegate, this.$isSaving$delegate, this.$currentPoint$delegate, this.$showDialog$delegate, this.$dialogTitle$delegate, this.$isDirty, this.$progress$delegate, this.$lastSavedAt$delegate, this.$statusText$delegate, this.$selectedTab$delegate, this.$hasChanges$delegate, this.$viewModel, this.$filterText$delegate);
                OsmMapView.bindMapState(this.$context, this.$markers$delegate, this.$errorMessage$delegate, this.$zoomLevel$delegate, this.$rotation$delegate, this.$isLoading$delegate, this.$isSaving$delegate, this.$this_with$iv, this.$currentPoint$delegate, this.$showDialog$delegate, this.$dialogTitle$delegate, this.$isDirty, this.$progress$delegate, this.$lastSavedAt$delegate, this.$statusText$delegate, this.$selectedTab$delegate, this.$hasChanges$delegate, this.$centerPoint$delegate, this.$isUploading$delegate, this.$markers$delegate$iv, this.$sketchPoints$delegate$iv, this.$viewModel, this.$this_launch);
                OsmMapView.submitSketch(this.$markers$delegate$iv, this.$this_launch, this.$context, this.$errorMessage$delegate, this.$filterText$delegate, this.$centerPoint$delegate, this.$isUploading$delegate, this.$viewModel);
                return Unit.INSTANCE;
            // Reached by label 2 from the second constructor and by any label other than 0 or 1
            // from the first. This path neither resets a state nor calls submitSketch.
            default:
                // Arguments follow the second constructor's parameter order exactly. For example,
                // its first MutableState, stored as $this_with$iv, lands in initMapState's second
                // slot, and its fourth, stored as $drawMode$delegate, lands in the eleventh.
                OsmMapView.initMapState(this.$this_launch, this.$this_with$iv, this.$markers$delegate, this.$mode$delegate, this.$parcels, this.$context, this.$overlays$delegate, this.$selectedIds$delegate, this.$markers$delegate$iv, this.$sketchPoints$delegate$iv, this.$drawMode$delegate, this.$pendingTask$delegate, this.$erroMsg$delegate, this.$errorMessage$delegate, this.$zoomLevel$delegate, this.$rotation$delegate, this.$centerPoint$delegate, this.$isUploading$delegate, this.$isLoading$delegate, this.$isSaving$delegate, this.$currentPoint$delegate, this.$showDialog$delegate, this.$dialogTitle$delegate, this.$isDirty, this.$progress$delegate, this.$lastSavedAt$delegate, this.$statusText$delegate, this.$selectedTab$delegate, this.$hasChanges$delegate, this.$viewModel, this.$filterText$delegate);
                // Compared with label 0, bindMapState gets $this_with$iv in slot two instead of
                // $markers$delegate, and $drawMode$delegate in slot eight instead of
                // $this_with$iv.
                OsmMapView.bindMapState(this.$context, this.$this_with$iv, this.$errorMessage$delegate, this.$zoomLevel$delegate, this.$rotation$delegate, this.$isLoading$delegate, this.$isSaving$delegate, this.$drawMode$delegate, this.$currentPoint$delegate, this.$showDialog$delegate, this.$dialogTitle$delegate, this.$isDirty, this.$progress$delegate, this.$lastSavedAt$delegate, this.$statusText$delegate, this.$selectedTab$delegate, this.$hasChanges$delegate, this.$centerPoint$delegate, this.$isUploading$delegate, this.$markers$delegate$iv, this.$sketchPoints$delegate$iv, this.$viewModel, this.$this_launch);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes label 2 and lists its parameters in the same order that initMapState takes them in the
     * default branch.
     */
    public SurveyMapLaunchAction(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, List list, Context context, List list2, Set set, SnapshotStateList snapshotStateList, SnapshotStateList snapshotStateList2, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, State state, State state2, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12, MutableState mutableState13, MutableState mutableState14, MutableState mutableState15, MutableState mutableState16, MutableState mutableState17, MutableState mutableState18, MutableState mutableState19, MutableState mutableState20, SurveyViewModel surveyViewModel, State state3) {
        this.label = 2;
        this.$this_launch = coroutineScope;
        this.$this_with$iv = mutableState;
        this.$markers$delegate = mutableState2;
        this.$mode$delegate = mutableState3;
        this.$parcels = list;
        this.$context = context;
        this.$overlays$delegate = list2;
        this.$selectedIds$delegate = set;
        this.$markers$delegate$iv = snapshotStateList;
        this.$sketchPoints$delegate$iv = snapshotStateList2;
        this.$drawMode$delegate = mutableState4;
        this.$pendingTask$delegate = mutableState5;
        this.$erroMsg$delegate = mutableState6;
        this.$errorMessage$delegate = mutableState7;
        this.$zoomLevel$delegate = mutableState8;
        this.$rotation$delegate = mutableState9;
        this.$centerPoint$delegate = state;
        this.$isUploading$delegate = state2;
        this.$isLoading$delegate = mutableState10;
        this.$isSaving$delegate = mutableState11;
        this.$currentPoint$delegate = mutableState12;
        this.$showDialog$delegate = mutableState13;
        this.$dialogTitle$delegate = mutableState14;
        this.$isDirty = mutableState15;
        this.$progress$delegate = mutableState16;
        this.$lastSavedAt$delegate = mutableState17;
        this.$statusText$delegate = mutableState18;
        this.$selectedTab$delegate = mutableState19;
        this.$hasChanges$delegate = mutableState20;
        this.$viewModel = surveyViewModel;
        this.$filterText$delegate = state3;
    }
}
