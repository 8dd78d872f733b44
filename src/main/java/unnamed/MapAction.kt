/*
 * Packs the arguments of one map button into a single NodeFactory whose invoke runs one of three
 * actions chosen by kind: 0 and 1 delete the selected vertices from a line or polygon point list,
 * and any other value starts location tracking or recenters the map. Both public constructors
 * store their arguments in the same ten untyped fields, but in different orders, and each branch
 * of invoke casts the fields back to the types it expects. The field order in each constructor and
 * the casts in its branch must therefore change together.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.content.ContextCompat
import com.caldatia.ls_map_android.ui.map.MapViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

/** A one-argument callback (the selection and flag setters). */
typealias UnaryAction = (Any?) -> Any?

/**
 * kind 0: remove selected points of a line, kind 1: of a polygon, kind 2: locate / center on location.
 */
class MapAction private constructor(
    val selfModelsList: Any?,
    val state: Any?,
    val permissionData: Any?,
    val view: Any?,
    val note: Any?,
    val onClearAnchor: Any?,
    val onCenterChange: Any?,
    val disposable: Any?,
    val context: Context,
    val kind: Int,
) : NodeFactory {

    // Location action with kind fixed at 2: menuState goes to selfModelsList, viewModel to state,
    // uiState to permissionData, locating to view, lastLocation to note, scope to onClearAnchor,
    // mapView to onCenterChange and centeredLocation to disposable.
    constructor(
        context: Context,
        menuState: ActivityResultLauncher<Array<String>>,
        viewModel: MapViewModel,
        uiState: State<MapUiState>,
        locating: MutableState<Boolean>,
        lastLocation: MutableState<GeoPoint?>,
        scope: CoroutineScope,
        mapView: MutableState<MapView?>,
        centeredLocation: MutableState<GeoPoint?>,
    ) : this(menuState, viewModel, uiState, locating, lastLocation, scope, mapView, centeredLocation, context, 2)

    // Point-removal action: setActive is stored in note, and the three NodeFactory callbacks in
    // onClearAnchor, onCenterChange and disposable. invoke reads these fields as point data only
    // when kind is 0 or 1; any other kind sends it down the location branch.
    constructor(
        selection: Set<*>,
        points: SnapshotStateList<*>,
        context: Context,
        setSelection: UnaryAction,
        setSelecting: UnaryAction,
        onRemoved: NodeFactory,
        onChanged: NodeFactory,
        onFinished: NodeFactory,
        setActive: UnaryAction,
        kind: Int,
    ) : this(selection, points, setSelection, setSelecting, setActive, onRemoved, onChanged, onFinished, context, kind)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val selected = selfModelsList as Set<*>
                val points = state as SnapshotStateList<*>
                val setSelection = permissionData as UnaryAction
                val setSelecting = view as UnaryAction
                val onRemoved = onClearAnchor as NodeFactory
                val onChanged = onCenterChange as NodeFactory
                val onFinished = disposable as NodeFactory
                val setActive = note as UnaryAction
                // Indices are removed from highest to lowest so the lower ones still to be removed
                // stay in place. With 5 points and selection {1, 3}, index 3 goes first and then
                // 1; removing 1 first would shift the old index 3 down to 2.
                val indices = selected.sortedByDescending { (it as Number).toInt() }
                // Every selected entry is counted, including any the bounds check below skips.
                // With 4 points and selection {0, 1, 2}, remaining is 1, so nothing is removed and
                // only the short toast about needing 2 points appears.
                val remaining = points.size - indices.size
                if (remaining < 2) {
                    Toast.makeText(context, "线至少需要2个点", 0).show()
                } else {
                    for (idx in indices) {
                        val index = (idx as Number).toInt()
                        if (index >= 0 && index < points.size) {
                            points.removeAt(index)
                        }
                    }
                    // The selection is cleared and selection mode turned off before the callbacks
                    // run, so they see the edited list with no stale indices; the active flag is
                    // reset last.
                    setSelection.invoke(emptySet<Int>())
                    setSelecting.invoke(false)
                    onRemoved.invoke()
                    onChanged.invoke()
                    onFinished.invoke()
                    setActive.invoke(false)
                }
            }
            1 -> {
                val selected = selfModelsList as Set<*>
                val points = state as SnapshotStateList<*>
                val setSelection = permissionData as UnaryAction
                val setSelecting = view as UnaryAction
                val onRemoved = onClearAnchor as NodeFactory
                val onChanged = onCenterChange as NodeFactory
                val onFinished = disposable as NodeFactory
                val setActive = note as UnaryAction
                // Same steps as the line branch, but a polygon must keep at least 3 points, so 5
                // points with 3 selected is refused.
                val indices = selected.sortedByDescending { (it as Number).toInt() }
                val remaining = points.size - indices.size
                if (remaining < 3) {
                    Toast.makeText(context, "面至少需要3个点", 0).show()
                } else {
                    for (idx in indices) {
                        val index = (idx as Number).toInt()
                        if (index >= 0 && index < points.size) {
                            points.removeAt(index)
                        }
                    }
                    setSelection.invoke(emptySet<Int>())
                    setSelecting.invoke(false)
                    onRemoved.invoke()
                    onChanged.invoke()
                    onFinished.invoke()
                    setActive.invoke(false)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val menuState = selfModelsList as ActivityResultLauncher<Array<String>>
                val viewModel = state as MapViewModel
                @Suppress("UNCHECKED_CAST")
                val uiState = permissionData as State<MapUiState>
                @Suppress("UNCHECKED_CAST")
                val locating = view as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val lastLocation = note as State<GeoPoint?>
                val scope = onClearAnchor as CoroutineScope
                @Suppress("UNCHECKED_CAST")
                val mapViewState = onCenterChange as State<MapView?>
                @Suppress("UNCHECKED_CAST")
                val centeredLocation = disposable as MutableState<GeoPoint?>
                // In the offline vector mode, locating is not offered: a toast says so and nothing
                // else changes.
                if (uiState.value.useMapsforge) {
                    Toast.makeText(context, "离线矢量模式暂不支持定位", 0).show()
                } else {
                    // 0 is PackageManager.PERMISSION_GRANTED, and either fine or coarse access is
                    // enough. With neither, the launcher requests both and this press ends there.
                    val hasFine = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                    val hasCoarse = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0
                    if (!hasFine && !hasCoarse) {
                        menuState.launch(arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"))
                    } else {
                        // When tracking is off, this press turns it on by setting both the local
                        // locating flag and the view model. A waiting toast appears only when
                        // neither the stored location nor the last known fix exists.
                        val isLocating = uiState.value.locationTracking
                        if (!isLocating) {
                            locating.value = true
                            if (!isLocating) {
                                if (lastLocation.value == null) {
                                    val fix = LocationUtils.lastKnownLocation(context, null)
                                    val cachedGeo = if (fix != null) GeoPoint(fix.latitude, fix.longitude) else null
                                    if (cachedGeo == null) {
                                        Toast.makeText(context, "正在获取定位……", 0).show()
                                    }
                                }
                            } else {
                                Toast.makeText(context, "正在获取定位……", 0).show()
                            }
                            viewModel.setLocating(true)
                        } else {
                            if (uiState.value.useMapsforge) {
                                Toast.makeText(context, "离线矢量模式暂不支持定位居中", 0).show()
                            } else {
                                // With tracking already on, a press recenters the map; if no map
                                // view exists yet, the press does nothing.
                                val map = mapViewState.value
                                if (map != null) {
                                    if (uiState.value.locationTracking) {
                                        // The stored location is used first, and the last known
                                        // fix second. It becomes the centered location, and the
                                        // map animates there at its current zoom before returning
                                        // early, so no fresh request is made.
                                        var cachedGeo = lastLocation.value
                                        if (cachedGeo == null) {
                                            val fix = LocationUtils.lastKnownLocation(context, null)
                                            cachedGeo = if (fix != null) GeoPoint(fix.latitude, fix.longitude) else null
                                        }
                                        if (cachedGeo != null) {
                                            centeredLocation.value = cachedGeo
                                            map.controller.animateTo(cachedGeo)
                                            return Unit
                                        }
                                    }
                                    Toast.makeText(context, "正在获取定位…", 0).show()
                                    // Otherwise one fix is requested in the given scope within
                                    // 10000 ms. On success the map animates to it at zoom 17 over
                                    // 800 ms, and a null result shows a failure toast.
                                    scope.launch {
                                        val result = requestOnceLocation(context, null, 10000L)
                                        if (result != null) {
                                            centeredLocation.value = result
                                            val target = GeoPoint(result.latitude, result.longitude)
                                            map.controller.animateTo(target, 17.0, 800L)
                                        } else {
                                            Toast.makeText(context, "获取定位失败或超时（请检查 GPS）", 0).show()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }
}
