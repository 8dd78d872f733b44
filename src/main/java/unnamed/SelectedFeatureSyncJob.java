/*
 * Coroutine body that redraws the marker for the selected point feature on an osmdroid MapView. It
 * removes every marker in savedPhotoMarkers from the map overlays and empties that list, then
 * looks up the selected feature's id in pointFeatures and, when a match exists and its extra JSON
 * passes the visibility check, shows a marker through MarkerHelper with a click handler built on a
 * FeatureTypeSelector. Every path ends by invalidating the map so the overlay change is redrawn.
 * The state objects and lists are passed in, not owned, and each create call copies the same
 * references.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.caldatia.ls_map_android.data.model.FeatureVisibilityKt;
import com.caldatia.ls_map_android.data.model.GeoFeature;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.sync.Mutex;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public final class SelectedFeatureSyncJob extends SuspendLambdaBase implements ComposableFunction2 {
    public final MapView mapView;
    public final List pointFeatures;
    public final SnapshotStateList savedPhotoMarkers;
    public final MutableState selectedFeatureState;
    public final MutableState selectedTextState;
    public final SnapshotStateList photoList;
    public final SnapshotStateList pointList;
    public final MutableState mutableVisible;
    public final MutableState pendingVideoAdd;
    public final MutableState pendingPhotoAdd;
    public final MutableState pendingPhotoDelete;
    public final MutableState pendingPhotoMove;

    public SelectedFeatureSyncJob(MapView view, List pointFeatureList, SnapshotStateList overlayPhotoMarkers, MutableState mutableFeature, MutableState mutableLabel, SnapshotStateList videoList, SnapshotStateList lineList, MutableState mutableVisible, MutableState pendingVideoAdd, MutableState pendingPhotoAdd, MutableState pendingPhotoDelete, MutableState pendingPhotoMove, Continuation continuation) {
        super(2, continuation);
        this.mapView = view;
        this.pointFeatures = pointFeatureList;
        this.savedPhotoMarkers = overlayPhotoMarkers;
        this.selectedFeatureState = mutableFeature;
        this.selectedTextState = mutableLabel;
        this.photoList = videoList;
        this.pointList = lineList;
        this.mutableVisible = mutableVisible;
        this.pendingVideoAdd = pendingVideoAdd;
        this.pendingPhotoAdd = pendingPhotoAdd;
        this.pendingPhotoDelete = pendingPhotoDelete;
        this.pendingPhotoMove = pendingPhotoMove;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.selectedFeatureState;
        // The copy keeps the same MutableState and list references, so a rerun sees any values
        // written since.
        return new SelectedFeatureSyncJob(
            this.mapView, this.pointFeatures, this.savedPhotoMarkers, mutableState, this.selectedTextState,
            this.photoList, this.pointList, this.mutableVisible, this.pendingVideoAdd, this.pendingPhotoAdd, this.pendingPhotoDelete,
            this.pendingPhotoMove, continuation
        );
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the copy straight away and ignores whether it suspended, returning Unit.
        SelectedFeatureSyncJob job = (SelectedFeatureSyncJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons status = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        // The selection and label are read once here; later changes only take effect on the next
        // run.
        GeoFeature selectedFeature = (GeoFeature) this.selectedFeatureState.getValue();
        Long selectedId = null;
        if (selectedFeature != null) {
            selectedId = new Long(selectedFeature.getId());
        }
        String selectedText = (String) this.selectedTextState.getValue();
        // Built before any early return but used only by the click handler on the final path.
        FeatureTypeSelector typeSelector = new FeatureTypeSelector(
            this.photoList, this.pointList, this.selectedFeatureState,
            this.mutableVisible, this.pendingVideoAdd, this.pendingPhotoAdd, this.selectedTextState,
            this.pendingPhotoDelete, this.pendingPhotoMove, 1
        );

        Mutex overlayMutex = PointOverlaySync.syncMutex;
        SnapshotStateList photoMarkers = this.savedPhotoMarkers;
        MapView map = this.mapView;
        SelectedFeatureSyncJob job = this;

        Intrinsics.checkNotNullParameter(job.pointFeatures, "pointFeatures");
        Intrinsics.checkNotNullParameter(photoMarkers, "savedPhotoMarkers");

        // Old markers go first so that clearing the selection, or choosing a missing or hidden
        // feature, still leaves no stale marker on the map.
        Iterator iterator = photoMarkers.iterator();
        while (iterator.hasNext()) {
            Marker marker = (Marker) iterator.next();
            map.getOverlays().remove(marker);
        }
        photoMarkers.clear();

        if (selectedId == null) {
            map.invalidate();
            return Unit.INSTANCE;
        }

        long id = selectedId.longValue();
        Iterator pointIterator = job.pointFeatures.iterator();
        Object matchingFeature = null;

        // Linear search for the first feature with the same id; with ids 7 and 42 in the list and
        // 42 selected, the second element matches.
        while (true) {
            if (!pointIterator.hasNext()) break;
            Object item = pointIterator.next();
            GeoFeature feature = (GeoFeature) item;
            if (feature.getId() == id) {
                matchingFeature = item;
                break;
            }
        }

        GeoFeature point = (GeoFeature) matchingFeature;
        if (point == null) {
            map.invalidate();
            return Unit.INSTANCE;
        }

        // A feature that is found but whose extra JSON fails the visibility check gets no marker.
        if (!FeatureVisibilityKt.isFeatureMapVisible(point.getExtraJson())) {
            map.invalidate();
            return Unit.INSTANCE;
        }

        // The marker key comes from getFeatureKey, the label text read at the start is passed
        // along, and the just-cleared marker list is handed over with them.
        MarkerHelper.showFeatureMarker(map, point, MarkerHelper.getFeatureKey(point), photoMarkers, selectedText, new DispatchLambda(
            22, typeSelector, point
        ));
        map.invalidate();

        return Unit.INSTANCE;
    }
}
