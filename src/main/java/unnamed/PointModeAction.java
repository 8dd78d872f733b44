/*
 * Puts the map screen into point mode and reports the map center. It sets modeState to
 * DrawMode.POINT, clears sketch overlays through OsmMapViewKt.clearSketchOverlays using the shared
 * marker lists and sketch states, and sets expandedState to false. It then formats the center as
 * text for onCoordinates and finally calls OsmMapViewKt.resetMode on the same mode state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

public final class PointModeAction implements Function0<Object> {
    public final MutableState modeState;
    public final SnapshotStateList markers;
    public final SnapshotStateList sketchMarkers;
    public final MutableState mapViewState;
    public final MutableState selectedMarkerState;
    public final MutableState tempPointState;
    /**
     * The five sketch states are never read here; they are only passed to clearSketchOverlays
     * together with the marker lists, map and selection states.
     */
    public final MutableState firstSketchState;
    public final MutableState secondSketchState;
    public final MutableState thirdSketchState;
    public final MutableState fourthSketchState;
    public final MutableState fifthSketchState;
    public final MutableState expandedState;
    public final MutableState lastCenterState;
    /**
     * Receives the formatted coordinate text; its return value is ignored.
     */
    public final Function1<Object, Object> onCoordinates;

    public PointModeAction(MutableState modeState, SnapshotStateList markers, SnapshotStateList sketchMarkers, MutableState mapViewState, MutableState selectedMarkerState, MutableState tempPointState, MutableState firstSketchState, MutableState secondSketchState, MutableState thirdSketchState, MutableState fourthSketchState, MutableState fifthSketchState, MutableState expandedState, MutableState lastCenterState, Function1<Object, Object> onCoordinates) {
        this.modeState = modeState;
        this.markers = markers;
        this.sketchMarkers = sketchMarkers;
        this.mapViewState = mapViewState;
        this.selectedMarkerState = selectedMarkerState;
        this.tempPointState = tempPointState;
        this.firstSketchState = firstSketchState;
        this.secondSketchState = secondSketchState;
        this.thirdSketchState = thirdSketchState;
        this.fourthSketchState = fourthSketchState;
        this.fifthSketchState = fifthSketchState;
        this.expandedState = expandedState;
        this.lastCenterState = lastCenterState;
        this.onCoordinates = onCoordinates;
    }

    @Override
    public final Object invoke() {
        // POINT stays in effect while the overlays are cleared and the coordinates are sent;
        // resetMode runs only at the end.
        this.modeState.setValue(DrawMode.POINT);
        OsmMapViewKt.clearSketchOverlays(this.markers, this.sketchMarkers, this.mapViewState, this.selectedMarkerState, this.tempPointState, this.firstSketchState, this.secondSketchState, this.thirdSketchState, this.fourthSketchState, this.fifthSketchState);
        this.expandedState.setValue(Boolean.FALSE);
        MapView mapView = (MapView) this.mapViewState.getValue();
        IGeoPoint mapCenter = mapView != null ? mapView.getMapCenter() : null;
        // A missing map, or a center that is not a GeoPoint, leaves center null.
        GeoPoint center = mapCenter instanceof GeoPoint ? (GeoPoint) mapCenter : null;
        // Falls back to the last known center when the map has none.
        if (center == null) {
            center = (GeoPoint) this.lastCenterState.getValue();
        }
        // The center is used here without a null check, so lastCenterState must hold a GeoPoint
        // whenever the map gives no usable center.
        this.onCoordinates.invoke(ComparatorUtils.formatCoordinates(center.getLatitude(), center.getLongitude(), null, null, false, 48));
        OsmMapViewKt.resetMode(this.modeState);
        return Unit.INSTANCE;
    }
}
