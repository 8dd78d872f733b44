/*
 * Packages several map and geo-data jobs as one suspend function of CoroutineScope, so an instance
 * can be handed directly to a coroutine builder. Each constructor stores its inputs in eight
 * untyped fields and sets kind, and invoke casts those fields back according to kind. Kinds 0 and
 * 1 run their work on Dispatchers.IO inside runCatching and pass the resulting Result back to the
 * view model or callback. Any other kind takes the location branch, which centers the osmdroid or
 * mapsforge view on a fetched location at most once per located flag.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel
import com.caldatia.ls_map_android.ui.map.MapViewModel

import java.io.Serializable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.mapsforge.core.model.LatLong
import org.mapsforge.map.android.view.MapView
import org.osmdroid.util.GeoPoint

/**
 * Coroutine body shared by several tasks, selected by [kind]:
 * 0 loads geo data, 1 imports a file, 2 runs a drag gesture loop,
 * 3 centers the map on the current location once.
 */
@Suppress("UNCHECKED_CAST")
class MapTaskCoroutine : suspend (CoroutineScope) -> Unit {
    /**
     * Chooses the invoke branch; it is fixed per instance by the constructor.
     */
    private val kind: Int
    private val environment: Any?
    private val viewModel: Any?
    private val owner: Any?
    private val source: Any?
    private val target: Any?
    private val handler: Any?
    private val option: Any?
    private val extra: Any?

    constructor(
        context: Context,
        model: MapViewModel,
        located: MutableState<Boolean>,
        settings: State<MapUiState>,
        location: MutableState<GeoPoint?>,
        mapsforgeView: MutableState<MapView?>,
        locating: MutableState<Boolean>,
        osmdroidView: MutableState<org.osmdroid.views.MapView?>
    ) {
        kind = 3
        environment = context
        // Only this constructor sets viewModel; the others set it to null.
        viewModel = model
        owner = located
        source = settings
        target = location
        handler = mapsforgeView
        option = locating
        extra = osmdroidView
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val resolver = source as ContentResolver
                val model = owner as CurrentDataViewModel
                val type = option as GeoDataType?
                val id = extra as Long?
                val context = environment as Context
                val uri = target as Uri
                // runCatching captures any failure from the IO work, so applyLoadResult receives
                // either the loaded data or the exception rather than having it thrown into this
                // coroutine.
                val result = runCatching {
                    withContext(Dispatchers.IO, LoadGeoDataTask(model, type, id, context, resolver, uri, 4)) as LoadedGeoData
                }
                CurrentDataViewModel.applyLoadResult(model, resolver, uri, result)
            }
            1 -> {
                val model = owner as CurrentDataViewModel
                val uiState = model.uiState
                // The busy flags are set before the IO switch and cleared after it on both success
                // and failure, so the callback always sees a non-busy state.
                uiState.value = CurrentDataUiState.withBusy(uiState.value, true, true)
                val id = extra as Long?
                val options = option as ImportOptions?
                val context = environment as Context
                val resolver = source as ContentResolver
                val uri = target as Uri
                var result: Result<GeoImportResult> = runCatching {
                    withContext(Dispatchers.IO, ImportGeoDataTask(id, options, context, model, resolver, uri)) as GeoImportResult
                }
                // Only the failure case is rewritten; a successful result passes through
                // unchanged.
                val error = result.exceptionOrNull()
                if (error != null) {
                    // Running out of memory is reported as a readable import error
                    result = runCatching {
                        // OutOfMemoryError is replaced by an IllegalArgumentException that keeps
                        // the original as its cause; every other error is rethrown unchanged into
                        // the new failed Result.
                        throw if (error is OutOfMemoryError)
                            IllegalArgumentException("\u5bfc\u5165\u6587\u4ef6\u8fc7\u5927\uff0c\u8bbe\u5907\u5185\u5b58\u4e0d\u8db3\u3002\u8bf7\u62c6\u5206\u6587\u4ef6\u6216\u79fb\u9664\u8fc7\u5927\u7684\u56fe\u7247/\u9644\u4ef6\u540e\u518d\u5bfc\u5165\u3002", error)
                        else error
                    }
                }
                // Reads the current uiState again so changes made during the import are kept and
                // only the busy flags are reset.
                uiState.value = CurrentDataUiState.withBusy(uiState.value, false, false)
                (handler as ImportCallback).invoke(result)
            }
            // library copy cut: kind 2, compose foundation draggable gesture loop
            else -> {
                val context = environment as Context
                val location = target as MutableState<GeoPoint?>
                val located = owner as MutableState<Boolean>
                // Stops when a location was already applied or location access is missing, which
                // keeps centering to a single run.
                if (located.value || !LocationSupport.hasLocationAccess(context)) {
                    return
                }
                if (!(source as State<MapUiState>).value.useMapsforge) {
                    // osmdroid map
                    (option as MutableState<Boolean>).value = true
                    (viewModel as MapViewModel).setLocating(true)
                    val point = LocationSupport.awaitLocation(context, 5000L) as GeoPoint?
                    if (point != null) {
                        location.value = point
                        (extra as MutableState<org.osmdroid.views.MapView?>).value?.controller?.setCenter(point)
                    }
                    // The osmdroid path marks located even when no point arrived, so it does not
                    // try again.
                    located.value = true
                    return
                }
                // mapsforge map
                val point = LocationSupport.awaitLocation(context, 5000L) as GeoPoint? ?: return
                location.value = point
                (handler as MutableState<MapView?>).value?.setCenter(LatLong(point.latitude, point.longitude))
                located.value = true
            }
        }
    }

    constructor(
        model: CurrentDataViewModel,
        callback: ImportCallback,
        id: Long?,
        options: ImportOptions?,
        context: Context,
        resolver: ContentResolver,
        uri: Uri
    ) {
        // Kind 1 is the import branch, and its callback is stored in handler for use after the
        // busy flags are cleared.
        kind = 1
        viewModel = null
        owner = model
        handler = callback
        extra = id
        option = options
        environment = context
        source = resolver
        target = uri
    }

    constructor(
        owner: Any?,
        source: Any?,
        target: Any?,
        handler: Any?,
        option: Serializable?,
        extra: Serializable?,
        environment: Any?,
        kind: Int
    ) {
        // The generic constructor takes kind as a parameter, so the branch it runs depends
        // entirely on the caller's value.
        this.kind = kind
        viewModel = null
        this.owner = owner
        this.source = source
        this.target = target
        this.handler = handler
        this.option = option
        this.extra = extra
        this.environment = environment
    }
}
