/*
 * Tears down map rendering state inside a one-shot coroutine that never suspends. When the UI
 * state selects Mapsforge, it recreates the Mapsforge view if the map file changed. It also
 * removes the osmdroid overlays it tracks from the current osmdroid MapView and clears the Compose
 * lists and route-state maps that held them. It then resets selection and drawing state, and
 * pauses, detaches and drops the route state's osmdroid view. Otherwise it only destroys the
 * Mapsforge view. Overlays are detached from the view before the collections holding them are
 * cleared, since after clearing nothing would point to them.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.mapsforge.map.android.view.MapView;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Polyline;

/**
 * Every field is a captured state holder shared with the caller. create copies them all into a
 * fresh instance, so each run changes the same shared objects.
 */
public final class MapResetCoroutine extends LambdaContinuation implements ComposableFunction2 {
    public final SnapshotStateList pendingMarkers;
    public final SnapshotStateList clusterMarkers;
    public final SnapshotStateList routeMarkers;
    public final SnapshotStateList extraMarkers;
    public final SnapshotStateList markers;
    public final SnapshotStateList labels;
    /**
     * Route state whose overlay maps, pools, caches, layers and flags are reset below.
     */
    public final MapRouteState mapController;
    public final State uiState;
    /**
     * File the current Mapsforge view was built for; it is compared with the file named in
     * uiState.
     */
    public final MutableState mapFile;
    /**
     * Holds the Mapsforge view, which is destroyed in both branches under different conditions.
     */
    public final MutableState mapViewHolder;
    public final MutableState eventsOverlay;
    /**
     * Holds the osmdroid view from which nearly every overlay below is removed; it is nulled only
     * at the end of the Mapsforge branch.
     */
    public final MutableState osmMapViewHolder;
    public final MutableState polylineOverlay;
    public final MutableState polygonOverlay;
    public final MutableState selectedFeature;
    public final MutableState hoveredFeature;
    public final MutableState editingFeature;
    public final MutableState draggedMarker;
    public final MutableState longPressPoint;
    public final MutableState measureStart;
    public final MutableState measureEnd;
    public final MutableState followEnabled;
    public final MutableState drawMode;
    public final SnapshotStateList cachedOverlays;
    public final SnapshotStateList cachedLabels;
    public final SnapshotStateList cachedCircles;

    public MapResetCoroutine(SnapshotStateList markers, SnapshotStateList labels, MapRouteState mapController, SnapshotStateList pendingMarkers, SnapshotStateList clusterMarkers, SnapshotStateList routeMarkers, SnapshotStateList extraMarkers, SnapshotStateList cachedOverlays, SnapshotStateList cachedLabels, SnapshotStateList cachedCircles, State uiState, MutableState mapFile, MutableState mapViewHolder, MutableState eventsOverlay, MutableState osmMapViewHolder, MutableState polylineOverlay, MutableState polygonOverlay, MutableState selectedFeature, MutableState hoveredFeature, MutableState editingFeature, MutableState draggedMarker, MutableState longPressPoint, MutableState measureStart, MutableState measureEnd, MutableState followEnabled, MutableState drawMode, Continuation continuation) {
        super(2, continuation);
        this.markers = markers;
        this.labels = labels;
        this.mapController = mapController;
        this.pendingMarkers = pendingMarkers;
        this.clusterMarkers = clusterMarkers;
        this.routeMarkers = routeMarkers;
        this.extraMarkers = extraMarkers;
        this.cachedOverlays = cachedOverlays;
        this.cachedLabels = cachedLabels;
        this.cachedCircles = cachedCircles;
        this.uiState = uiState;
        this.mapFile = mapFile;
        this.mapViewHolder = mapViewHolder;
        this.eventsOverlay = eventsOverlay;
        this.osmMapViewHolder = osmMapViewHolder;
        this.polylineOverlay = polylineOverlay;
        this.polygonOverlay = polygonOverlay;
        this.selectedFeature = selectedFeature;
        this.hoveredFeature = hoveredFeature;
        this.editingFeature = editingFeature;
        this.draggedMarker = draggedMarker;
        this.longPressPoint = longPressPoint;
        this.measureStart = measureStart;
        this.measureEnd = measureEnd;
        this.followEnabled = followEnabled;
        this.drawMode = drawMode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MapResetCoroutine(this.markers, this.labels, this.mapController, this.pendingMarkers, this.clusterMarkers, this.routeMarkers, this.extraMarkers, this.cachedOverlays, this.cachedLabels, this.cachedCircles, this.uiState, this.mapFile, this.mapViewHolder, this.eventsOverlay, this.osmMapViewHolder, this.polylineOverlay, this.polygonOverlay, this.selectedFeature, this.hoveredFeature, this.editingFeature, this.draggedMarker, this.longPressPoint, this.measureStart, this.measureEnd, this.followEnabled, this.drawMode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body directly with Unit. There is no suspension
        // point, so the call finishes at once.
        return ((MapResetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        if (((MapUiState) this.uiState.getValue()).useMapsforge) {
            // Example: if mapFile holds a.map and uiState now names b.map, the old view is
            // destroyed, its holder nulled and mapFile set to b.map. A later run with b.map still
            // current leaves the view alone.
            if (!Intrinsics.areEqual((File) this.mapFile.getValue(), ((MapUiState) this.uiState.getValue()).mapFile)) {
                androidx.compose.runtime.MutableState<org.mapsforge.map.android.view.MapView> mutableState8 = this.mapViewHolder;
                MapView value = mutableState8.getValue();
                if (value != null) {
                    value.destroyAll();
                }
                mutableState8.setValue(null);
                this.mapFile.setValue(((MapUiState) this.uiState.getValue()).mapFile);
            }
            // The events overlay is removed only when both it and an osmdroid view exist, but its
            // holder is nulled either way.
            androidx.compose.runtime.MutableState<MapEventsOverlay> mutableState9 = this.eventsOverlay;
            MapEventsOverlay value2 = mutableState9.getValue();
            if (value2 != null) {
                androidx.compose.runtime.MutableState<org.osmdroid.views.MapView> mutableState10 = this.osmMapViewHolder;
                org.osmdroid.views.MapView value3 = mutableState10.getValue();
                List<Overlay> overlays2;
                if (value3 != null && (overlays2 = value3.getOverlays()) != null) {
                    overlays2.remove(value2);
                }
            }
            mutableState9.setValue(null);
            // Each tracked marker leaves the overlay list before the list is emptied. With no
            // view, the markers are simply dropped.
            for (Marker marker : (SnapshotStateList<Marker>) this.markers) {
                androidx.compose.runtime.MutableState<org.osmdroid.views.MapView> mutableState11 = this.osmMapViewHolder;
                org.osmdroid.views.MapView value4 = mutableState11.getValue();
                List<Overlay> overlays;
                if (value4 != null && (overlays = value4.getOverlays()) != null) {
                    overlays.remove(marker);
                }
            }
            this.markers.clear();
            androidx.compose.runtime.MutableState<Polyline> mutableState12 = this.polylineOverlay;
            Polyline value5 = mutableState12.getValue();
            if (value5 != null) {
                androidx.compose.runtime.MutableState<org.osmdroid.views.MapView> mutableState13 = this.osmMapViewHolder;
                org.osmdroid.views.MapView value6 = mutableState13.getValue();
                List<Overlay> overlays4;
                if (value6 != null && (overlays4 = value6.getOverlays()) != null) {
                    overlays4.remove(value5);
                }
            }
            mutableState12.setValue(null);
            androidx.compose.runtime.MutableState<Polygon> mutableState14 = this.polygonOverlay;
            Polygon value7 = mutableState14.getValue();
            if (value7 != null) {
                androidx.compose.runtime.MutableState<org.osmdroid.views.MapView> mutableState15 = this.osmMapViewHolder;
                org.osmdroid.views.MapView value8 = mutableState15.getValue();
                List<Overlay> overlays3;
                if (value8 != null && (overlays3 = value8.getOverlays()) != null) {
                    overlays3.remove(value7);
                }
            }
            mutableState14.setValue(null);
            // Labels are cleared without any overlay removal.
            this.labels.clear();
            MapRouteState mapRouteState = this.mapController;
            org.osmdroid.views.MapView value9 = (org.osmdroid.views.MapView) this.osmMapViewHolder.getValue();
            SnapshotStateMap snapshotStateMap = mapRouteState.polygonEntries;
            SnapshotStateMap snapshotStateMap2 = mapRouteState.markers;
            SnapshotStateMap snapshotStateMap3 = mapRouteState.directionMarkers;
            SnapshotStateMap snapshotStateMap4 = mapRouteState.polylines;
            EmptyList list13 = EmptyList.INSTANCE;
            // This route-state teardown runs only when an osmdroid view is present. With none,
            // these maps, layers and texts keep their content, though the pool, cache and flag
            // resets further down still run.
            if (value9 != null) {
                // Polylines, direction markers and polygons are iterated over copied value lists;
                // the marker map is iterated directly. Only the overlay list changes here.
                Iterator it = CollectionsKt.toMutableList((Iterable) snapshotStateMap4.values()).iterator();
                while (it.hasNext()) {
                    value9.getOverlays().remove((Polyline) it.next());
                }
                Iterator it2 = CollectionsKt.toMutableList((Iterable) snapshotStateMap3.values()).iterator();
                while (it2.hasNext()) {
                    value9.getOverlays().remove((Marker) it2.next());
                }
                Iterator<Marker> it3 = snapshotStateMap2.values().iterator();
                while (it3.hasNext()) {
                    value9.getOverlays().remove(it3.next());
                }
                Iterator it4 = CollectionsKt.toMutableList((Iterable) snapshotStateMap.values()).iterator();
                while (it4.hasNext()) {
                    value9.getOverlays().remove((Polygon) it4.next());
                }
                // The maps are cleared only after their overlays were removed. Clearing first
                // would lose the references while the overlays stayed drawn.
                snapshotStateMap4.clear();
                snapshotStateMap3.clear();
                mapRouteState.segments.clear();
                mapRouteState.visibleMarkerIds.clear();
                snapshotStateMap2.clear();
                mapRouteState.circles.clear();
                mapRouteState.markerIds.clear();
                snapshotStateMap.clear();
                mapRouteState.routeEntries.clear();
                mapRouteState.polygons.clear();
                mapRouteState.polygonIds.clear();
                ((Set) mapRouteState.spatialIndex.target).clear();
                mapRouteState.markerPool.reset();
                mapRouteState.polylinePool.reset();
                mapRouteState.emptyMap = list13;
                ((MultiTypeLruMap) mapRouteState.tileCache.target).clear();
                mapRouteState.setNavigating(false);
                mapRouteState.isFollowing.setValue(Boolean.FALSE);
                mapRouteState.setInteractive(false);
                mapRouteState.unitText = null;
                mapRouteState.stateText = null;
                mapRouteState.idText = null;
                mapRouteState.startLabel = null;
                mapRouteState.endLabel = null;
                mapRouteState.notes = null;
                mapRouteState.renderMode = MapLabelLayout.EMPTY_LINE_BUNDLE;
                mapRouteState.routeName = null;
                mapRouteState.clearOverlays(value9);
                mapRouteState.mode = null;
                // Each of the three layer trackers goes back to UNMOUNT with a count of zero.
                PhaseTracker phaseTracker = mapRouteState.markerLayer;
                phaseTracker.getClass();
                phaseTracker.phase = MountPhase.UNMOUNT;
                phaseTracker.count = 0;
                PhaseTracker phaseTracker2 = mapRouteState.polylineLayer;
                phaseTracker2.getClass();
                phaseTracker2.phase = MountPhase.UNMOUNT;
                phaseTracker2.count = 0;
                PhaseTracker phaseTracker3 = mapRouteState.polygonLayer;
                phaseTracker3.getClass();
                phaseTracker3.phase = MountPhase.UNMOUNT;
                phaseTracker3.count = 0;
                // The query, both route id sets, the pending flag and the deadline are reset to
                // null, empty, false and zero.
                mapRouteState.query = null;
                mapRouteState.routeIds.clear();
                mapRouteState.pendingRouteIds.clear();
                mapRouteState.deadlinePending = false;
                mapRouteState.deadline = 0L;
            }
            // Pending markers are cleared without touching the overlay list.
            this.pendingMarkers.clear();
            for (Marker marker2 : (SnapshotStateList<Marker>) this.clusterMarkers) {
                androidx.compose.runtime.MutableState<org.osmdroid.views.MapView> mutableState16 = this.osmMapViewHolder;
                org.osmdroid.views.MapView value10 = mutableState16.getValue();
                List<Overlay> overlays6;
                if (value10 != null && (overlays6 = value10.getOverlays()) != null) {
                    overlays6.remove(marker2);
                }
            }
            this.clusterMarkers.clear();
            // Route markers and extra markers follow the same pattern: remove each marker from the
            // view, then empty the list.
            for (Marker marker3 : (SnapshotStateList<Marker>) this.routeMarkers) {
                androidx.compose.runtime.MutableState<org.osmdroid.views.MapView> mutableState17 = this.osmMapViewHolder;
                org.osmdroid.views.MapView value11 = mutableState17.getValue();
                List<Overlay> overlays5;
                if (value11 != null && (overlays5 = value11.getOverlays()) != null) {
                    overlays5.remove(marker3);
                }
            }
            this.routeMarkers.clear();
            for (Marker marker4 : (SnapshotStateList<Marker>) this.extraMarkers) {
                androidx.compose.runtime.MutableState<org.osmdroid.views.MapView> mutableState18 = this.osmMapViewHolder;
                org.osmdroid.views.MapView value12 = mutableState18.getValue();
                List<Overlay> overlays7;
                if (value12 != null && (overlays7 = value12.getOverlays()) != null) {
                    overlays7.remove(marker4);
                }
            }
            this.extraMarkers.clear();
            // The cached lists are only cleared; nothing is removed from the view for them.
            this.cachedOverlays.clear();
            this.cachedLabels.clear();
            this.cachedCircles.clear();
            // The start, direction and end label overlays and the track overlay are each removed
            // from the holder's view, then nulled in route state.
            LabelOverlay labelOverlay = mapRouteState.startOverlay;
            if (labelOverlay != null) {
                androidx.compose.runtime.MutableState<org.osmdroid.views.MapView> mutableState19 = this.osmMapViewHolder;
                org.osmdroid.views.MapView value13 = mutableState19.getValue();
                List<Overlay> overlays10;
                if (value13 != null && (overlays10 = value13.getOverlays()) != null) {
                    overlays10.remove(labelOverlay);
                }
            }
            mapRouteState.startOverlay = null;
            LabelOverlay labelOverlay2 = mapRouteState.directionOverlay;
            if (labelOverlay2 != null) {
                androidx.compose.runtime.MutableState<org.osmdroid.views.MapView> mutableState20 = this.osmMapViewHolder;
                org.osmdroid.views.MapView value14 = mutableState20.getValue();
                List<Overlay> overlays9;
                if (value14 != null && (overlays9 = value14.getOverlays()) != null) {
                    overlays9.remove(labelOverlay2);
                }
            }
            mapRouteState.directionOverlay = null;
            LabelOverlay labelOverlay3 = mapRouteState.endOverlay;
            if (labelOverlay3 != null) {
                androidx.compose.runtime.MutableState<org.osmdroid.views.MapView> mutableState21 = this.osmMapViewHolder;
                org.osmdroid.views.MapView value15 = mutableState21.getValue();
                List<Overlay> overlays12;
                if (value15 != null && (overlays12 = value15.getOverlays()) != null) {
                    overlays12.remove(labelOverlay3);
                }
            }
            mapRouteState.endOverlay = null;
            LabeledPointOverlay labeledPointOverlay = mapRouteState.trackOverlay;
            if (labeledPointOverlay != null) {
                androidx.compose.runtime.MutableState<org.osmdroid.views.MapView> mutableState22 = this.osmMapViewHolder;
                org.osmdroid.views.MapView value16 = mutableState22.getValue();
                List<Overlay> overlays11;
                if (value16 != null && (overlays11 = value16.getOverlays()) != null) {
                    overlays11.remove(labeledPointOverlay);
                }
            }
            mapRouteState.trackOverlay = null;
            // Selection, hover, edit, drag, long-press and measurement state go to null, following
            // turns off, and draw mode becomes NONE.
            this.selectedFeature.setValue(null);
            this.hoveredFeature.setValue(null);
            this.editingFeature.setValue(null);
            this.draggedMarker.setValue(null);
            this.longPressPoint.setValue(null);
            this.measureStart.setValue(null);
            this.measureEnd.setValue(null);
            this.followEnabled.setValue(Boolean.FALSE);
            this.drawMode.setValue(DrawMode.NONE);
            // Pause and detach use the route state's own mapView reference rather than
            // osmMapViewHolder's value; the reference is then dropped.
            org.osmdroid.views.MapView value17 = mapRouteState.mapView;
            if (value17 != null) {
                value17.onPause();
            }
            org.osmdroid.views.MapView value18 = mapRouteState.mapView;
            if (value18 != null) {
                value18.onDetach();
            }
            mapRouteState.mapView = null;
            ((Set) mapRouteState.spatialIndex.target).clear();
            // This and the following resets run whether or not an osmdroid view was present,
            // repeating some resets done in the view block.
            mapRouteState.markerPool.reset();
            mapRouteState.polylinePool.reset();
            mapRouteState.emptyMap = list13;
            ((MultiTypeLruMap) mapRouteState.tileCache.target).clear();
            mapRouteState.setNavigating(false);
            mapRouteState.isFollowing.setValue(Boolean.FALSE);
            mapRouteState.setInteractive(false);
            mapRouteState.titleText = null;
            mapRouteState.colorHex = null;
            mapRouteState.wasInteractive = false;
            // The holder is nulled last, after every removal above that reads it.
            this.osmMapViewHolder.setValue(null);
        } else {
            // Without Mapsforge, only the Mapsforge view is destroyed and released; osmdroid and
            // route state are left as they are.
            androidx.compose.runtime.MutableState<org.mapsforge.map.android.view.MapView> mutableState23 = this.mapViewHolder;
            MapView value19 = mutableState23.getValue();
            if (value19 != null) {
                value19.destroyAll();
            }
            mutableState23.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
