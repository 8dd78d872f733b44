/*
 * No-argument callback that works out the current map center and hands it to
 * MapContentKt.updateCenterPoint, together with many captured Compose state holders, list and set
 * references, the survey view model and a coroutine scope. The constructor only stores references;
 * every state read happens inside invoke, so the center used is the one current at call time, not
 * at construction. The center comes from the live MapView when one is present and reports a
 * GeoPoint, and otherwise from the stored center state.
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

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

public final class MapPointPicker implements NodeFactory {
    public final List $lineOverlays;
    /**
     * Stored center, used only as the fallback when the map view gives no GeoPoint; if it also
     * holds null, null is passed on.
     */
    public final MutableState $mapCenterState;
    /**
     * Holds the MapView, which can be null before the view exists; it is read here for the center
     * and also forwarded to updateCenterPoint.
     */
    public final MutableState $mapViewState;
    public final List $overlays;
    public final MutableState $pendingState;
    public final State $sketchState$delegate;
    public final SurveyViewModel $surveyViewModel;
    public final SnapshotStateList $taskPoints;
    public final MutableState $undoState;
    public final Context $context;
    public final MutableState $draftState;
    public final SnapshotStateList $visibleState;
    public final State $zoomState;
    public final State $centerState;
    public final CoroutineScope $scope;
    public final MutableState $editState;
    public final MutableState $editModeState;
    public final Set $selectedIds;
    public final MutableState $tileState;
    public final MutableState $markerState;
    public final MutableState $sheetState;
    public final MutableState $dialogState;
    public final MutableState $distanceState;
    public final MutableState $scaleState;
    public final MutableState $modeState;
    public final MutableState $sheetVisibleState;
    public final MutableState $mapState;
    public final MutableState $labelState;
    public final MutableState $gridState;
    public final MutableState $layerState;
    public final MutableState $trackState;
    public final MutableState $filterState;

    /**
     * Parameter order differs from field declaration order and from the order used in the
     * forwarding call, so callers must match by position: mapViewState comes first and sketchState
     * last here, while updateCenterPoint takes the context first and the center last.
     */
    public MapPointPicker(MutableState mapViewState, MutableState mapCenterState, Context context, SnapshotStateList taskPoints, SnapshotStateList visibleState, MutableState mapState, State zoomState, State centerState, CoroutineScope coroutineScope, MutableState editState, MutableState editModeState, List overlays, List lineOverlays, Set selectedIds, MutableState tileState, MutableState markerState, MutableState sheetState, MutableState dialogState, MutableState distanceState, MutableState scaleState, MutableState modeState, MutableState pendingState, MutableState draftState, MutableState undoState, MutableState labelState, MutableState sheetVisibleState, MutableState gridState, MutableState layerState, MutableState trackState, MutableState filterState, SurveyViewModel surveyViewModel, State sketchState) {
        this.$mapViewState = mapViewState;
        this.$mapCenterState = mapCenterState;
        this.$context = context;
        this.$taskPoints = taskPoints;
        this.$visibleState = visibleState;
        this.$mapState = mapState;
        this.$zoomState = zoomState;
        this.$centerState = centerState;
        this.$scope = coroutineScope;
        this.$editState = editState;
        this.$editModeState = editModeState;
        this.$overlays = overlays;
        this.$lineOverlays = lineOverlays;
        this.$selectedIds = selectedIds;
        this.$tileState = tileState;
        this.$markerState = markerState;
        this.$sheetState = sheetState;
        this.$dialogState = dialogState;
        this.$distanceState = distanceState;
        this.$scaleState = scaleState;
        this.$modeState = modeState;
        this.$pendingState = pendingState;
        this.$draftState = draftState;
        this.$undoState = undoState;
        this.$labelState = labelState;
        this.$sheetVisibleState = sheetVisibleState;
        this.$gridState = gridState;
        this.$layerState = layerState;
        this.$trackState = trackState;
        this.$filterState = filterState;
        this.$surveyViewModel = surveyViewModel;
        this.$sketchState$delegate = sketchState;
    }

    @Override
    public final Object invoke() {
        IGeoPoint mapCenter;
        GeoPoint center;
        MapView mapView = (MapView) this.$mapViewState.getValue();
        // No map view yet means no live center.
        if (mapView != null) {
            mapCenter = mapView.getMapCenter();
        } else {
            mapCenter = null;
        }
        // A center of any other IGeoPoint type, or none at all, is treated as missing, since only
        // a GeoPoint is passed on.
        if (!(mapCenter instanceof GeoPoint)) {
            center = null;
        } else {
            center = (GeoPoint) mapCenter;
        }
        // Fall back to the stored center when the map view has none yet
        if (center == null) {
            center = (GeoPoint) this.$mapCenterState.getValue();
        }
        // Example: with a MapView centered on a GeoPoint, that point is passed; with the view
        // still null, whatever $mapCenterState holds is passed instead. The sketch state goes over
        // as its State object, not as its value.
        MapContentKt.updateCenterPoint(this.$context, this.$taskPoints, this.$visibleState, this.$mapViewState, this.$mapState, this.$zoomState, this.$centerState, this.$scope, this.$editState, this.$editModeState, this.$overlays, this.$lineOverlays, this.$selectedIds, this.$tileState, this.$markerState, this.$sheetState, this.$dialogState, this.$distanceState, this.$scaleState, this.$modeState, this.$pendingState, this.$draftState, this.$undoState, this.$labelState, this.$sheetVisibleState, this.$gridState, this.$layerState, this.$trackState, this.$filterState, this.$surveyViewModel, this.$sketchState$delegate, center);
        return Unit.INSTANCE;
    }
}
