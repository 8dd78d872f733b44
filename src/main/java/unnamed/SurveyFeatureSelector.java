/*
 * Handles the choice of a map feature: it derives one representative point from the feature's
 * geometry according to its data type, runs camera handling for that point, opens the matching
 * point, line or polygon view, and then clears the global-search-sheet flag. All screen state
 * lives in the captured Compose states, lists, scope, context and view model, which are only
 * forwarded to the map helpers. The search-sheet flag is the one value this class writes itself. A
 * feature with no usable point leaves the camera, the views and the sheet flag untouched.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.caldatia.ls_map_android.data.model.GeoDataType;
import com.caldatia.ls_map_android.data.model.GeoFeature;
import com.caldatia.ls_map_android.ui.map.SurveyViewModel;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.osmdroid.util.GeoPoint;

/**
 * Acts as a two-argument callback that takes a feature and its data type; it returns Unit whenever
 * it does not throw, and its effects land on the captured state.
 */
public final class SurveyFeatureSelector implements ComposableFunction2 {
    /**
     * Captured states from the enclosing screen. Names ending in $delegate are the state objects
     * behind delegated properties, kept here so the helpers can both read and write them.
     */
    public final MutableState $anchorPoint$delegate;
    public final MutableState $initialCenterSet$delegate;
    public final State $spot;
    /**
     * The last-saved zoom and center states go to the camera helper, and the center also goes to
     * every open helper.
     */
    public final MutableState $last_saved_zoom$delegate;
    public final MutableState $last_saved_center$delegate;
    /**
     * Snapshot lists are held by reference, so changes made by the helpers show up in the screen
     * that created them.
     */
    public final SnapshotStateList $geoFeatures;
    public final SnapshotStateList $markers;
    public final MutableState $categoryFilter$delegate;
    public final MutableState $isPolylineMode$delegate;
    public final MutableState $isDrawing$delegate;
    public final SnapshotStateList $mapPolylines$delegate;
    /**
     * Scope and context are passed through for any work the open helpers start; this class
     * launches nothing itself.
     */
    public final CoroutineScope $scope;
    public final Context $context;
    public final MutableState $baseLayerId$delegate;
    public final State $ready$delegate;
    public final State $first$delegate;
    public final State $idle$delegate;
    /**
     * The view model is forwarded unchanged to each open helper.
     */
    public final SurveyViewModel $vm;
    public final MutableState $error$delegate;
    public final MutableState $showForm$delegate;
    public final MutableState $isPolygonMode$delegate;
    public final MutableState $redStickY$delegate;
    public final MutableState $isPolygonSelected$delegate;
    public final MutableState $tileLayer$delegate;
    public final MutableState $showMapLayerSheet$delegate;
    public final MutableState $lastCameraPos$delegate;
    public final MutableState $pendingGerak$delegate;
    public final MutableState $pendingSupertree$delegate;
    public final SnapshotStateList $pendingSurveys;
    public final MutableState $pendingDraft$delegate;
    public final MutableState $showGeoFormSheet$delegate;
    public final MutableState $showProfileDialog$delegate;
    public final MutableState $savingSurvey$delegate;
    public final MutableState $showSaveDialog$delegate;
    public final MutableState $pendingHurup$delegate;
    public final MutableState $savingDraft$delegate;
    public final MutableState $draft$delegate;
    public final MutableState $busy$delegate;
    /**
     * $pressed and $isPointSelected lack the $delegate suffix but are forwarded the same way as
     * the other states.
     */
    public final MutableState $pressed;
    public final MutableState $showGotoSheet$delegate;
    public final MutableState $isPointSelected;
    public final MutableState $showSateliteLayer$delegate;
    public final MutableState $categoryDropdownExpanded$delegate;
    public final MutableState $initialCenter$delegate;
    public final MutableState $zoomLevel$delegate;
    public final MutableState $showPolyline$delegate;
    public final MutableState $pointInArea$delegate;
    public final MutableState $areaPoints$delegate;
    public final MutableState $dropMenu$delegate;
    public final MutableState $showMenu$delegate;
    /**
     * Plain lists and the key set are forwarded as given; no copy is made here.
     */
    public final List $polys;
    public final List $mapPolygons;
    public final Set $keys;
    /**
     * The only state this class writes directly; it is set to false after a feature opens.
     */
    public final MutableState $showGlobalSearchSheet$delegate;

    /**
     * Stores each argument as given, with no null checks. The parameter order must match the call
     * site exactly, because many parameters share the MutableState type.
     */
    public SurveyFeatureSelector(MutableState anchorPoint, MutableState initialCenterSet, State spot, MutableState lastSavedZoom, MutableState lastSavedCenter, SnapshotStateList geoFeatures, SnapshotStateList markers, MutableState categoryFilter, MutableState isPolylineMode, MutableState isDrawing, SnapshotStateList mapPolylines, CoroutineScope scope, Context context, MutableState baseLayerId, State ready, State first, State idle, SurveyViewModel vm, MutableState error, MutableState showForm, MutableState isPolygonMode, MutableState redStickY, MutableState isPolygonSelected, MutableState tileLayer, MutableState showMapLayerSheet, MutableState lastCameraPos, MutableState pendingGerak, MutableState pendingSupertree, SnapshotStateList pendingSurveys, MutableState pendingDraft, MutableState showGeoFormSheet, MutableState showProfileDialog, MutableState savingSurvey, MutableState showSaveDialog, MutableState pendingHurup, MutableState savingDraft, MutableState draft, MutableState busy, MutableState pressed, MutableState showGotoSheet, MutableState isPointSelected, MutableState showSateliteLayer, MutableState categoryDropdownExpanded, MutableState initialCenter, MutableState zoomLevel, MutableState showPolyline, MutableState pointInArea, MutableState areaPoints, MutableState dropMenu, MutableState showMenu, List polys, List mapPolygons, Set keys, MutableState showGlobalSearchSheet) {
        this.$anchorPoint$delegate = anchorPoint;
        this.$initialCenterSet$delegate = initialCenterSet;
        this.$spot = spot;
        this.$last_saved_zoom$delegate = lastSavedZoom;
        this.$last_saved_center$delegate = lastSavedCenter;
        this.$geoFeatures = geoFeatures;
        this.$markers = markers;
        this.$categoryFilter$delegate = categoryFilter;
        this.$isPolylineMode$delegate = isPolylineMode;
        this.$isDrawing$delegate = isDrawing;
        this.$mapPolylines$delegate = mapPolylines;
        this.$scope = scope;
        this.$context = context;
        this.$baseLayerId$delegate = baseLayerId;
        this.$ready$delegate = ready;
        this.$first$delegate = first;
        this.$idle$delegate = idle;
        this.$vm = vm;
        this.$error$delegate = error;
        this.$showForm$delegate = showForm;
        this.$isPolygonMode$delegate = isPolygonMode;
        this.$redStickY$delegate = redStickY;
        this.$isPolygonSelected$delegate = isPolygonSelected;
        this.$tileLayer$delegate = tileLayer;
        this.$showMapLayerSheet$delegate = showMapLayerSheet;
        this.$lastCameraPos$delegate = lastCameraPos;
        this.$pendingGerak$delegate = pendingGerak;
        this.$pendingSupertree$delegate = pendingSupertree;
        this.$pendingSurveys = pendingSurveys;
        this.$pendingDraft$delegate = pendingDraft;
        this.$showGeoFormSheet$delegate = showGeoFormSheet;
        this.$showProfileDialog$delegate = showProfileDialog;
        this.$savingSurvey$delegate = savingSurvey;
        this.$showSaveDialog$delegate = showSaveDialog;
        this.$pendingHurup$delegate = pendingHurup;
        this.$savingDraft$delegate = savingDraft;
        this.$draft$delegate = draft;
        this.$busy$delegate = busy;
        this.$pressed = pressed;
        this.$showGotoSheet$delegate = showGotoSheet;
        this.$isPointSelected = isPointSelected;
        this.$showSateliteLayer$delegate = showSateliteLayer;
        this.$categoryDropdownExpanded$delegate = categoryDropdownExpanded;
        this.$initialCenter$delegate = initialCenter;
        this.$zoomLevel$delegate = zoomLevel;
        this.$showPolyline$delegate = showPolyline;
        this.$pointInArea$delegate = pointInArea;
        this.$areaPoints$delegate = areaPoints;
        this.$dropMenu$delegate = dropMenu;
        this.$showMenu$delegate = showMenu;
        this.$polys = polys;
        this.$mapPolygons = mapPolygons;
        this.$keys = keys;
        this.$showGlobalSearchSheet$delegate = showGlobalSearchSheet;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Arguments arrive as Object through the two-argument interface and are cast; a wrong
        // runtime type fails with ClassCastException.
        GeoFeature feature = (GeoFeature) o;
        GeoDataType type = (GeoDataType) o1;
        // A null feature or type fails here, before the enum table is read.
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(type, "type");
        // The table is indexed by enum ordinal and yields branch number 1, 2 or 3 for handled
        // types; any other value means the type is not handled and ends in
        // BranchMismatchException.
        int[] switchMap = GeoDataTypeMappings.$SwitchMap$com$caldatia$ls_map_android$data$model$GeoDataType;
        int branch = switchMap[type.ordinal()];
        // Stays null unless a branch derives a point.
        GeoPoint point = null;
        if (branch == 1) {
            // Points use their own coordinate; if pointOf yields null, the call ends early below.
            point = GeoFeatureGeometry.pointOf(feature);
        } else if (branch == 2) {
            // Lines are read with the flag false, then MapTileUtils picks one point from the list.
            List geoPoints = GeoFeatureGeometry.linePoints(feature, false);
            // A null or empty list leaves point null, so pickPoint never receives an empty list.
            if (geoPoints != null && !geoPoints.isEmpty()) {
                point = MapTileUtils.pickPoint(geoPoints);
            }
        } else {
            // A value outside 1 to 3 throws before any camera handling, so unsupported types
            // change no state.
            if (branch != 3) {
                throw new BranchMismatchException(0);
            }
            // Polygons use the same null-or-empty guard as lines.
            List polygonPoints = GeoFeatureGeometry.polygonPoints(feature);
            if (polygonPoints != null && !polygonPoints.isEmpty()) {
                point = MapTileUtils.pickPoint(polygonPoints);
            }
        }
        // With no point there is nothing to focus on, so the call returns without camera handling,
        // without opening anything and without hiding the sheet.
        if (point == null) {
            return Unit.INSTANCE;
        }
        // Camera handling runs first and is given the derived point and a null final argument; the
        // open helpers below always run after it.
        OsmMapViewKt.moveCameraTo(this.$anchorPoint$delegate, this.$initialCenterSet$delegate, this.$spot, this.$last_saved_zoom$delegate, this.$last_saved_center$delegate, point, null);
        // The table is read again to choose the open helper, and it yields the same branch as
        // above.
        switch (switchMap[type.ordinal()]) {
            case 1:
                // Each open helper gets the same captured values in the same order, with
                // last_saved_center placed after pendingSurveys and the feature last.
                OsmMapViewKt.openPointFeature(this.$geoFeatures, this.$markers, this.$categoryFilter$delegate, this.$isPolylineMode$delegate, this.$isDrawing$delegate, this.$mapPolylines$delegate, this.$scope, this.$context, this.$baseLayerId$delegate, this.$ready$delegate, this.$first$delegate, this.$idle$delegate, this.$vm, this.$error$delegate, this.$showForm$delegate, this.$isPolygonMode$delegate, this.$redStickY$delegate, this.$isPolygonSelected$delegate, this.$tileLayer$delegate, this.$showMapLayerSheet$delegate, this.$lastCameraPos$delegate, this.$pendingGerak$delegate, this.$pendingSupertree$delegate, this.$pendingSurveys, this.$last_saved_center$delegate, this.$pendingDraft$delegate, this.$showGeoFormSheet$delegate, this.$showProfileDialog$delegate, this.$savingSurvey$delegate, this.$showSaveDialog$delegate, this.$pendingHurup$delegate, this.$savingDraft$delegate, this.$draft$delegate, this.$busy$delegate, this.$pressed, this.$showGotoSheet$delegate, this.$isPointSelected, this.$showSateliteLayer$delegate, this.$categoryDropdownExpanded$delegate, this.$initialCenter$delegate, this.$zoomLevel$delegate, this.$showPolyline$delegate, this.$pointInArea$delegate, this.$areaPoints$delegate, this.$dropMenu$delegate, this.$showMenu$delegate, this.$polys, this.$mapPolygons, this.$keys, feature);
                break;
            case 2:
                // Only the line helper takes one extra trailing argument, which is passed as null.
                OsmMapViewKt.openLineFeature(this.$geoFeatures, this.$markers, this.$categoryFilter$delegate, this.$isPolylineMode$delegate, this.$isDrawing$delegate, this.$mapPolylines$delegate, this.$scope, this.$context, this.$baseLayerId$delegate, this.$ready$delegate, this.$first$delegate, this.$idle$delegate, this.$vm, this.$error$delegate, this.$showForm$delegate, this.$isPolygonMode$delegate, this.$redStickY$delegate, this.$isPolygonSelected$delegate, this.$tileLayer$delegate, this.$showMapLayerSheet$delegate, this.$lastCameraPos$delegate, this.$pendingGerak$delegate, this.$pendingSupertree$delegate, this.$pendingSurveys, this.$last_saved_center$delegate, this.$pendingDraft$delegate, this.$showGeoFormSheet$delegate, this.$showProfileDialog$delegate, this.$savingSurvey$delegate, this.$showSaveDialog$delegate, this.$pendingHurup$delegate, this.$savingDraft$delegate, this.$draft$delegate, this.$busy$delegate, this.$pressed, this.$showGotoSheet$delegate, this.$isPointSelected, this.$showSateliteLayer$delegate, this.$categoryDropdownExpanded$delegate, this.$initialCenter$delegate, this.$zoomLevel$delegate, this.$showPolyline$delegate, this.$pointInArea$delegate, this.$areaPoints$delegate, this.$dropMenu$delegate, this.$showMenu$delegate, this.$polys, this.$mapPolygons, this.$keys, feature, null);
                break;
            case 3:
                // Polygons open through their own helper, with the same argument list as points.
                OsmMapViewKt.openPolygonFeature(this.$geoFeatures, this.$markers, this.$categoryFilter$delegate, this.$isPolylineMode$delegate, this.$isDrawing$delegate, this.$mapPolylines$delegate, this.$scope, this.$context, this.$baseLayerId$delegate, this.$ready$delegate, this.$first$delegate, this.$idle$delegate, this.$vm, this.$error$delegate, this.$showForm$delegate, this.$isPolygonMode$delegate, this.$redStickY$delegate, this.$isPolygonSelected$delegate, this.$tileLayer$delegate, this.$showMapLayerSheet$delegate, this.$lastCameraPos$delegate, this.$pendingGerak$delegate, this.$pendingSupertree$delegate, this.$pendingSurveys, this.$last_saved_center$delegate, this.$pendingDraft$delegate, this.$showGeoFormSheet$delegate, this.$showProfileDialog$delegate, this.$savingSurvey$delegate, this.$showSaveDialog$delegate, this.$pendingHurup$delegate, this.$savingDraft$delegate, this.$draft$delegate, this.$busy$delegate, this.$pressed, this.$showGotoSheet$delegate, this.$isPointSelected, this.$showSateliteLayer$delegate, this.$categoryDropdownExpanded$delegate, this.$initialCenter$delegate, this.$zoomLevel$delegate, this.$showPolyline$delegate, this.$pointInArea$delegate, this.$areaPoints$delegate, this.$dropMenu$delegate, this.$showMenu$delegate, this.$polys, this.$mapPolygons, this.$keys, feature);
                break;
            default:
                // Not reached with the same table, because the first switch already threw for any
                // other value.
                throw new BranchMismatchException(0);
        }
        // Runs only after an open helper returns normally.
        this.$showGlobalSearchSheet$delegate.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
