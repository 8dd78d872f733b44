/*
 * Two-argument callback that takes a tapped GeoFeature and a GeoPoint and hands both, together
 * with a large captured set of map screen state, to OsmMapViewKt.handleFeatureTap. Each captured
 * value is set once in the constructor and passed on unchanged, so the handler adds only the
 * argument casts and the null check on the feature. The snapshot lists, states and collections are
 * stored by reference rather than copied. handleFeatureTap therefore works on the very objects the
 * caller holds.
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
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.osmdroid.util.GeoPoint;

public final class FeatureTapHandler implements BinaryCallback {
    /**
     * The lines, points, markers and polygons lists are held as the caller's own snapshot lists,
     * not snapshots of their contents.
     */
    public final SnapshotStateList $lines;
    public final SnapshotStateList $points;
    public final MutableState $sheetVisible;
    public final MutableState $toolbarVisible;
    public final MutableState $selectedFeature;
    public final SnapshotStateList $markers;
    /**
     * Scope and context are kept only to be forwarded; the handler launches nothing itself.
     */
    public final CoroutineScope $coroutineScope;
    public final Context $context;
    public final MutableState $featureType;
    /**
     * Zoom, bearing and selected type arrive as read-only State, unlike the MutableState holders
     * around them.
     */
    public final State $zoomState;
    public final State $bearingState;
    public final State $selectedTypeState;
    /**
     * The view model is forwarded as is, alongside the screen state.
     */
    public final SurveyViewModel $viewModel;
    public final MutableState $mode;
    public final MutableState $featureToEdit;
    public final MutableState $activeJobId;
    public final MutableState $boundsBox;
    public final MutableState $pitch;
    public final MutableState $screenWidthPx;
    public final MutableState $screenHeightPx;
    public final MutableState $scrollOffsetY;
    public final MutableState $scrollScale;
    public final MutableState $clusterAnchor;
    public final SnapshotStateList $polygons;
    public final MutableState $geometry;
    public final MutableState $errorElevation;
    public final MutableState $drawingPolygon;
    public final MutableState $offlineSaved;
    public final MutableState $loading;
    public final MutableState $initialised;
    public final MutableState $enabled;
    public final MutableState $dialogVisible;
    public final MutableState $editingName;
    public final MutableState $editingNote;
    public final MutableState $editingColor;
    public final MutableState $editingWidth;
    public final MutableState $editingOpacity;
    public final MutableState $measureMode;
    public final MutableState $measureResult;
    public final MutableState $snapEnabled;
    public final MutableState $tapPoint;
    public final MutableState $menuVisible;
    public final MutableState $menuOffset;
    public final MutableState $deleteConfirmVisible;
    public final MutableState $copyTarget;
    public final MutableState $moveTarget;
    /**
     * Plain collections rather than snapshot types, forwarded exactly as given.
     */
    public final List $buildingOverlays;
    public final List $layers;
    public final Set $locked;

    /**
     * Many parameters share the MutableState type, so a swapped argument at a call site would
     * still compile but wire the wrong state; keep callers in step with this order.
     */
    public FeatureTapHandler(SnapshotStateList lines, SnapshotStateList points, MutableState sheetVisible,
            MutableState toolbarVisible, MutableState selectedFeature, SnapshotStateList markers,
            CoroutineScope coroutineScope, Context context, MutableState featureType, State zoomState,
            State bearingState, State selectedTypeState, SurveyViewModel viewModel, MutableState mode,
            MutableState featureToEdit, MutableState activeJobId, MutableState boundsBox, MutableState pitch,
            MutableState screenWidthPx, MutableState screenHeightPx, MutableState scrollOffsetY,
            MutableState scrollScale, MutableState clusterAnchor, SnapshotStateList polygons, MutableState geometry,
            MutableState errorElevation, MutableState drawingPolygon, MutableState offlineSaved,
            MutableState loading, MutableState initialised, MutableState enabled, MutableState dialogVisible,
            MutableState editingName, MutableState editingNote, MutableState editingColor,
            MutableState editingWidth, MutableState editingOpacity, MutableState measureMode,
            MutableState measureResult, MutableState snapEnabled, MutableState tapPoint, MutableState menuVisible,
            MutableState menuOffset, MutableState deleteConfirmVisible, MutableState copyTarget,
            MutableState moveTarget, List buildingOverlays, List layers, Set locked) {
        this.$lines = lines;
        this.$points = points;
        this.$sheetVisible = sheetVisible;
        this.$toolbarVisible = toolbarVisible;
        this.$selectedFeature = selectedFeature;
        this.$markers = markers;
        this.$coroutineScope = coroutineScope;
        this.$context = context;
        this.$featureType = featureType;
        this.$zoomState = zoomState;
        this.$bearingState = bearingState;
        this.$selectedTypeState = selectedTypeState;
        this.$viewModel = viewModel;
        this.$mode = mode;
        this.$featureToEdit = featureToEdit;
        this.$activeJobId = activeJobId;
        this.$boundsBox = boundsBox;
        this.$pitch = pitch;
        this.$screenWidthPx = screenWidthPx;
        this.$screenHeightPx = screenHeightPx;
        this.$scrollOffsetY = scrollOffsetY;
        this.$scrollScale = scrollScale;
        this.$clusterAnchor = clusterAnchor;
        this.$polygons = polygons;
        this.$geometry = geometry;
        this.$errorElevation = errorElevation;
        this.$drawingPolygon = drawingPolygon;
        this.$offlineSaved = offlineSaved;
        this.$loading = loading;
        this.$initialised = initialised;
        this.$enabled = enabled;
        this.$dialogVisible = dialogVisible;
        this.$editingName = editingName;
        this.$editingNote = editingNote;
        this.$editingColor = editingColor;
        this.$editingWidth = editingWidth;
        this.$editingOpacity = editingOpacity;
        this.$measureMode = measureMode;
        this.$measureResult = measureResult;
        this.$snapEnabled = snapEnabled;
        this.$tapPoint = tapPoint;
        this.$menuVisible = menuVisible;
        this.$menuOffset = menuOffset;
        this.$deleteConfirmVisible = deleteConfirmVisible;
        this.$copyTarget = copyTarget;
        this.$moveTarget = moveTarget;
        this.$buildingOverlays = buildingOverlays;
        this.$layers = layers;
        this.$locked = locked;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the raw arguments; a wrong argument type fails with ClassCastException before
        // anything is forwarded.
        GeoFeature feature = (GeoFeature) obj;
        GeoPoint point = (GeoPoint) obj2;
        // A null feature throws here, but the point is not checked and is forwarded even when
        // null.
        Intrinsics.checkNotNullParameter(feature, "feature");
        // Arguments follow the field declaration order, with feature and point appended last;
        // since most are positional MutableState values, this order must match handleFeatureTap's
        // parameters exactly.
        OsmMapViewKt.handleFeatureTap(this.$lines, this.$points, this.$sheetVisible, this.$toolbarVisible,
                this.$selectedFeature, this.$markers, this.$coroutineScope, this.$context, this.$featureType,
                this.$zoomState, this.$bearingState, this.$selectedTypeState, this.$viewModel, this.$mode,
                this.$featureToEdit, this.$activeJobId, this.$boundsBox, this.$pitch, this.$screenWidthPx,
                this.$screenHeightPx, this.$scrollOffsetY, this.$scrollScale, this.$clusterAnchor, this.$polygons,
                this.$geometry, this.$errorElevation, this.$drawingPolygon, this.$offlineSaved, this.$loading,
                this.$initialised, this.$enabled, this.$dialogVisible, this.$editingName, this.$editingNote,
                this.$editingColor, this.$editingWidth, this.$editingOpacity, this.$measureMode,
                this.$measureResult, this.$snapEnabled, this.$tapPoint, this.$menuVisible, this.$menuOffset,
                this.$deleteConfirmVisible, this.$copyTarget, this.$moveTarget, this.$buildingOverlays,
                this.$layers, this.$locked, feature, point);
        // Returns Unit so the handler fits the two-argument callback shape with no result.
        return Unit.INSTANCE;
    }
}
