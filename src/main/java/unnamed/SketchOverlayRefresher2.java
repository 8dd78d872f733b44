/*
 * Turns a set of Compose state holders, a map view holder, a view model and a coroutine scope into
 * a no-argument callable for the sketch overlay. The constructors only store references, and
 * invoke reads the states when it runs, so each call sees their current values rather than the
 * values at construction. On the inline branch it works out from those states whether an endpoint
 * or a selection is active. It then either removes the move-handle marker from the map overlays
 * and clears its state, or it creates the marker once, wires a drag listener built from state
 * getters and setters, and updates the icon and position on every call. markerState links the
 * calls: it decides whether a marker is created or reused.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.caldatia.ls_map_android.ui.map.SurveyViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/**
 * Callable that takes no arguments and dispatches on caseIndex. Indexes 0 to 6 redraw the sketch
 * through OsmMapViewKt.redrawSketch; index 7 places the sketch move handle inline; any value outside
 * 0..7 forwards all stored fields unchanged to OsmMapViewKt.refreshSketchMoveHandle. Every path
 * returns Unit.INSTANCE.
 */
public final class SketchOverlayRefresher2 extends x41 implements Function0<Object> {
    /**
     * Picks the branch in invoke. It is final, so one instance always takes the same path. Values
     * 0 to 6 behave identically.
     */
    public final int caseIndex;
    public final Context context;
    /**
     * Points of the sketch in list order. The handle branch reads them by index for the selection,
     * centers on them, and hands them to the drag listener.
     */
    public final SnapshotStateList sketchPoints;
    /**
     * Holds the MapView, which may be null. The handle branch does nothing while it is null.
     */
    public final MutableState mapViewState;
    public final State startPointState;
    public final State endPointState;
    public final MutableState firstFlagState;
    public final MutableState secondFlagState;
    public final MutableState selectedIndicesState;
    public final MutableState thirdFlagState;
    public final MutableState startDragState;
    public final MutableState endDragState;
    public final MutableState dragAnchorState;
    public final MutableState dragOriginState;
    public final MutableState dragOffsetState;
    public final MutableState dragActiveState;
    public final MutableState dragResultState;
    public final MutableState drawModeState;
    public final MutableState handleConfigState;
    public final MutableState handleOptionsState;
    /**
     * Passed with sketchPoints into the PointListPair for the drag listener, and forwarded
     * unchanged on the other branches.
     */
    public final SnapshotStateList geoPointsCache;
    /**
     * Holds the move-handle Marker between calls. Null means no marker is on the map, so the next
     * visible refresh builds a new one.
     */
    public final MutableState markerState;
    public final SurveyViewModel surveyViewModel;
    public final CoroutineScope coroutineScope;

    /**
     * The caller chooses caseIndex here. Parameter order is the redrawSketch order and differs from
     * the refreshSketchMoveHandle call order, so arguments must be matched by name, not by position.
     */
    public SketchOverlayRefresher2(SnapshotStateList sketchPoints, MutableState mapViewState,
                            MutableState firstFlagState, MutableState secondFlagState, MutableState selectedIndicesState,
                            Context context, State startPointState, State endPointState, MutableState thirdFlagState,
                            MutableState startDragState, MutableState endDragState, MutableState dragAnchorState,
                            MutableState dragOriginState, MutableState dragOffsetState, MutableState dragActiveState,
                            MutableState dragResultState, MutableState drawModeState, MutableState handleConfigState,
                            MutableState handleOptionsState, SnapshotStateList geoPointsCache, MutableState markerState,
                            SurveyViewModel surveyViewModel, CoroutineScope coroutineScope, int caseIndex) {
        // The descriptor string lists the parameters in the same order as this constructor and the
        // redrawSketch calls in cases 0 to 6.
        super(0,
                InteropHelpers.class,
                "redrawSketch", "OsmMapView$redrawSketch(Landroidx/compose/runtime/snapshots/SnapshotStateList;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroid/content/Context;Landroidx/compose/runtime/State;Landroidx/compose/runtime/State;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/snapshots/SnapshotStateList;Landroidx/compose/runtime/MutableState;Lcom/caldatia/ls_map_android/ui/map/SurveyViewModel;Lkotlinx/coroutines/CoroutineScope;)V", 0);
        // Stored first, but only read in invoke, so assignment order has no effect.
        this.caseIndex = caseIndex;
        this.sketchPoints = sketchPoints;
        this.mapViewState = mapViewState;
        this.firstFlagState = firstFlagState;
        this.secondFlagState = secondFlagState;
        this.selectedIndicesState = selectedIndicesState;
        this.context = context;
        this.startPointState = startPointState;
        this.endPointState = endPointState;
        this.thirdFlagState = thirdFlagState;
        this.startDragState = startDragState;
        this.endDragState = endDragState;
        this.dragAnchorState = dragAnchorState;
        this.dragOriginState = dragOriginState;
        this.dragOffsetState = dragOffsetState;
        this.dragActiveState = dragActiveState;
        this.dragResultState = dragResultState;
        this.drawModeState = drawModeState;
        this.handleConfigState = handleConfigState;
        this.handleOptionsState = handleOptionsState;
        this.geoPointsCache = geoPointsCache;
        this.markerState = markerState;
        this.surveyViewModel = surveyViewModel;
        this.coroutineScope = coroutineScope;
    }

    /**
     * Fixes caseIndex at 7, so every instance built here runs the inline handle branch in invoke.
     * Parameter order follows the default branch's refreshSketchMoveHandle call, not the first
     * constructor.
     */
    public SketchOverlayRefresher2(Context context, MutableState mapViewState, MutableState firstFlagState,
                            MutableState secondFlagState, MutableState selectedIndicesState, MutableState thirdFlagState,
                            MutableState startDragState, MutableState endDragState, MutableState dragAnchorState,
                            MutableState dragOriginState, MutableState dragOffsetState, MutableState dragActiveState,
                            MutableState dragResultState, MutableState drawModeState, MutableState handleConfigState,
                            MutableState handleOptionsState, MutableState markerState, State startPointState,
                            State endPointState, SnapshotStateList drawnPoints, SnapshotStateList geoPointsCache,
                            SurveyViewModel surveyViewModel, CoroutineScope coroutineScope) {
        // The descriptor names refreshSketchMoveHandle, yet with caseIndex set to 7 below, invoke
        // never reaches the default branch that calls it.
        super(0,
                InteropHelpers.class,
                "refreshSketchMoveHandle", "OsmMapView$refreshSketchMoveHandle(Landroid/content/Context;Landroidx/compose/runtime/snapshots/SnapshotStateList;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/State;Landroidx/compose/runtime/State;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/snapshots/SnapshotStateList;Landroidx/compose/runtime/MutableState;Lcom/caldatia/ls_map_android/ui/map/SurveyViewModel;Lkotlinx/coroutines/CoroutineScope;)V", 0);
        // Any instance from this constructor therefore ignores the default branch.
        this.caseIndex = 7;
        this.context = context;
        // The drawnPoints parameter becomes sketchPoints, the list that case 7 indexes, centers on
        // and hands to the drag listener.
        this.sketchPoints = drawnPoints;
        this.mapViewState = mapViewState;
        this.startPointState = startPointState;
        this.endPointState = endPointState;
        this.firstFlagState = firstFlagState;
        this.secondFlagState = secondFlagState;
        this.selectedIndicesState = selectedIndicesState;
        this.thirdFlagState = thirdFlagState;
        this.startDragState = startDragState;
        this.endDragState = endDragState;
        this.dragAnchorState = dragAnchorState;
        this.dragOriginState = dragOriginState;
        this.dragOffsetState = dragOffsetState;
        this.dragActiveState = dragActiveState;
        this.dragResultState = dragResultState;
        this.drawModeState = drawModeState;
        this.handleConfigState = handleConfigState;
        this.handleOptionsState = handleOptionsState;
        this.geoPointsCache = geoPointsCache;
        this.markerState = markerState;
        this.surveyViewModel = surveyViewModel;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                {
                    // Cases 0 to 6 copy the view model and scope into locals and make the same
                    // redrawSketch call, so any of these indexes gives the same result. Editing
                    // one case alone would make them differ.
                    SurveyViewModel surveyViewModel = this.surveyViewModel;
                    CoroutineScope coroutineScope = this.coroutineScope;
                    OsmMapViewKt.redrawSketch(this.sketchPoints, this.mapViewState, this.firstFlagState, this.secondFlagState, this.selectedIndicesState, this.context, this.startPointState, this.endPointState, this.thirdFlagState, this.startDragState, this.endDragState, this.dragAnchorState, this.dragOriginState, this.dragOffsetState, this.dragActiveState, this.dragResultState, this.drawModeState, this.handleConfigState, this.handleOptionsState, this.geoPointsCache, this.markerState, surveyViewModel, coroutineScope);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SurveyViewModel surveyViewModel = this.surveyViewModel;
                    CoroutineScope coroutineScope = this.coroutineScope;
                    OsmMapViewKt.redrawSketch(this.sketchPoints, this.mapViewState, this.firstFlagState, this.secondFlagState, this.selectedIndicesState, this.context, this.startPointState, this.endPointState, this.thirdFlagState, this.startDragState, this.endDragState, this.dragAnchorState, this.dragOriginState, this.dragOffsetState, this.dragActiveState, this.dragResultState, this.drawModeState, this.handleConfigState, this.handleOptionsState, this.geoPointsCache, this.markerState, surveyViewModel, coroutineScope);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    SurveyViewModel surveyViewModel = this.surveyViewModel;
                    CoroutineScope coroutineScope = this.coroutineScope;
                    OsmMapViewKt.redrawSketch(this.sketchPoints, this.mapViewState, this.firstFlagState, this.secondFlagState, this.selectedIndicesState, this.context, this.startPointState, this.endPointState, this.thirdFlagState, this.startDragState, this.endDragState, this.dragAnchorState, this.dragOriginState, this.dragOffsetState, this.dragActiveState, this.dragResultState, this.drawModeState, this.handleConfigState, this.handleOptionsState, this.geoPointsCache, this.markerState, surveyViewModel, coroutineScope);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    SurveyViewModel surveyViewModel = this.surveyViewModel;
                    CoroutineScope coroutineScope = this.coroutineScope;
                    OsmMapViewKt.redrawSketch(this.sketchPoints, this.mapViewState, this.firstFlagState, this.secondFlagState, this.selectedIndicesState, this.context, this.startPointState, this.endPointState, this.thirdFlagState, this.startDragState, this.endDragState, this.dragAnchorState, this.dragOriginState, this.dragOffsetState, this.dragActiveState, this.dragResultState, this.drawModeState, this.handleConfigState, this.handleOptionsState, this.geoPointsCache, this.markerState, surveyViewModel, coroutineScope);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    SurveyViewModel surveyViewModel = this.surveyViewModel;
                    CoroutineScope coroutineScope = this.coroutineScope;
                    OsmMapViewKt.redrawSketch(this.sketchPoints, this.mapViewState, this.firstFlagState, this.secondFlagState, this.selectedIndicesState, this.context, this.startPointState, this.endPointState, this.thirdFlagState, this.startDragState, this.endDragState, this.dragAnchorState, this.dragOriginState, this.dragOffsetState, this.dragActiveState, this.dragResultState, this.drawModeState, this.handleConfigState, this.handleOptionsState, this.geoPointsCache, this.markerState, surveyViewModel, coroutineScope);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    SurveyViewModel surveyViewModel = this.surveyViewModel;
                    CoroutineScope coroutineScope = this.coroutineScope;
                    OsmMapViewKt.redrawSketch(this.sketchPoints, this.mapViewState, this.firstFlagState, this.secondFlagState, this.selectedIndicesState, this.context, this.startPointState, this.endPointState, this.thirdFlagState, this.startDragState, this.endDragState, this.dragAnchorState, this.dragOriginState, this.dragOffsetState, this.dragActiveState, this.dragResultState, this.drawModeState, this.handleConfigState, this.handleOptionsState, this.geoPointsCache, this.markerState, surveyViewModel, coroutineScope);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    SurveyViewModel surveyViewModel = this.surveyViewModel;
                    CoroutineScope coroutineScope = this.coroutineScope;
                    OsmMapViewKt.redrawSketch(this.sketchPoints, this.mapViewState, this.firstFlagState, this.secondFlagState, this.selectedIndicesState, this.context, this.startPointState, this.endPointState, this.thirdFlagState, this.startDragState, this.endDragState, this.dragAnchorState, this.dragOriginState, this.dragOffsetState, this.dragActiveState, this.dragResultState, this.drawModeState, this.handleConfigState, this.handleOptionsState, this.geoPointsCache, this.markerState, surveyViewModel, coroutineScope);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // Shows, hides and places the draggable move handle of the sketch.
                    MapView mapView = (MapView) this.mapViewState.getValue();
                    // With no map view yet, nothing is shown, hidden or stored, and Unit.INSTANCE is still
                    // returned.
                    if (mapView != null) {
                        // Each getter or setter below wraps one state holder and reads or writes
                        // it when invoked, not now. Values read later in this branch, and inside
                        // the drag listener, are current at the moment of use.
                        LongStateSupplier startPointGetter = new LongStateSupplier(this.startPointState, 0);
                        LongStateSupplier endPointGetter = new LongStateSupplier(this.endPointState, 1);
                        StateUpdateAction firstFlagGetter = new StateUpdateAction(this.firstFlagState, 26);
                        StateUpdateAction secondFlagGetter = new StateUpdateAction(this.secondFlagState, 27);
                        StateUpdateAction selectedIndicesGetter = new StateUpdateAction(this.selectedIndicesState, 28);
                        StateUpdateAction thirdFlagGetter = new StateUpdateAction(this.thirdFlagState, 29);
                        StateSetterHolder startDragGetter = new StateSetterHolder(this.startDragState, 0);
                        StateSetter startDragSetter = new StateSetter(this.startDragState, 26);
                        StateSetterHolder endDragGetter = new StateSetterHolder(this.endDragState, 1);
                        StateSetter endDragSetter = new StateSetter(this.endDragState, 27);
                        StateUpdateAction dragAnchorGetter = new StateUpdateAction(this.dragAnchorState, 17);
                        StateSetter dragAnchorSetter = new StateSetter(this.dragAnchorState, 19);
                        StateUpdateAction dragOriginGetter = new StateUpdateAction(this.dragOriginState, 18);
                        StateSetter dragOriginSetter = new StateSetter(this.dragOriginState, 20);
                        StateUpdateAction dragOffsetGetter = new StateUpdateAction(this.dragOffsetState, 19);
                        StateSetter dragOffsetSetter = new StateSetter(this.dragOffsetState, 22);
                        StateUpdateAction dragActiveGetter = new StateUpdateAction(this.dragActiveState, 20);
                        StateSetter dragActiveSetter = new StateSetter(this.dragActiveState, 23);
                        StateUpdateAction dragResultGetter = new StateUpdateAction(this.dragResultState, 21);
                        StateSetter dragResultSetter = new StateSetter(this.dragResultState, 24);
                        StateUpdateAction drawModeGetter = new StateUpdateAction(this.drawModeState, 22);
                        StateUpdateAction handleConfigGetter = new StateUpdateAction(this.handleConfigState, 23);
                        StateUpdateAction handleOptionsGetter = new StateUpdateAction(this.handleOptionsState, 24);
                        // A local alias used for the selection lookup, the empty check, centering
                        // and the listener, so all of them see the same list.
                        SnapshotStateList sketchPoints = this.sketchPoints;
                        // Pairs the geo-point cache with the sketch points for the drag listener
                        // only.
                        PointListPair pointListPair = new PointListPair(this.geoPointsCache, sketchPoints);
                        // This helper, the one below and the scope launcher are built on every
                        // call, but only a newly created marker's listener receives them. When the
                        // marker already exists they are discarded.
                        GeoDataLoadLambda geoDataLoad = new GeoDataLoadLambda(this.surveyViewModel, null, 1);
                        SurveyQueryAction surveyQuery = new SurveyQueryAction(this.surveyViewModel, null, 1);
                        ScopeLauncher scopeLauncher = new ScopeLauncher(this.coroutineScope, 1);
                        StateUpdateAction mapViewGetter = new StateUpdateAction(this.mapViewState, 25);
                        Context context = this.context;
                        // Needs a non-null start point and firstFlagState true. The && skips the
                        // flag read when the point is null. The flag must hold a non-null Boolean,
                        // because the cast unboxes it.
                        boolean startActive = startPointGetter.invoke() != null && (Boolean) firstFlagGetter.invoke();
                        // Same rule for the end point with secondFlagState. Example: end point set
                        // and secondFlagState false gives endActive false.
                        boolean endActive = endPointGetter.invoke() != null && (Boolean) secondFlagGetter.invoke();
                        // The selected-index state must hold an Iterable of Numbers. The loop
                        // below takes intValue of each element.
                        Iterable selectedIndices = (Iterable) selectedIndicesGetter.invoke();
                        ArrayList selectedPoints = new ArrayList<>();

                        // Collects the sketch points at the selected indices, skipping indices out of range.
                        for (Number index : (Iterable<Number>) selectedIndices) {
                            GeoPoint point = (GeoPoint) ListUtils2.getOrNull(index.intValue(), sketchPoints);
                            if (point != null) {
                                selectedPoints.add(point);
                            }
                        }

                        // True only when at least one endpoint exists (the flags are not checked
                        // here), thirdFlagState is true, and at least one selected index hit a
                        // real point.
                        boolean selectionActive;
                        // The start and end getters are read again here, not reused from above, so
                        // both reads reflect the state at this moment.
                        if ((startPointGetter.invoke() != null || endPointGetter.invoke() != null) && (Boolean) thirdFlagGetter.invoke() && !selectedPoints.isEmpty()) {
                            selectionActive = true;
                        } else {
                            selectionActive = false;
                        }

                        MutableState markerState = this.markerState;
                        // && binds tighter than ||. The handle is removed when nothing is active
                        // or when the sketch is empty. Example: startActive true with no sketch
                        // points still removes it.
                        if (!startActive && !endActive && !selectionActive || sketchPoints.isEmpty()) {
                            Marker marker = (Marker) markerState.getValue();
                            if (marker != null) {
                                // Removal only happens when a marker exists, so a refresh with
                                // nothing active and no marker changes only the state value.
                                mapView.getOverlays().remove(marker);
                            }

                            // Cleared even when it was already null. A later visible refresh then
                            // builds a new marker with a new listener.
                            markerState.setValue(null);
                        } else {
                            // The handle is centered on the selected points when a selection is
                            // active, otherwise on all sketch points. Because of the check above,
                            // both lists are non-empty here.
                            GeoPoint center = selectionActive ? ComparatorUtils.centerOf(selectedPoints) : ComparatorUtils.centerOf(sketchPoints);
                            // Drives the larger icon size and is passed to computeHandlePosition.
                            // Selection alone leaves it false.
                            boolean endpointActive = startActive || endActive;
                            Marker marker = (Marker) markerState.getValue();
                            // A marker is created only when none is stored. Later calls reuse it,
                            // so the listener keeps the mapView, context and helper objects from
                            // the call that created it.
                            if (marker == null) {
                                marker = new Marker(mapView);
                                marker.setAnchor(0.5F, 0.5F);
                                marker.setTitle("移动手柄");
                                marker.setDraggable(true);
                                // The listener receives the getters as well as the setters, so
                                // during a drag it can both read and update the start, end,
                                // anchor, origin, offset, active and result states.
                                marker.setOnMarkerDragListener(new MarkerDragHandler(firstFlagGetter, sketchPoints, startDragSetter, endDragSetter, secondFlagGetter, dragAnchorSetter, dragOriginSetter, thirdFlagGetter, selectedIndicesGetter, dragOffsetSetter, dragActiveSetter, dragResultSetter, mapView, startDragGetter, dragAnchorGetter, dragActiveGetter, dragOffsetGetter, endDragGetter, dragOriginGetter, dragResultGetter, drawModeGetter, pointListPair, handleConfigGetter, handleOptionsGetter, mapViewGetter, startPointGetter, endPointGetter, scopeLauncher, geoDataLoad, context, surveyQuery));
                                // Added to the overlays only at creation. Later calls change the
                                // existing overlay in place instead of adding duplicates.
                                mapView.getOverlays().add(marker);
                            }

                            // Reapplied on every call, even right after creation, so a reused
                            // marker keeps a centered anchor.
                            marker.setAnchor(0.5F, 0.5F);
                            // The icon is rebuilt on every call. The first and third arguments use
                            // 78 and 10 when an endpoint is active, otherwise 64 and 8.5. Both
                            // colors are the same fully opaque ARGB value.
                            marker.setIcon(MarkerIcons.createHandleIcon(context, endpointActive ? 78.0F : 64.0F, 56, endpointActive ? 10.0F : 8.5F, 2.0F, 3.2F, 12.0F, 18.0F, 10.0F, Color.parseColor("#FFFF9800"), Color.parseColor("#FFFF9800"), true));
                            // True for an active start point, or an active selection while the
                            // draw mode is LINE. An active end point on its own leaves it false.
                            boolean snapToLine = startActive || (selectionActive && drawModeGetter.invoke() == DrawMode.LINE);
                            // The position comes from the chosen center plus the matching point
                            // list. For the whole sketch it is ListUtils2.toList of sketchPoints
                            // rather than the state list itself.
                            marker.setPosition(MapOffsetUtils.computeHandlePosition(mapView, center, selectionActive ? selectedPoints : ListUtils2.toList(sketchPoints), snapToLine, endpointActive));
                            // Writes back the same marker on every visible refresh. Only the first
                            // write changes it from null.
                            markerState.setValue(marker);
                        }
                    }

                    // Also reached when the map view is null. Then no marker is removed or created
                    // and markerState is left unchanged.
                    return Unit.INSTANCE;
                }
            default:
                {
                    SurveyViewModel surveyViewModel = this.surveyViewModel;
                    CoroutineScope coroutineScope = this.coroutineScope;
                    // Forwards the fields in the refreshSketchMoveHandle order, which matches the
                    // second constructor's parameter order. Only a caseIndex above 7 or below 0
                    // from the first constructor reaches this branch.
                    OsmMapViewKt.refreshSketchMoveHandle(this.context, this.mapViewState, this.firstFlagState, this.secondFlagState, this.selectedIndicesState, this.thirdFlagState, this.startDragState, this.endDragState, this.dragAnchorState, this.dragOriginState, this.dragOffsetState, this.dragActiveState, this.dragResultState, this.drawModeState, this.handleConfigState, this.handleOptionsState, this.markerState, this.startPointState, this.endPointState, this.sketchPoints, this.geoPointsCache, surveyViewModel, coroutineScope);
                    return Unit.INSTANCE;
                }
        }
    }
}
