/*
 * Holds the mutable state for a map that shows a route: text fields, references to osmdroid
 * overlays, Compose snapshot maps of overlays keyed by Long ids, and insertion-ordered id sets
 * that select which of those overlays count. clearOverlays detaches the four label overlays from a
 * MapView and drops the references. armDeadline turns a pending flag into a timestamp 1.5 s ahead.
 * saveOverlays copies the selected overlays into caller-owned lists.
 */
package unnamed

import android.os.SystemClock
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon
import org.osmdroid.views.overlay.Polyline

class MapRouteState {

    var label:               String?        = null
    var subtitle:            String?        = null
    var startLabel:          String?        = null
    var endLabel:            String?        = null
    var notes:               String?        = null
    var renderMode:          LineBundle = MapLabelLayout.EMPTY_LINE_BUNDLE
    var markerCount:         Int            = 0
    var routeName:           String?        = null
    var startOverlay:        LabelOverlay?  = null
    var endOverlay:          LabelOverlay?  = null
    var directionOverlay:    LabelOverlay?  = null
    var trackOverlay:        LabeledPointOverlay? = null
    var mode:                String?        = null
    var query:               String?        = null

    /**
     * Time in ms on the SystemClock.elapsedRealtime scale, which is monotonic and unaffected by
     * wall-clock changes; it stays 0 until armDeadline sets it.
     */
    var deadline:        Long    = 0L
    /**
     * armDeadline acts only while this is true and then clears it, so each true value arms at most
     * one deadline.
     */
    var deadlinePending: Boolean = false
    var wasInteractive:  Boolean = false
    var mapView:         MapView?   = null
    @JvmField var colorHex: String? = null
    var codeText:        String?    = null
    var unitText:        String?    = null
    var idText:          String?    = null
    var titleText:       String?    = null
    var stateText:       String?    = null

    val markerPool: OverlayGroup = OverlayGroup()
    var polylinePool: OverlayGroup = OverlayGroup()
    val tileCache:           TypedDelegate = TypedDelegate(18)
    var emptyMap:      Map<Long, Any> = kotlin.collections.emptyMap()
    val polylines:          SnapshotStateMap<Long, Polyline> = mutableStateMapOf()
    val directionMarkers:       SnapshotStateMap<Long, Marker> = mutableStateMapOf()
    val segments:       SnapshotStateMap<Long, Any> = mutableStateMapOf()
    /**
     * saveOverlays uses this set to filter both polylines and directionMarkers.
     */
    val visibleMarkerIds:         LinkedHashSet<Long> = LinkedHashSet<Long>()
    val markers:        SnapshotStateMap<Long, Marker>  = mutableStateMapOf()
    val circles:  SnapshotStateMap<Long, Any>  =
        mutableStateMapOf()
    /**
     * Gives the order of saved markers; ids with no entry in markers are skipped.
     */
    val markerIds:    LinkedHashSet<Long> = LinkedHashSet<Long>()
    val polygonEntries: SnapshotStateMap<Long, Polygon> = mutableStateMapOf()
    val routeEntries: SnapshotStateMap<Long, Marker> = mutableStateMapOf()
    val polygons:        SnapshotStateMap<Long, Marker> = mutableStateMapOf()
    val polygonIds:           LinkedHashSet<Long> = LinkedHashSet<Long>()
    val spatialIndex:         TypedDelegate = TypedDelegate(20)

    /**
     * These flags are Compose state, so reading them during composition triggers recomposition
     * when they change; armDeadline needs isNavigating and isFollowing both true.
     */
    var isNavigating by mutableStateOf(false)
    var isFollowing      by mutableStateOf(false)
    var isInteractive    by mutableStateOf(false)

    val markerLayer      = PhaseTracker()
    val polylineLayer    = PhaseTracker()
    val polygonLayer     = PhaseTracker()
    val routeIds: LinkedHashSet<Long> = LinkedHashSet<Long>()
    val pendingRouteIds: LinkedHashSet<Long> = LinkedHashSet<Long>()

    fun clearOverlays(view: MapView?) {
        // With a null view the method returns early, so the overlay fields keep their references.
        view ?: return
        startOverlay?.let      { view.overlays.remove(it) }
        endOverlay?.let        { view.overlays.remove(it) }
        directionOverlay?.let  { view.overlays.remove(it) }
        trackOverlay?.let      { view.overlays.remove(it) }
        // The fields are cleared after removal, so a second call removes nothing from the view.
        startOverlay  = null
        endOverlay    = null
        directionOverlay = null
        trackOverlay  = null
    }

    // Sets a deadline 1.5 s ahead once, when navigating and following
    fun armDeadline() {
        if (deadlinePending && isNavigating && isFollowing) {
            deadlinePending = false
            // For example, if elapsedRealtime returns 10000, the deadline becomes 11500.
            deadline = SystemClock.elapsedRealtime() + 1500L
        }
    }

    /**
     * Each list is cleared before it is refilled, so earlier contents never remain. If markerIds
     * is {3, 7} and markers holds only 7, savedMarkers becomes [marker 7].
     */
    fun saveOverlays(savedMarkers: MutableList<Marker>, savedPolylines: MutableList<Polyline>, savedDirectionMarkers: MutableList<Marker>, savedPolygons: MutableList<Polygon>) {
        savedMarkers.clear()
        savedMarkers.addAll(markerIds.mapNotNull { markers[it] })
        savedPolylines.clear()
        savedPolylines.addAll(polylines.filterKeys { visibleMarkerIds.contains(it) }.values)
        savedDirectionMarkers.clear()
        savedDirectionMarkers.addAll(directionMarkers.filterKeys { visibleMarkerIds.contains(it) }.values)
        savedPolygons.clear()
        // Polygons are kept only when their id is in polygonIds, and they come out in
        // polygonEntries' own iteration order.
        savedPolygons.addAll(polygonEntries.filterKeys { polygonIds.contains(it) }.values)
    }

}
