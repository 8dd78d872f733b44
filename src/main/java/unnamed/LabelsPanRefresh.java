/*
 * Coroutine body that redoes map label layout while navigating. It reads the zoom level, the
 * mounted point and polygon features, the markers, the selection, the pending ids and the view
 * model's overlays, then hands everything to MapLabelLayout.layoutFeatureLabels with the tag
 * labels-pan. create copies every captured reference into a fresh instance bound to a new
 * continuation, and invoke runs that copy with Unit. The body never suspends, and every path
 * returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.caldatia.ls_map_android.data.model.GeoFeature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.osmdroid.views.MapView;

public final class LabelsPanRefresh extends rj3 implements n41 {
    public final MapViewModel2 viewModel;
    public final SnapshotStateList selectedFeatures;
    public final MapView mapView;
    public final Map pointFeatures;
    public final Set pointMountedIds;
    public final SnapshotStateMap pointMarkers;
    public final MutableState polygonFeatures;
    public final Set polygonMountedIds;
    public final SnapshotStateList pendingPointIds;
    public final SnapshotStateList pendingLineIds;
    public final RenderOptions lineBundle;
    public final MutableState geometryType;
    public final MutableState selectedFeature;

    public LabelsPanRefresh(MapViewModel2 viewModel, SnapshotStateList selectedFeatures, MapView mapView, Map pointFeatures, Set pointMountedIds,
                            SnapshotStateMap pointMarkers, MutableState polygonFeatures, Set polygonMountedIds, SnapshotStateList pendingPointIds,
                            SnapshotStateList pendingLineIds, RenderOptions lineBundle, MutableState geometryType, MutableState selectedFeature,
                            Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.selectedFeatures = selectedFeatures;
        this.mapView = mapView;
        this.pointFeatures = pointFeatures;
        this.pointMountedIds = pointMountedIds;
        this.pointMarkers = pointMarkers;
        this.polygonFeatures = polygonFeatures;
        this.polygonMountedIds = polygonMountedIds;
        this.pendingPointIds = pendingPointIds;
        this.pendingLineIds = pendingLineIds;
        this.lineBundle = lineBundle;
        this.geometryType = geometryType;
        this.selectedFeature = selectedFeature;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new LabelsPanRefresh(this.viewModel, this.selectedFeatures, this.mapView, this.pointFeatures, this.pointMountedIds, this.pointMarkers, this.polygonFeatures, this.polygonMountedIds, this.pendingPointIds, this.pendingLineIds, this.lineBundle, this.geometryType, this.selectedFeature, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Casts the scope to CoroutineScope, builds a fresh instance and runs its body directly,
        // with Unit as the resume value.
        return ((LabelsPanRefresh) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ke0 suspended = ke0.COROUTINE_SUSPENDED;
        nt3.h0(result);
        // Labels are laid out only while the view model reports navigation; otherwise nothing on
        // the map is touched.
        if (!this.viewModel.isNavigating()) {
            return Unit.INSTANCE;
        }
        // In line mode, once two or more features are selected, this refresh does nothing.
        if (((ButtonState) this.geometryType.getValue()) == ButtonState.LINE && this.selectedFeatures.size() >= 2) {
            return Unit.INSTANCE;
        }
        MapView mapView = this.mapView;
        double zoomLevelDouble = mapView.getZoomLevelDouble();
        Map pointsById = this.pointFeatures;
        Set pointIds = this.pointMountedIds;
        SnapshotStateMap markers = this.pointMarkers;
        // polygonFeatures must hold a List; any other value fails the cast.
        List polygons = (List) this.polygonFeatures.getValue();
        Set polygonIds = this.polygonMountedIds;
        // The bundle handed to layout is the view model's renderMode. The lineBundle field only
        // decides hasLineBundleData further down.
        LineBundle lineBundle = this.viewModel.renderMode;
        GeoFeature selectedFeature = (GeoFeature) this.selectedFeature.getValue();
        // Null when nothing is selected, in which case no id is seeded into ids.
        Long selectedId = selectedFeature != null ? new Long(selectedFeature.getId()) : null;
        Set pendingPoints = f50.o1(this.pendingPointIds);
        Set pendingLines = f50.o1(this.pendingLineIds);
        MapViewModel2 viewModel = this.viewModel;
        LabelOverlay startOverlay = viewModel.startOverlay;
        // The start, end, direction and track overlays and the route name are each paired with a
        // StateSetterFunction on the same view model, built with codes 7 through 11.
        StateSetterFunction startSetter = new StateSetterFunction(viewModel, 7);
        LabelOverlay endOverlay = viewModel.endOverlay;
        StateSetterFunction endSetter = new StateSetterFunction(viewModel, 8);
        LabelOverlay directionOverlay = viewModel.directionOverlay;
        StateSetterFunction directionSetter = new StateSetterFunction(viewModel, 9);
        LabeledPointOverlay trackOverlay = viewModel.trackOverlay;
        StateSetterFunction trackSetter = new StateSetterFunction(viewModel, 10);
        String routeName = viewModel.routeName;
        StateSetterFunction routeSetter = new StateSetterFunction(viewModel, 11);
        boolean hasLineBundleData = this.lineBundle.data != null;
        ComparatorAdapter comparator = MapLabelLayout.distanceOrder;
        // These Kotlin null checks throw, naming the parameter, before any overlay is modified.
        Intrinsics.checkNotNullParameter(pointsById, "pointFeatureById");
        Intrinsics.checkNotNullParameter(pointIds, "pointMountedOnMapIds");
        Intrinsics.checkNotNullParameter(markers, "pointMarkersById");
        Intrinsics.checkNotNullParameter(polygons, "polygonFeatures");
        Intrinsics.checkNotNullParameter(polygonIds, "polygonMountedOnMapIds");
        Intrinsics.checkNotNullParameter(lineBundle, "lineBundle");
        // The start overlay receives the selected id, or null, before layout runs; a missing start
        // overlay is simply skipped.
        if (startOverlay != null) {
            startOverlay.selectedId = selectedId;
        }
        ArrayList pointLabels = PointOverlaySync.collectVisibleLabels(pointsById, pointIds, markers);
        ArrayList polygonLabels = PolygonRenderer.buildNameLabels(polygons, polygonIds);
        // ids collects the selected id followed by the contents of the pending point and pending
        // line lists.
        ArrayListSet ids = new ArrayListSet();
        if (selectedId != null) {
            ids.add(selectedId.longValue());
        }
        ids.addAll((Collection) pendingPoints);
        ids.addAll((Collection) pendingLines);
        // Layout runs synchronously here, so Unit is returned as soon as it finishes.
        MapLabelLayout.layoutFeatureLabels(mapView, zoomLevelDouble, pointLabels, polygonLabels, lineBundle, FeatureGeometry.ensureNotEmpty(ids), startOverlay, startSetter, endOverlay, endSetter, directionOverlay, directionSetter, trackOverlay, trackSetter, "labels-pan", routeName, routeSetter, hasLineBundleData);
        return Unit.INSTANCE;
    }
}
