/*
 * Coroutine body that redraws the photo markers of the selected line feature on an osmdroid
 * MapView. Each run first removes the markers placed by the previous run and empties
 * savedPhotoMarkers. Unless clearSelection is set, it then looks up the first selected id among
 * lineFeatures and, if that feature is visible on the map, adds markers for its photos and records
 * them in savedPhotoMarkers for the next run. Every branch ends by invalidating the map so it
 * redraws, and the body has no suspension point, so one invokeSuspend call completes it.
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

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public final class OverlaySyncAction extends LambdaContinuation implements ComposableFunction2 {
    public final boolean $clearSelection;
    public final MapView $this_SurveyMapState;
    public final MutableState $lineNameState;
    public final MutableState $visibleState;
    public final MutableState $selectedLineId;
    public final MutableState $photoState;
    public final SnapshotStateList $savedPhotoMarkers;
    public final MutableState $widthState;
    public final MutableState $opacityState;
    public final List $lineFeatures;
    public final MutableState $colorState;
    public final SnapshotStateList $selectedLineIds;
    public final SnapshotStateList $photoUris;

    public OverlaySyncAction(MapView mapView, List list, SnapshotStateList snapshotStateList, SnapshotStateList snapshotStateList2, boolean z, MutableState mutableState, SnapshotStateList snapshotStateList3, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, Continuation continuation) {
        super(2, continuation);
        this.$this_SurveyMapState = mapView;
        this.$lineFeatures = list;
        this.$selectedLineIds = snapshotStateList;
        this.$savedPhotoMarkers = snapshotStateList2;
        this.$clearSelection = z;
        this.$selectedLineId = mutableState;
        this.$photoUris = snapshotStateList3;
        this.$lineNameState = mutableState2;
        this.$colorState = mutableState3;
        this.$widthState = mutableState4;
        this.$opacityState = mutableState5;
        this.$photoState = mutableState6;
        this.$visibleState = mutableState7;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OverlaySyncAction(this.$this_SurveyMapState, this.$lineFeatures, this.$selectedLineIds, this.$savedPhotoMarkers, this.$clearSelection, this.$selectedLineId, this.$photoUris, this.$lineNameState, this.$colorState, this.$widthState, this.$opacityState, this.$photoState, this.$visibleState, continuation);
    }

    @Override // unnamed.ComposableFunction2
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a new instance made by create and passes Unit as the resume value.
        OverlaySyncAction overlaySyncAction = (OverlaySyncAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        overlaySyncAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is thrown here, before any change to the map.
        ResultUtils.throwOnFailure(obj);
        String selectedName = (String) this.$selectedLineId.getValue();
        // Selector built from the form states; it is later handed, together with the feature, to
        // the callback given to the markers.
        FeatureTypeSelector featureTypeSelector = new FeatureTypeSelector(this.$selectedLineIds, this.$photoUris, this.$lineNameState, this.$colorState, this.$widthState, this.$opacityState, this.$selectedLineId, this.$photoState, this.$visibleState, 2);
        List lineFeatures = this.$lineFeatures;
        Intrinsics.checkNotNullParameter(lineFeatures, "lineFeatures");
        SnapshotStateList selectedLineIds = this.$selectedLineIds;
        Intrinsics.checkNotNullParameter(selectedLineIds, "selectedLineIds");
        SnapshotStateList savedPhotoMarkers = this.$savedPhotoMarkers;
        Intrinsics.checkNotNullParameter(savedPhotoMarkers, "savedPhotoMarkers");
        MapView mapView = this.$this_SurveyMapState;
        // Drop the previously placed photo markers before redrawing
        Iterator iterator = savedPhotoMarkers.iterator();
        while (iterator.hasNext()) {
            Marker marker = (Marker) iterator.next();
            mapView.getOverlays().remove(marker);
        }
        savedPhotoMarkers.clear();
        // Clearing the selection only removes the old markers; no new ones are placed.
        if (this.$clearSelection) {
            mapView.invalidate();
        } else {
            // Only the first selected id counts, and an empty selection places no markers.
            Long selectedId = (Long) ListAccess.firstOrNull(selectedLineIds);
            if (selectedId != null) {
                long longValue = selectedId;
                Iterator featureIterator = lineFeatures.iterator();
                Object candidate;
                // Finds the first feature whose id equals the selected id; candidate is null when
                // lineFeatures holds none.
                do {
                    if (!featureIterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = featureIterator.next();
                } while (((GeoFeature) candidate).getId() != longValue);
                GeoFeature feature = (GeoFeature) candidate;
                if (feature == null) {
                    mapView.invalidate();
                } else if (!FeatureVisibilityKt.isFeatureMapVisible(feature.getExtraJson())) {
                    mapView.invalidate();
                } else {
                    // The new markers are added to the map and appended to savedPhotoMarkers so
                    // the next run can remove them; selectedName and the callback are passed to
                    // addMarkers along with the photos.
                    PhotoMarkerOverlays.addMarkers(mapView, feature, PhotoMarkerOverlays.photosOf(feature), savedPhotoMarkers, selectedName, new FeatureCallback(10, featureTypeSelector, feature));
                    mapView.invalidate();
                }
            } else {
                mapView.invalidate();
            }
        }
        return Unit.INSTANCE;
    }
}
