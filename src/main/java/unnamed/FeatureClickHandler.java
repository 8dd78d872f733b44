/*
 * Click callback that forwards a GeoFeature, together with a fixed set of map-screen state
 * holders, to a function of OsmMapViewKt chosen by mode. Mode 0 calls selectFeature, and every
 * other value calls toggleFeature. The constructor only stores its fifty arguments. invoke passes
 * back the forty-nine holders in field order with the clicked feature last. Because the holders
 * are passed as the same objects, the called function sees their values at click time, not at
 * construction.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.caldatia.ls_map_android.data.model.GeoFeature;
import com.caldatia.ls_map_android.ui.map.SurveyViewModel;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * 按模式把传入的要素交给对应的处理函数。
 */
public final class FeatureClickHandler implements Function1<Object, Object> {
    /**
     * Chooses the branch taken in invoke and is fixed for the life of the handler. Selecting and
     * toggling therefore need separate instances.
     */
    public final int mode;

    /**
     * Snapshot state lists are passed on by reference. Compose tracks SnapshotStateList changes,
     * so any change the called function makes is seen by readers in composition.
     */
    public final SnapshotStateList features;
    public final SnapshotStateList selectedFeatures;
    public final MutableState sheetVisible;
    public final MutableState editMode;
    public final MutableState dirty;
    public final SnapshotStateList layers;
    /**
     * The coroutine scope and the Android context are only forwarded; this class launches nothing
     * and reads no resources itself.
     */
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState pendingFeature;
    /**
     * These three are read-only State holders, unlike the MutableState fields around them. The
     * handler never reads their values and only passes the holders along.
     */
    public final State zoom;
    public final State center;
    public final State bounds;
    /**
     * The view model is passed through unchanged with the other arguments.
     */
    public final SurveyViewModel surveyViewModel;
    public final MutableState lineMode;
    public final MutableState lineSelected;
    public final MutableState drawing;
    public final MutableState pointCount;
    public final MutableState undoAvailable;
    public final MutableState redoAvailable;
    public final MutableState snapEnabled;
    public final MutableState gridVisible;
    public final MutableState labelVisible;
    public final MutableState measureMode;
    public final SnapshotStateList markers;
    public final MutableState sketchActive;
    public final MutableState sketchLocked;
    public final MutableState sketchMode;
    public final MutableState sketchPoints;
    public final MutableState tool;
    public final MutableState toolOptions;
    public final MutableState hoverFeature;
    public final MutableState hoverPoint;
    public final MutableState dragging;
    public final MutableState dragStart;
    public final MutableState editingId;
    public final MutableState editingText;
    public final MutableState confirmOpen;
    public final MutableState deleteOpen;
    public final MutableState exportOpen;
    public final MutableState importOpen;
    public final MutableState menuOpen;
    public final MutableState menuAnchor;
    public final MutableState zoomLocked;
    public final MutableState rotation;
    public final MutableState tilt;
    public final MutableState gestureActive;
    /**
     * These are declared only as List and Set and carry no snapshot tracking of their own. Whether
     * changes to them are observed depends on the instances the caller supplies.
     */
    public final List relatedFeatures;
    public final List hiddenFeatures;
    public final Set selectedIds;

    /**
     * Stores each argument as given, without checks or copies, so the fields alias the caller's
     * own state objects.
     */
    public FeatureClickHandler(
        SnapshotStateList features,
        SnapshotStateList selectedFeatures,
        MutableState sheetVisible,
        MutableState editMode,
        MutableState dirty,
        SnapshotStateList layers,
        CoroutineScope scope,
        Context context,
        MutableState pendingFeature,
        State zoom,
        State center,
        State bounds,
        SurveyViewModel surveyViewModel,
        MutableState lineMode,
        MutableState lineSelected,
        MutableState drawing,
        MutableState pointCount,
        MutableState undoAvailable,
        MutableState redoAvailable,
        MutableState snapEnabled,
        MutableState gridVisible,
        MutableState labelVisible,
        MutableState measureMode,
        SnapshotStateList markers,
        MutableState sketchActive,
        MutableState sketchLocked,
        MutableState sketchMode,
        MutableState sketchPoints,
        MutableState tool,
        MutableState toolOptions,
        MutableState hoverFeature,
        MutableState hoverPoint,
        MutableState dragging,
        MutableState dragStart,
        MutableState editingId,
        MutableState editingText,
        MutableState confirmOpen,
        MutableState deleteOpen,
        MutableState exportOpen,
        MutableState importOpen,
        MutableState menuOpen,
        MutableState menuAnchor,
        MutableState zoomLocked,
        MutableState rotation,
        MutableState tilt,
        MutableState gestureActive,
        List relatedFeatures,
        List hiddenFeatures,
        Set selectedIds,
        int mode
    ) {
        this.mode = mode;
        this.features = features;
        this.selectedFeatures = selectedFeatures;
        this.sheetVisible = sheetVisible;
        this.editMode = editMode;
        this.dirty = dirty;
        this.layers = layers;
        this.scope = scope;
        this.context = context;
        this.pendingFeature = pendingFeature;
        this.zoom = zoom;
        this.center = center;
        this.bounds = bounds;
        this.surveyViewModel = surveyViewModel;
        this.lineMode = lineMode;
        this.lineSelected = lineSelected;
        this.drawing = drawing;
        this.pointCount = pointCount;
        this.undoAvailable = undoAvailable;
        this.redoAvailable = redoAvailable;
        this.snapEnabled = snapEnabled;
        this.gridVisible = gridVisible;
        this.labelVisible = labelVisible;
        this.measureMode = measureMode;
        this.markers = markers;
        this.sketchActive = sketchActive;
        this.sketchLocked = sketchLocked;
        this.sketchMode = sketchMode;
        this.sketchPoints = sketchPoints;
        this.tool = tool;
        this.toolOptions = toolOptions;
        this.hoverFeature = hoverFeature;
        this.hoverPoint = hoverPoint;
        this.dragging = dragging;
        this.dragStart = dragStart;
        this.editingId = editingId;
        this.editingText = editingText;
        this.confirmOpen = confirmOpen;
        this.deleteOpen = deleteOpen;
        this.exportOpen = exportOpen;
        this.importOpen = importOpen;
        this.menuOpen = menuOpen;
        this.menuAnchor = menuAnchor;
        this.zoomLocked = zoomLocked;
        this.rotation = rotation;
        this.tilt = tilt;
        this.gestureActive = gestureActive;
        this.relatedFeatures = relatedFeatures;
        this.hiddenFeatures = hiddenFeatures;
        this.selectedIds = selectedIds;
    }

    @Override
    public Object invoke(Object argument) {
        // The GeoFeature cast is made inside each branch. An argument that is not a GeoFeature
        // fails with ClassCastException before any OsmMapViewKt function runs.
        switch (mode) {
            case 0: {
                GeoFeature feature = (GeoFeature) argument;
                // Only this branch passes the feature to Intrinsics.checkNotNullParameter before use; the toggle branches
                // forward it as it is.
                Intrinsics.checkNotNullParameter(feature, "feature");
                // Arguments must match selectFeature's parameter list position by position: the
                // forty-nine holders in field order, then the feature. All three calls share this
                // order, so changing a signature means editing the matching call here.
                OsmMapViewKt.selectFeature(
                    features,
                    selectedFeatures,
                    sheetVisible,
                    editMode,
                    dirty,
                    layers,
                    scope,
                    context,
                    pendingFeature,
                    zoom,
                    center,
                    bounds,
                    surveyViewModel,
                    lineMode,
                    lineSelected,
                    drawing,
                    pointCount,
                    undoAvailable,
                    redoAvailable,
                    snapEnabled,
                    gridVisible,
                    labelVisible,
                    measureMode,
                    markers,
                    sketchActive,
                    sketchLocked,
                    sketchMode,
                    sketchPoints,
                    tool,
                    toolOptions,
                    hoverFeature,
                    hoverPoint,
                    dragging,
                    dragStart,
                    editingId,
                    editingText,
                    confirmOpen,
                    deleteOpen,
                    exportOpen,
                    importOpen,
                    menuOpen,
                    menuAnchor,
                    zoomLocked,
                    rotation,
                    tilt,
                    gestureActive,
                    relatedFeatures,
                    hiddenFeatures,
                    selectedIds,
                    feature
                );
                // Leaves the switch for the shared return. Without this break, mode 0 would fall
                // through into toggleFeature after selecting.
                break;
            }
            // Mode 1 toggles, and its call is identical to the default branch below.
            case 1: {
                GeoFeature feature = (GeoFeature) argument;
                // Example: a handler built with mode 1 and clicked on feature F calls
                // toggleFeature(features, selectedFeatures, ..., selectedIds, F).
                OsmMapViewKt.toggleFeature(
                    features,
                    selectedFeatures,
                    sheetVisible,
                    editMode,
                    dirty,
                    layers,
                    scope,
                    context,
                    pendingFeature,
                    zoom,
                    center,
                    bounds,
                    surveyViewModel,
                    lineMode,
                    lineSelected,
                    drawing,
                    pointCount,
                    undoAvailable,
                    redoAvailable,
                    snapEnabled,
                    gridVisible,
                    labelVisible,
                    measureMode,
                    markers,
                    sketchActive,
                    sketchLocked,
                    sketchMode,
                    sketchPoints,
                    tool,
                    toolOptions,
                    hoverFeature,
                    hoverPoint,
                    dragging,
                    dragStart,
                    editingId,
                    editingText,
                    confirmOpen,
                    deleteOpen,
                    exportOpen,
                    importOpen,
                    menuOpen,
                    menuAnchor,
                    zoomLocked,
                    rotation,
                    tilt,
                    gestureActive,
                    relatedFeatures,
                    hiddenFeatures,
                    selectedIds,
                    feature
                );
                // Without this break, mode 1 would fall into the default branch and run
                // toggleFeature a second time for the same click.
                break;
            }
            // Catches every mode other than 0 and 1, for example 2 or -1, and runs the same
            // toggleFeature call as mode 1.
            default: {
                GeoFeature feature = (GeoFeature) argument;
                OsmMapViewKt.toggleFeature(
                    features,
                    selectedFeatures,
                    sheetVisible,
                    editMode,
                    dirty,
                    layers,
                    scope,
                    context,
                    pendingFeature,
                    zoom,
                    center,
                    bounds,
                    surveyViewModel,
                    lineMode,
                    lineSelected,
                    drawing,
                    pointCount,
                    undoAvailable,
                    redoAvailable,
                    snapEnabled,
                    gridVisible,
                    labelVisible,
                    measureMode,
                    markers,
                    sketchActive,
                    sketchLocked,
                    sketchMode,
                    sketchPoints,
                    tool,
                    toolOptions,
                    hoverFeature,
                    hoverPoint,
                    dragging,
                    dragStart,
                    editingId,
                    editingText,
                    confirmOpen,
                    deleteOpen,
                    exportOpen,
                    importOpen,
                    menuOpen,
                    menuAnchor,
                    zoomLocked,
                    rotation,
                    tilt,
                    gestureActive,
                    relatedFeatures,
                    hiddenFeatures,
                    selectedIds,
                    feature
                );
                break;
            }
        }
        // Every branch returns the same Unit.INSTANCE, whichever function ran.
        return Unit.INSTANCE;
    }
}
