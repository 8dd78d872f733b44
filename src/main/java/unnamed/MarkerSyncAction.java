/*
 * When invoked, edits the track points on an osmdroid map and then updates dependent state through
 * three helper actions. Nothing happens if mapViewState holds no MapView or if points is empty. If
 * startedAt holds a value, the first point moves to the latitude and longitude in state, provided
 * both are present. Otherwise one point is removed and, if neither stoppedAt nor pausedAt holds a
 * value, one sketch marker is also removed from the list and from the map overlays.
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public final class MarkerSyncAction implements Function0<Object> {
    /**
     * Track points held as GeoPoint values; index 0 is overwritten in the started case.
     */
    public final SnapshotStateList points;
    /**
     * Entries are read as osmdroid Marker objects; invoke removes a marker from this list and from
     * the map overlays together so the two stay in step.
     */
    public final SnapshotStateList sketchMarkers;
    public final MutableState mapViewState;
    /**
     * startedAt, stoppedAt and pausedAt hold Long values or null; only whether each one is null
     * decides the branch, and the numbers themselves are never read.
     */
    public final State startedAt;
    public final State stoppedAt;
    public final State pausedAt;
    /**
     * Latitude and longitude as Double or null; both must be non-null for the first point to move.
     */
    public final MutableState latitudeState;
    public final MutableState longitudeState;
    public final MutableState pendingMarkerState;
    /**
     * The fields from scope down to viewModel are never read directly; invoke only forwards them
     * into ResetStateAction, TrackUpdateAction and RefreshMapAction.
     */
    public final CoroutineScope scope;
    public final MutableState trackingState;
    public final MutableState editingState;
    public final List pointList;
    public final Context context;
    public final List lineList;
    public final Set selectedIds;
    public final MutableState lineState;
    public final MutableState drawMode;
    public final MutableState anchorState;
    public final MutableState markerState;
    public final MutableState labelState;
    public final MutableState distanceState;
    public final MutableState areaState;
    public final MutableState snapState;
    public final MutableState zoomState;
    public final MutableState rotationState;
    public final MutableState gridState;
    public final MutableState hintState;
    public final MutableState tipState;
    public final MutableState infoState;
    public final MutableState errorState;
    public final MutableState saveState;
    public final SurveyViewModel viewModel;

    public MarkerSyncAction(SnapshotStateList points, SnapshotStateList sketchMarkers, MutableState mapViewState, State startedAt, State stoppedAt, State pausedAt, MutableState latitudeState, MutableState longitudeState, MutableState pendingMarkerState, CoroutineScope scope, MutableState trackingState, MutableState editingState, List pointList, Context context, List lineList, Set selectedIds, MutableState lineState, MutableState drawMode, MutableState anchorState, MutableState markerState, MutableState labelState, MutableState distanceState, MutableState areaState, MutableState snapState, MutableState zoomState, MutableState rotationState, MutableState gridState, MutableState hintState, MutableState tipState, MutableState infoState, MutableState errorState, MutableState saveState, SurveyViewModel viewModel) {
        this.points = points;
        this.sketchMarkers = sketchMarkers;
        this.mapViewState = mapViewState;
        this.startedAt = startedAt;
        this.stoppedAt = stoppedAt;
        this.pausedAt = pausedAt;
        this.latitudeState = latitudeState;
        this.longitudeState = longitudeState;
        this.pendingMarkerState = pendingMarkerState;
        this.scope = scope;
        this.trackingState = trackingState;
        this.editingState = editingState;
        this.pointList = pointList;
        this.context = context;
        this.lineList = lineList;
        this.selectedIds = selectedIds;
        this.lineState = lineState;
        this.drawMode = drawMode;
        this.anchorState = anchorState;
        this.markerState = markerState;
        this.labelState = labelState;
        this.distanceState = distanceState;
        this.areaState = areaState;
        this.snapState = snapState;
        this.zoomState = zoomState;
        this.rotationState = rotationState;
        this.gridState = gridState;
        this.hintState = hintState;
        this.tipState = tipState;
        this.infoState = infoState;
        this.errorState = errorState;
        this.saveState = saveState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.mapViewState;
        MapView mapView = (MapView) mutableState.getValue();
        Long started = (Long) this.startedAt.getValue();
        Long stopped = (Long) this.stoppedAt.getValue();
        Long paused = (Long) this.pausedAt.getValue();
        Double latitude = (Double) this.latitudeState.getValue();
        Double longitude = (Double) this.longitudeState.getValue();
        // All three helpers are built on every call, even on paths that invoke none of them; they
        // receive the same state holders as this object, so the updates made below are visible to
        // them when they run.
        ResetStateAction resetStateAction = new ResetStateAction(6, this.context, mutableState, this.trackingState, this.editingState, this.pendingMarkerState, this.lineState, this.drawMode, this.anchorState, this.markerState, this.labelState, this.distanceState, this.areaState, this.snapState, this.zoomState, this.rotationState, this.gridState, this.hintState, this.tipState, this.infoState, this.errorState, this.saveState, this.stoppedAt, this.pausedAt, this.startedAt, this.points, this.sketchMarkers, this.viewModel, this.pointList, this.lineList, this.selectedIds, this.scope);
        TrackUpdateAction trackUpdateAction = new TrackUpdateAction(this.points, this.scope, this.context, this.anchorState, this.startedAt, this.stoppedAt, this.pausedAt, this.viewModel, 5);
        SnapshotStateList snapshotStateList = this.sketchMarkers;
        RefreshMapAction refreshMapAction = new RefreshMapAction(this.points, this.mapViewState, this.anchorState, this.markerState, this.labelState, this.context, this.stoppedAt, this.pausedAt, this.distanceState, this.areaState, this.pendingMarkerState, this.snapState, this.zoomState, this.rotationState, this.gridState, this.hintState, this.tipState, this.infoState, this.errorState, snapshotStateList, this.saveState, this.viewModel, this.scope, 8);
        // Throws at once if sketchMarkers is null, before the map view is checked.
        Intrinsics.checkNotNullParameter(snapshotStateList, "sketchMarkers");
        if (mapView != null) {
            st0 emptySet = st0.e;
            // The started branch takes priority: when startedAt is set and points exist, no point
            // is removed, even if the coordinates are missing.
            if (started != null && !this.points.isEmpty()) {
                // Moves the first point to the given coordinates.
                if (latitude != null && longitude != null) {
                    this.points.set(0, new GeoPoint(latitude.doubleValue(), longitude.doubleValue()));
                    // Order here is: clear pendingMarkerState, reset, refresh, then track update;
                    // in the stopped or paused branch, refresh comes last instead.
                    this.pendingMarkerState.setValue(emptySet);
                    resetStateAction.invoke();
                    refreshMapAction.invoke();
                    trackUpdateAction.invoke();
                }
            } else if (!this.points.isEmpty()) {
                if (!this.points.isEmpty()) {
                    // Removes the point at index g50.d0(points).
                    this.points.remove(g50.d0(this.points));
                }
                // With neither stoppedAt nor pausedAt set, the sketch marker is dropped instead,
                // and only the refresh helper runs afterwards.
                if (stopped == null && paused == null) {
                    // f50.U0 picks the marker; if it gives null, both the list and the overlays
                    // stay unchanged.
                    Marker marker = (Marker) f50.U0(snapshotStateList);
                    if (marker != null) {
                        mapView.getOverlays().remove(marker);
                        snapshotStateList.remove(g50.d0(snapshotStateList));
                    }
                } else {
                    // When the track is stopped or paused, pending markers are cleared and the
                    // reset and track update helpers run instead of marker removal.
                    this.pendingMarkerState.setValue(emptySet);
                    resetStateAction.invoke();
                    trackUpdateAction.invoke();
                }
                // Refresh runs in both sub-branches, after the point list has shrunk.
                refreshMapAction.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
