/*
 * Groups stateless helpers that UI code calls with its Compose state. They persist read access to
 * a picked document and copy an exported document into a per-share cache folder, exposed through a
 * FileProvider. They also rebuild a map route's spatial index and id sets from the overlays
 * attached to a MapView, and copy a picked offline tile file into app storage. Tile import runs in
 * the caller's coroutine, then hands the copied file, or the failure, to work launched on the Main
 * dispatcher.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.osmdroid.util.BoundingBox
import org.osmdroid.views.MapView
import java.io.File
import java.util.UUID
import java.util.regex.Pattern

object UriReadTask {

    // library copy cut: compose BringIntoView responder launch (parent and responder side by side)

    fun takePermission(uri: Uri?, onDone: () -> Unit, context: Context, pending: MutableState<Uri?>, flag: MutableState<Boolean>) {
        // Nothing happens for a null uri. The callback runs first, and a failure to persist the
        // permission is ignored, so pending and flag are still set.
        uri?.let {
            onDone.invoke()
            try {
                context.contentResolver.takePersistableUriPermission(
                    it, Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            } catch (_: Exception) {}
            pending.value = it
            flag.value = true
        }
    }

    fun shareFile(scope: CoroutineScope, context: Context, name: String, mime: String, uri: Uri): Uri {
        // A random UUID subfolder per call keeps repeated shares of the same name from overwriting
        // each other; check throws IllegalStateException if the folder cannot be created.
        val directory = File(context.cacheDir, "geodata-share/${UUID.randomUUID()}")
        check(directory.mkdirs()) { "无法创建分享缓存" }
        // Unknown MIME types fall back to the ovkmz extension.
        val extension = when (mime) {
            "application/vnd.google-earth.kmz" -> "kmz"
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> "xlsx"
            "application/zip" -> "zip"
            else -> "ovkmz"
        }
        // Keep only the last path segment and strip characters that are not allowed in file names.
        val safeBase = name.substringAfterLast('/').substringAfterLast('\\')
            .replace(Pattern.compile("[\\x00-\\x1f:*?\"<>|]").toRegex(), "_")
            .trim().trim('.').ifBlank { "数据导出" }
        // Worked example: name "exports/a:b.KMZ" with the KMZ type becomes "a_b.KMZ", which
        // already ends with ".kmz" ignoring case and is kept; "report" with the xlsx type becomes
        // "report.xlsx"; a name of only dots falls back to the default base.
        val fileName = if (safeBase.endsWith(".$extension", true)) safeBase else "$safeBase.$extension"
        val file = File(directory, fileName)
        try {
            // ensureActive throws CancellationException once the scope is cancelled; it is passed
            // to the copy as its callback and checked again after the streams close, so a
            // cancelled share never returns a URI.
            context.contentResolver.openInputStream(uri).use { input ->
                checkNotNull(input) { "无法读取已导出的文件" }
                file.outputStream().use { output -> MapUtils.copyWithProgress(input, output) { scope.ensureActive() } }
            }
            scope.ensureActive()
            // The authority must match a FileProvider declared for this package; getUriForFile
            // throws IllegalArgumentException if the file lies outside its configured roots.
            return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        } catch (throwable: Throwable) {
            file.delete()
            directory.delete()
            throw throwable
        }
    }

    fun updateCaptureMode(flag: MutableState<Boolean>, binder: LifecycleCameraController, controller: AuxCamera2Controller, target: MutableState<FlashMode>, state: MutableState<CameraBackend>) {
        // Flash mode is reapplied only while the flag is set, using the backend value read at call
        // time.
        if (flag.value) {
            applyFlashMode(binder, controller, flag, target, state.value)
        }
    }

    fun refreshOverlays(
        scope: CoroutineScope,
        route: MapRouteState,
        view: MapView,
        boundsState: MutableState<BoundingBox?>,
        revision: MutableIntState
    ) {
        // The index and id sets are rebuilt only when the route is bound to this same view;
        // otherwise only the bounds step below runs.
        if (route.mapView == view) {
            // Rebuild the index from the overlays that are currently attached to the map.
            route.spatialIndex.items.clear()
            route.markerIds.clear()
            route.visibleMarkerIds.clear()
            route.polygonIds.clear()
            // A hash set makes each membership test below a lookup instead of a scan of the
            // overlay list.
            val currentOverlays = view.overlays.toHashSet()
            // Markers removed from the map are left out of both the index and markerIds.
            for ((id, marker) in route.markers) {
                if (marker in currentOverlays) {
                    route.spatialIndex.add(marker)
                    route.markerIds.add(id)
                }
            }
            for ((id, overlays) in route.polylines) {
                if (listOf(overlays).any { it in currentOverlays }) {
                    listOf(overlays).forEach { overlay ->
                        if (overlay in currentOverlays) route.spatialIndex.add(overlay)
                    }
                    // A direction marker is indexed only alongside its polyline when that polyline
                    // is on the map.
                    listOfNotNull(route.directionMarkers[id]).forEach { overlay ->
                        if (overlay in currentOverlays) route.spatialIndex.add(overlay)
                    }
                    route.visibleMarkerIds.add(id)
                }
            }
            for ((id, overlays) in route.polygonEntries) {
                if (listOf(overlays).any { it in currentOverlays }) {
                    listOf(overlays).forEach { overlay ->
                        if (overlay in currentOverlays) route.spatialIndex.add(overlay)
                    }
                    route.polygonIds.add(id)
                }
            }
        }
        // Bounds are replaced only when the stored value is null or fails isUsableBounds; each
        // replacement bumps revision so readers of that counter can react.
        val bounds = computeVisibleBounds(boundsState.value, view)
        if (bounds != null) {
            if (boundsState.value?.let { isUsableBounds(it) } != true) {
                boundsState.value = bounds
                revision.intValue += 1
            }
        } else {
            // When no bounds can be computed yet, the attempt is retried once through the view's
            // message queue; if it still yields null, nothing changes.
            view.post {
                computeVisibleBounds(boundsState.value, view)?.let { posted ->
                    boundsState.value = posted
                    revision.intValue += 1
                }
            }
        }
    }

    suspend fun importOfflineTile(
        scope: CoroutineScope,
        context: Context,
        uri: Uri,
        pending: MutableState<Uri?>,
        done: MutableState<Boolean>
    ) {
        // Any Exception from opening, querying or copying is logged and reported instead of
        // propagating.
        try {
            val input = context.contentResolver.openInputStream(uri)
            val dir = File(context.getExternalFilesDir(null), "offline_tiles")
            dir.mkdirs()
            // A failed query or a missing column yields null rather than aborting the import.
            val displayName = runCatching {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (nameIndex >= 0 && cursor.moveToFirst()) cursor.getString(nameIndex) else null
                }
            }.getOrNull()
            // Worked example: "area.zip" gives "zip"; "area" has no dot, so substringAfterLast
            // returns the empty default, which becomes null and selects mbtiles.
            val extension = displayName?.substringAfterLast('.', "")?.ifBlank { null }
            // The millisecond timestamp keeps each import from overwriting earlier files unless
            // two land in the same millisecond.
            val targetFile = File(dir, "offline_${System.currentTimeMillis()}.${extension ?: "mbtiles"}")
            if (input != null) {
                input.use { inputStream -> targetFile.outputStream().use { output -> inputStream.copyTo(output) } }
            }
            scope.withMainTileImport(targetFile, context, pending, done)
        } catch (e: Exception) {
            scope.logFailure(context, e)
        }
    }

    /**
     * Launches the completion on the Main dispatcher as a child of the receiver scope and returns
     * without waiting for it.
     */
    private suspend fun CoroutineScope.withMainTileImport(
        file: File,
        context: Context,
        pending: MutableState<Uri?>,
        done: MutableState<Boolean>
    ) {
        @Suppress("UNCHECKED_CAST")
        launch(Dispatchers.Main) { MapFileLambda_done(file, pending as MutableState<File?>, done as MutableState<Boolean?>, context) }
    }

    private fun CoroutineScope.logFailure(context: Context, e: Exception) {
        // Logs to Logcat, also writes to the file log when enabled, then runs SaveErrorToastJob on
        // the Main dispatcher.
        val tag = "TileImport".takeIf { it.startsWith("LSMap") } ?: "LSMap-TileImport"
        Log.e(tag, "离线瓦片导入失败", e)
        if (FileLogger.fileLoggingEnabled) {
            FileLogger.writeLog(LogLevel.ERROR, "离线瓦片导入失败", tag, e)
        }
        launch(Dispatchers.Main) { SaveErrorToastJob(context, e, null, 1).invoke(this, null) }
    }
}
