/*
 * Runs one of twelve UI actions chosen by caseId. They cover survey point submission, dialog and
 * menu changes, folder creation, an export operation, camera preview release, video capture, map
 * bounds updates, polygon recolouring and draft import. Each secondary constructor stores its
 * arguments in the five slots first to fifth, and invoke casts each slot back to the type its
 * branch reads, so constructor order and casts must stay in step. Two general constructors take
 * caseId last and list two slots out of order, yet still fill each slot by name. Every branch
 * returns Unit.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.media.MediaActionSound
import android.net.Uri
import android.widget.Toast
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.remote.SurveyTask
import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint
import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.activity.result.ActivityResultLauncher as ResultLauncher
import com.caldatia.ls_map_android.ui.geodata.Section as GroupItem
import kotlin.jvm.functions.Function0 as BaseHandler
import kotlin.jvm.functions.Function1 as ValueHandler
import kotlinx.coroutines.launch
import java.io.File
import kotlin.jvm.internal.Ref
import org.osmdroid.views.overlay.Polygon

/**
 * UI 操作执行器：用于复杂的 UI 逻辑包装。
 */
class UiActionRunner private constructor(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?
) : ActionHandler, NodeFactory, () -> Any? {

    /**
     * Task reload (case 10): scope goes to first, manager to second and loading to third, ahead of
     * task in fourth and error in fifth.
     */
    constructor(
        manager: SurveyTaskManager,
        task: SurveyTask,
        scope: CoroutineScope,
        loading: MutableState<Any?>,
        error: MutableState<Any?>
    ) : this(10, scope, manager, loading, task, error)

    constructor(
        context: Context,
        viewModel: CurrentDataViewModel,
        nameState: MutableState<Any?>,
        parentState: MutableState<Any?>,
        dialogState: MutableState<Any?>
    ) : this(3, context, viewModel, nameState, parentState, dialogState)

    /**
     * General form: fourth is listed before third, but each value still lands in the slot of its
     * own name.
     */
    constructor(
        first: Any?,
        second: Any?,
        fourth: Any?,
        third: MutableState<Any?>,
        fifth: MutableState<Any?>,
        caseId: Int
    ) : this(caseId, first, second, third, fourth, fifth)

    /**
     * General form with second and third swapped in the parameter list; each value still lands in
     * its named slot.
     */
    constructor(
        first: Any?,
        third: Any?,
        second: Any?,
        fourth: Any?,
        fifth: Any?,
        caseId: Int
    ) : this(caseId, first, second, third, fourth, fifth)

    /**
     * Video capture (case 7): uriState is stored in third, between context and viewModel.
     */
    constructor(
        attachments: List<*>,
        context: Context,
        viewModel: MarkingViewModel,
        launcher: ResultLauncher<Any?>,
        uriState: MutableState<Any?>
    ) : this(7, attachments, context, uriState, viewModel, launcher)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val scope = first as CoroutineScope
                val busy = third as MutableState<Boolean>
                val controller = second as SubmitAction
                val point = fourth as SurveyTaskPoint
                val callback = fifth as androidx.navigation.NavController
                // While busy is true, the submit is skipped entirely.
                if (!busy.value) {
                    scope.launch(block = SurveyPointTask(controller, point, callback, null, 5))
                }
            }
            1 -> {
                val feature = first as GeoFeature
                val idState = third as MutableState<Any?>
                val valueState = second as MutableState<Any?>
                val textState = fourth as MutableState<Any?>
                val dialogState = fifth as MutableState<Any?>
                // Points the dialog at this feature and clears its value and text before opening
                // it.
                idState.value = feature.id
                valueState.value = null
                textState.value = ""
                dialogState.value = true
            }
            2 -> {
                val group = first as GroupItem
                val menuState = third as MutableState<Any?>
                val uiState = second as State<DataUiState>
                val targetState = fourth as MutableState<Any?>
                val dialogState = fifth as MutableState<Any?>
                // The menu closes even when busy; the target and the dialog are set only when not
                // busy.
                menuState.value = false
                if (!uiState.value.busy) {
                    targetState.value = group.id
                    dialogState.value = true
                }
            }
            3 -> {
                val context = first as Context
                val viewModel = second as CurrentDataViewModel
                val nameState = third as MutableState<Any?>
                val parentState = fourth as MutableState<Any?>
                val dialogState = fifth as MutableState<Any?>
                // The name is trimmed before the check, so "  a  " becomes "a" and an all-space
                // name only gets a toast.
                val name = (nameState.value as String).trim()
                if (name.isBlank()) {
                    Toast.makeText(context, "请输入文件夹名称", 0).show()
                } else {
                    // A null parent id is passed through unchanged; the result handler is given
                    // the dialog, name and parent states.
                    val parentId = parentState.value as Long?
                    val onResult = FileActionResultHandler(context, dialogState, nameState, parentState, 1)
                    viewModel.viewModelScope.launch(
                        block = CreateFolderTask(onResult, parentId, viewModel, name, null, 4)
                    )
                }
            }
            4 -> {
                val scope = first as CoroutineScope
                val loading = third as MutableState<Any?>
                val context = second as Context
                val operation = fourth as ExportState
                val resultState = fifth as MutableState<Any?>
                // loading is set before the launch, so it is already true while the operation
                // runs; the task receives the same loading state.
                loading.value = true
                scope.launch(block = OperationTask(context, operation, resultState, loading, null, 8))
            }
            5 -> {
                val released = first as Ref.BooleanRef
                val preview = third as PreviewView
                val observerRef = second as Ref.ObjectRef<Any?>
                val watchdog = fourth as Runnable
                val onReleased = fifth as BaseHandler<*>
                // released guards the body, so the observer and the watchdog are removed, and
                // onReleased runs, at most once per flag.
                if (!released.element) {
                    released.element = true
                    val streamState = preview.previewStreamState
                    // observer 为延迟初始化的捕获变量，未赋值时按 lateinit 规则抛出
                    val observer = observerRef.element
                        ?: throw UninitializedPropertyAccessException("lateinit property observer has not been initialized")
                    streamState.removeObserver(observer as Observer<in PreviewView.StreamState>)
                    // The watchdog runnable is removed from the preview's queue, so it cannot fire
                    // after release.
                    preview.removeCallbacks(watchdog)
                    FileLogger.debug(
                        "HiddenAuxCamera2 preview stream released state=" + preview.previewStreamState.value,
                        "HiddenAuxCamera2"
                    )
                    onReleased.invoke()
                }
            }
            6 -> {
                val featureId = first as Long?
                val setMenuVisible = third as ValueHandler<Any?, Any?>
                val onStart = second as BaseHandler<*>
                val selectFeature = fourth as ValueHandler<Any?, Any?>
                val setEditing = fifth as ValueHandler<Any?, Any?>
                // Does nothing for a null id. Otherwise it hides the menu, runs onStart, selects
                // the feature and turns editing on, in that order.
                if (featureId != null) {
                    setMenuVisible.invoke(false)
                    onStart.invoke()
                    selectFeature.invoke(featureId)
                    setEditing.invoke(true)
                }
            }
            7 -> {
                val attachments = first as List<*>
                val context = second as Context
                val viewModel = fourth as MarkingViewModel
                val launcher = fifth as ResultLauncher<Any?>
                val uriState = third as MutableState<Any?>
                // At 99 or more attachments, capture is refused; at 98, one more is still allowed.
                if (attachments.size >= 99) {
                    Toast.makeText(context, "最多只能上传99个附件", 0).show()
                } else {
                    // Directory creation and URI lookup are wrapped in runCatching, so any failure
                    // becomes a null uri and a toast. The file goes under cacheDir/camera, named
                    // with the current time in milliseconds, through the packageName.fileprovider
                    // authority.
                    val result = runCatching {
                        val dir = File(context.cacheDir, "camera")
                        dir.mkdirs()
                        FileProvider.getUriForFile(
                            context,
                            context.packageName + ".fileprovider",
                            File(dir, "capture_" + System.currentTimeMillis() + ".mp4")
                        )
                    }
                    val uri = result.getOrNull() as Uri?
                    if (uri == null) {
                        Toast.makeText(context, "创建录像文件失败", 0).show()
                    } else {
                        // The uri is stored before the launcher starts, so it is already in place
                        // when the capture returns.
                        uriState.value = uri
                        // The shutter sound plays only when the watermark settings enable it.
                        if (loadWatermarkSettings(context, viewModel.getLocationText()).shutterSoundEnabled) {
                            // 0 为快门声（MediaActionSound.SHUTTER_CLICK），实例全局复用
                            val sound = synchronized(ShutterSound.lock) {
                                var cached = ShutterSound.instance
                                // Holding the lock means the sound is created and loaded only
                                // once, even when calls overlap.
                                if (cached == null) {
                                    cached = MediaActionSound()
                                    cached.load(0)
                                    ShutterSound.instance = cached
                                }
                                cached
                            }
                            sound.play(0)
                        }
                        launcher.launch(uri)
                    }
                }
            }
            8 -> {
                val request = first as MapFocusRequest
                val holder = second as MapRouteState
                val counter = fourth as MutableIntState
                val boxState = third as MutableState<Any?>
                val version = fifth as MutableIntState
                // counter is bumped on every request. Bounds are recomputed only for a request
                // without a target and with a map view present, and version is bumped only when a
                // box was stored.
                counter.intValue = counter.intValue + 1
                if (request.target == null) {
                    val mapView = holder.mapView
                    if (mapView != null) {
                        val box = computeVisibleBounds(null, mapView)
                        if (box != null) {
                            boxState.value = box
                            version.intValue = version.intValue + 1
                        }
                    }
                }
            }
            9 -> {
                val list = first as SnapshotStateList<Any?>
                val map = second as SnapshotStateMap<Any?, Any?>
                val items = fourth as List<*>
                val firstState = third as MutableState<Any?>
                val secondState = fifth as MutableState<Any?>
                // Each StateUpdateAction wraps one state and is passed as a plain () -> Unit
                // alongside the list, polygon map, features and a fixed highlight colour.
                MapUiUtils.updatePolygonColors(
                    StateUpdateAction(firstState, 15) as () -> Unit,
                    list as MutableList<Long>,
                    map as Map<Long, List<Polygon>>,
                    items as List<GeoFeature>,
                    Color.parseColor("#FF00BFA5"),
                    StateUpdateAction(secondState, 16) as () -> Unit
                )
            }
            10 -> {
                val manager = second as SurveyTaskManager
                val task = fourth as SurveyTask
                // Passes scope, loading and error in the same order as branch 8 of
                // DeferredActionRunner, with SurveyTaskAction in place of SurveyTaskUpdate.
                fetchTaskDetail(
                    first as CoroutineScope,
                    third as MutableState<Any?>,
                    fifth as MutableState<Any?>,
                    SurveyTaskAction(manager, task, null, 1)
                )
            }
            else -> {
                val values = first as SnapshotStateMap<Any?, Any?>
                val draftState = third as MutableState<Any?>
                val viewModel = second as MarkingViewModel
                val markSelectionState = fourth as MutableState<Any?>
                val context = fifth as Context
                // Any caseId outside 0 to 10 lands here; nothing happens when no draft is held.
                val draft = draftState.value as LstmPackage?
                if (draft != null) {
                    // values is copied with toMap and cast to String keys and ApplyMode values
                    // before the import is started.
                    viewModel.importLstm(draft, values.toMap() as Map<String, ApplyMode>, ToastCallback(draftState, markSelectionState, context))
                }
            }
        }
        return Unit
    }
}
