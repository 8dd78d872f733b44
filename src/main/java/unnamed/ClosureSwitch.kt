/*
 * Runs one of many small UI and camera callbacks, chosen by selector, against three captured
 * values, so one class can stand in for each distinct lambda. A caller builds an instance with the
 * selector and the values the branch expects, then calls invoke. Most branches write Compose state
 * holders owned by the caller, call a captured callback, or both. Where a branch does both, the
 * order is deliberate: a menu or dialog is hidden before or after the callback as each branch
 * shows. The longer branches compute map focus bounds from feature geometry, report Camera2
 * session outcomes, and validate and enqueue an app update download.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.content.SharedPreferences
import android.hardware.camera2.CaptureFailure
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.model.MapFocusBounds
import com.caldatia.ls_map_android.data.remote.SurveyTask
import com.caldatia.ls_map_android.data.remote.VersionCheckData
import com.caldatia.ls_map_android.ui.login.LoginViewModel
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import com.caldatia.ls_map_android.ui.update.AppUpdateViewModel
import java.net.URI
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.osmdroid.util.BoundingBox

/**
 * Dispatches one shared closure type on selector. The three captured values are cast per case, so
 * a capture of the wrong type fails with ClassCastException only when invoke runs. Cases 14 and 21
 * return a value, and the rest return Unit.
 */
class ClosureSwitch(
    @JvmField val selector: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : NodeFactory {
    /**
     * The casts to generic types check only the raw class, because type arguments are erased; a
     * holder with the wrong element type fails later, where its value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // A selector outside 0 through 26 reaches the else branch and quietly returns Unit.
        return when (selector) {
            0 -> {
                val dialogState = first as MutableState<SurveyTask?>
                val navigator = second as androidx.navigation.NavController
                val task = third as SurveyTask
                // The dialog state is cleared before navigating so the dialog is gone when the
                // destination shows; the task id travels as the taskId query argument.
                dialogState.value = null
                navigator.navigate("my_tasks?taskId=${task.id}")
                Unit
            }

            1 -> {
                val feature = first as GeoFeature
                val selectedKey = second as MutableState<Any?>
                val sheetVisible = third as MutableState<Boolean>
                // The key is set before the sheet becomes visible, so the sheet reads the new
                // selection on its first showing.
                selectedKey.value = feature.id
                sheetVisible.value = true
                Unit
            }

            2 -> {
                val feature = first as GeoFeature
                val onFocus = second as (Any?) -> Any?
                val context = third as Context
                // Minimums start at positive infinity and maximums at negative infinity, so the
                // first collected coordinate replaces all four; if nothing is collected, found
                // stays false.
                val minX = DoubleHolder()
                minX.value = Double.POSITIVE_INFINITY
                val maxX = DoubleHolder()
                maxX.value = Double.NEGATIVE_INFINITY
                val minY = DoubleHolder()
                minY.value = Double.POSITIVE_INFINITY
                val maxY = DoubleHolder()
                maxY.value = Double.NEGATIVE_INFINITY
                val found = FlagHolder()
                // Bad geometry JSON or a failure inside collect is swallowed here; the found flag
                // alone decides the outcome below.
                runCatching {
                    GeometryBounds.collect(minX, maxX, minY, maxY, found, JSONObject(feature.geometryJson))
                }
                val bounds: MapFocusBounds? = if (!found.value) {
                    null
                } else {
                    // Pad the extent by 15% on each side, at least 0.0008 degrees
                    val padX = Math.max((maxX.value - minX.value) * 0.15, 0.0008)
                    // Example: minX 120.00 and maxX 120.01 give padX 0.0015, so the bounds span
                    // 119.9985 to 120.0115; a single point has zero extent and gets 0.0008 on each
                    // side.
                    val padY = Math.max((maxY.value - minY.value) * 0.15, 0.0008)
                    // Arguments go in the order west, south, east, north: minX, minY, maxX, maxY.
                    MapFocusBounds(minX.value - padX, minY.value - padY, maxX.value + padX, maxY.value + padY)
                }
                if (bounds != null) {
                    onFocus.invoke(bounds)
                } else {
                    // Without bounds the callback is never called and a short toast is shown
                    // instead.
                    Toast.makeText(context, "\u65e0\u6cd5\u5b9a\u4f4d\u8be5\u8981\u7d20", Toast.LENGTH_SHORT).show()
                }
                Unit
            }

            3 -> {
                val pipeline = first as AuxCamera2Controller
                val session = second as android.hardware.camera2.CameraCaptureSession
                val onReady = third as () -> Any?
                pipeline.sessionMode = Camera2SessionMode.PreviewAndStill
                onReady.invoke()
                Unit
            }

            4 -> {
                val pipeline = first as AuxCamera2Controller
                val session = second as android.hardware.camera2.CameraCaptureSession
                val onFailure = third as (Any?) -> Any?
                pipeline.sessionMode = Camera2SessionMode.PreviewOnly
                onFailure.invoke(IllegalStateException("Camera2 session configure failed"))
                Unit
            }

            5 -> {
                val pipeline = first as AuxCamera2Controller
                val listener = second as (Throwable) -> Any?
                val failure = third as CaptureFailure
                // The in-progress flag is cleared first so another capture may start, then the
                // error is delivered on the controller's callback executor rather than the calling
                // thread; the message carries the numeric failure reason.
                pipeline.captureInProgress.set(false)
                pipeline.callbackExecutor.execute { listener(IllegalStateException("Capture failed: " + failure.reason)) }
                Unit
            }

            // The list is copied with toList, so the callback gets a snapshot that later edits to
            // the captured list do not change.
            6 -> {
                (first as (Any?, Any?) -> Any?).invoke(second as GeoFeature, (third as List<*>).toList())
                Unit
            }

            7 -> {
                // Login submission is delegated with the view model and the two text states,
                // passed in that order.
                submitLogin(
                    first as LoginViewModel,
                    second as MutableState<String>,
                    third as MutableState<String>
                )
                Unit
            }

            8 -> {
                val viewModel = first as AppUpdateViewModel
                val context = second as Context
                val update = third as VersionCheckData
                val uiState = viewModel._state
                // A tap while a download is already running does nothing at all.
                if (!uiState.value.isDownloading) {
                    val applicationContext = context.applicationContext
                    // Any earlier tracking job is cancelled before a new download is set up.
                    viewModel.downloadJob?.cancel()
                    val downloadUrl = update.downloadUrl
                    val versionName = update.versionName
                    val versionCode = update.versionCode
                    val fileMd5 = update.fileMd5
                    // The block yields the enqueued download id, or null for any rejected URL,
                    // which becomes an error state below.
                    val downloadId: Long? = run {
                        // A malformed URL yields null, and so does any scheme other than https,
                        // compared case-insensitively.
                        val uri = runCatching { URI(downloadUrl) }.getOrNull()
                        if (uri == null || !uri.scheme.equals("https", ignoreCase = true)) return@run null
                        val host = uri.host ?: return@run null
                        // Only the update server itself or an allow-listed host may serve the package
                        val baseHost = runCatching { URI("https://downloads.example/") }.getOrNull()?.host
                        // The host is accepted if it equals the base host; otherwise it must equal
                        // one of the first two entries of trustedHosts, which therefore needs at
                        // least two entries.
                        if (baseHost == null || !host.equals(baseHost, ignoreCase = true)) {
                            val hosts = AppStatics.trustedHosts
                            if ((0 until 2).none { host.equals(hosts[it], ignoreCase = true) }) return@run null
                        }
                        // Each character that is not a letter, digit, dot, underscore or hyphen
                        // becomes an underscore; versionName "1.2 beta/3" with versionCode 42
                        // gives "update-1.2_beta_3-42.apk".
                        val pattern = Pattern.compile("[^0-9A-Za-z._-]")
                        val safeVersion = pattern.matcher(versionName).replaceAll("_")
                        val fileName = "update-" + safeVersion + "-" + versionCode + ".apk"
                        // The package is saved under updates in the app's external Downloads
                        // directory, with a notification shown while it downloads.
                        val request = DownloadManager.Request(Uri.parse(downloadUrl))
                            .setMimeType("application/vnd.android.package-archive")
                            .setTitle("\u793a\u4f8b\u5730\u56fe \u66f4\u65b0\u5305")
                            .setDescription("\u6b63\u5728\u4e0b\u8f7d v" + versionName)
                            .setAllowedOverMetered(true)
                            .setAllowedOverRoaming(true)
                            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                            .setDestinationInExternalFilesDir(
                                applicationContext,
                                Environment.DIRECTORY_DOWNLOADS,
                                "updates/" + fileName
                            )
                        val downloadManager =
                            applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                        val enqueued = downloadManager.enqueue(request)
                        // The update store must be set up before this runs; if it is not, the
                        // exception escapes invoke after the download was already enqueued.
                        val prefs = Prefs.updatePrefs
                            ?: throw IllegalStateException("UpdateDownloadStore not initialized")
                        // Id, file name, version code and MD5 are kept together so the finished
                        // file can later be found and checked; apply writes asynchronously.
                        prefs.edit()
                            .putLong("download_id", enqueued)
                            .putString("file_name", fileName)
                            .putInt("version_code", versionCode)
                            .putString("file_md5", fileMd5)
                            .apply()
                        enqueued
                    }
                    // A rejected URL leaves isDownloading false and sets an error message for the
                    // UI.
                    if (downloadId == null) {
                        uiState.value = uiState.value.copy(
                            isDownloading = false,
                            downloadErrorMessage = "\u66f4\u65b0\u5730\u5740\u4e0d\u53d7\u4fe1\u4efb\uff0c\u5df2\u53d6\u6d88\u4e0b\u8f7d"
                        )
                    } else {
                        // Progress starts as null and the previous error is cleared; the tracking
                        // coroutine is expected to fill progress in.
                        uiState.value = uiState.value.copy(
                            isDownloading = true,
                            downloadProgressFraction = null,
                            downloadId = downloadId,
                            downloadErrorMessage = null
                        )
                        // The job is stored so a later call can cancel it at the top of this
                        // branch; running in viewModelScope ends it when the view model is
                        // cleared.
                        viewModel.downloadJob = viewModel.viewModelScope.launch {
                            trackDownload(applicationContext, viewModel, downloadId)
                        }
                    }
                }
                Unit
            }

            9 -> {
                val onDismiss = first as () -> Any?
                val scope = second as CoroutineScope
                val panel = third as androidx.compose.material3.DrawerState
                // The dismiss callback runs at once; closing the drawer is a suspending animation,
                // so it runs in the scope.
                onDismiss.invoke()
                scope.launch { panel.close() }
                Unit
            }

            10 -> {
                val pager = first as androidx.compose.foundation.pager.PagerState
                val pages = second as ArrayList<*>
                val scope = third as CoroutineScope
                // The pager advances only when it is before the last page: with three pages,
                // lastIndex is 2, so on page 2 nothing happens; an empty list has lastIndex -1 and
                // never advances.
                if (pager.currentPage < pages.lastIndex) {
                    scope.launch { pager.animateScrollToPage(pager.currentPage + 1) }
                }
                Unit
            }

            11 -> {
                val query = first as String
                val keyboard = second as SoftwareKeyboardController?
                val onSearch = third as (Any?) -> Any?
                val trimmed = query.trim()
                // A query that is empty or only whitespace is ignored; otherwise the keyboard, if
                // any, is hidden and the trimmed text is searched.
                if (!trimmed.isBlank()) {
                    keyboard?.hide()
                    onSearch.invoke(trimmed)
                }
                Unit
            }

            // The feature and its data type are forwarded to the two-argument callback unchanged.
            12 -> {
                (first as (Any?, Any?) -> Any?).invoke(second as GeoFeature, third as GeoDataType)
                Unit
            }

            13 -> {
                val onClose = first as () -> Any?
                val onPick = second as (Any?) -> Any?
                val item = third as ActionItem
                // The menu is closed before the chosen item's id is handed on.
                onClose.invoke()
                onPick.invoke(item.id)
                Unit
            }

            14 -> {
                val viewModel = first as MarkingViewModel
                val markId = second as Long?
                val value = (third as MutableState<String?>).value
                // True only when there is a non-null value that differs from the committed name
                // (customLabel) of the form.
                value != null && value != viewModel.getName()
            }

            15 -> {
                val data = first as GeoData
                val selectedId = second as MutableState<Any?>
                val menuVisible = third as MutableState<Boolean>
                // The selection is set and the menu hidden in the same call.
                selectedId.value = data.id
                menuVisible.value = false
                Unit
            }

            16 -> {
                val onPicked = first as (Any?) -> Any?
                val uri = second as Uri
                val pendingUri = third as MutableState<Uri?>
                onPicked.invoke(uri)
                // The pending URI is cleared after the callback, so each picked URI is handed on
                // once.
                pendingUri.value = null
                Unit
            }

            17 -> {
                val onSelect = first as (Any?) -> Any?
                val data = second as GeoData
                (third as MutableState<Boolean>).value = false
                // The menu flag is cleared before the id is passed to the callback.
                onSelect.invoke(data.id)
                Unit
            }

            18 -> {
                val pager = first as androidx.compose.foundation.pager.PagerState
                val pages = second as List<*>
                val scope = third as CoroutineScope
                // Same advance rule as selector 10, but for any List rather than an ArrayList.
                if (pager.currentPage < pages.lastIndex) {
                    scope.launch { pager.animateScrollToPage(pager.currentPage + 1) }
                }
                Unit
            }

            19 -> {
                val firstFlag = first as MutableState<Boolean>
                val counter = second as MutableIntState
                val secondFlag = third as MutableState<Boolean>
                firstFlag.value = false
                // Both flags are cleared and the counter rises by one, for example from 0 to 1.
                counter.intValue = counter.intValue + 1
                secondFlag.value = false
                Unit
            }

            20 -> {
                val selection = first as SnapshotStateList<*>
                val selectedId = second as MutableState<Long?>
                val dialogVisible = third as MutableState<Boolean>
                // The first element of the selection becomes the selected id; an empty selection
                // gives null, and a non-Long element fails the cast.
                selectedId.value = selection.firstOrNull() as Long?
                dialogVisible.value = true
                Unit
            }

            21 -> {
                val index = first as SpatialIndex
                val box = second as BoundingBox
                val all = third as Map<*, *>
                // An empty spatial index falls back to every key of the map; otherwise only the
                // entries the index returns for the box are listed.
                if (index.entries.size > 0) {
                    (index.query(box) as Iterable<*>).toList()
                } else {
                    all.keys.toList()
                }
            }

            22 -> {
                val prefs = first as SharedPreferences
                val selectedId = second as MutableState<Long>
                val dialogVisible = third as MutableState<Boolean>
                // The selection is reset to -1 both in memory and in preferences under "selected",
                // so the reset outlasts the screen.
                selectedId.value = -1L
                prefs.edit().putLong("selected", -1L).apply()
                dialogVisible.value = false
                Unit
            }

            23 -> {
                val onSelect = first as (Any?) -> Any?
                val option = second as SurveyCanalChoice
                val menuVisible = third as MutableState<Boolean>
                // The callback receives the option's name, not the option itself.
                onSelect.invoke(option.name)
                menuVisible.value = false
                Unit
            }

            24 -> {
                val onSelect = first as (Any?) -> Any?
                val choice = second as ChoiceItem
                (third as MutableState<Any?>).value = null
                onSelect.invoke(choice.value)
                Unit
            }

            25 -> {
                val option = first as ActionType
                val selected = second as MutableState<ActionType>
                val menuVisible = third as MutableState<Boolean>
                // The chosen option is stored and the menu hidden.
                selected.value = option
                menuVisible.value = false
                Unit
            }

            26 -> {
                val checks = first as SnapshotStateMap<Any?, Boolean>
                val onConfirm = second as (Any?) -> Any?
                val dialogVisible = third as MutableState<Boolean>
                // Only keys whose checkbox value is true are passed: {a=true, b=false} gives {a};
                // filter builds a new map, so the key set does not track later changes to checks.
                onConfirm.invoke(checks.filter { it.value }.keys)
                dialogVisible.value = false
                Unit
            }

            else -> Unit
        }
    }
}
