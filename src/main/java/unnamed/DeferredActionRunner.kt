/*
 * Runs one of eleven deferred UI actions chosen by caseId, so a single class can stand in for many
 * different no-argument callbacks. Each secondary constructor fixes a caseId and places its
 * arguments into the six generic slots first to sixth. invoke then casts those slots back to the
 * types its branch expects. The slot order in a constructor's delegating call must therefore match
 * the casts in the matching branch, or invoke fails with a ClassCastException. Only case 6 returns
 * a value; every other branch returns Unit.
 */
package unnamed

import android.content.Context
import android.hardware.camera2.CameraDevice
import android.media.ImageReader
import android.os.Handler
import android.view.Surface
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.viewModelScope
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.remote.SurveyTask
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.activity.result.ActivityResultLauncher as ResultLauncher
import com.caldatia.ls_map_android.ui.geodata.Section as GroupItem
import kotlin.jvm.functions.Function0 as BaseHandler
import kotlin.jvm.functions.Function1 as ValueHandler
import kotlin.jvm.functions.Function2 as PairHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.UUID

/**
 * 动作执行器（带数据捕获）：按 caseId 执行对应的动作。
 */
class DeferredActionRunner private constructor(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?
) : ActionHandler, NodeFactory, () -> Any? {

    /**
     * Import into a group (case 0): group, launcher, context and dialogState fill first to fourth.
     * targetState goes to fifth and uiState to sixth, the reverse of their parameter order.
     */
    constructor(
        group: GroupItem,
        launcher: ResultLauncher<Any?>,
        context: Context,
        dialogState: MutableState<Any?>,
        uiState: State<DataUiState>,
        targetState: MutableState<Any?>
    ) : this(0, group, launcher, context, dialogState, targetState, uiState)

    /**
     * Template save (case 10, handled by the else branch of invoke): template, items and viewModel
     * go to first to third, the two text states to fourth and fifth, and onDone to sixth.
     */
    constructor(
        onDone: BaseHandler<*>,
        template: BuiltinTemplate?,
        nameState: MutableState<Any?>,
        descriptionState: MutableState<Any?>,
        items: SnapshotStateList<Any?>,
        viewModel: MarkingViewModel
    ) : this(10, template, items, viewModel, nameState, descriptionState, onDone)

    /**
     * Task reload by id (case 7): scope lands in second and loading in third, ahead of the two
     * task states, matching the reads in branch 7.
     */
    constructor(
        manager: SurveyTaskManager,
        taskIdState: MutableState<Any?>,
        resultState: MutableState<Any?>,
        scope: CoroutineScope,
        loading: MutableState<Any?>,
        error: MutableState<Any?>
    ) : this(7, manager, scope, loading, taskIdState, resultState, error)

    /**
     * Task reload for a known task (case 8): the scope sits in third, and loading and error sit in
     * fifth and sixth, the order in which branch 8 passes them on.
     */
    constructor(
        manager: SurveyTaskManager,
        task: SurveyTask,
        resultState: MutableState<Any?>,
        scope: CoroutineScope,
        loading: MutableState<Any?>,
        error: MutableState<Any?>
    ) : this(8, manager, task, scope, resultState, loading, error)

    /**
     * Feature open (case 5): metaData is moved to sixth, after context, result and tag.
     */
    constructor(
        geoFeature: GeoFeature,
        tags: SnapshotStateList<Any?>,
        metaData: SnapshotStateMap<Any?, Any?>,
        context: Context,
        result: MutableState<Any?>,
        tag: MutableState<Any?>
    ) : this(5, geoFeature, tags, context, result, tag, metaData)

    /**
     * General form whose caller picks caseId; only context is moved, into third, and every other
     * argument keeps the slot of its own name.
     */
    constructor(
        first: Any?,
        second: ValueHandler<Any?, Any?>,
        fourth: BaseHandler<*>,
        fifth: ValueHandler<Any?, Any?>,
        sixth: Any?,
        context: Context,
        caseId: Int
    ) : this(caseId, first, second, context, fourth, fifth, sixth)

    /**
     * Fully general form: each argument goes to the slot of the same name, so the caller must
     * place values exactly where the branch for caseId reads them.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        caseId: Int
    ) : this(caseId, first, second, third, fourth, fifth, sixth)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any caseId other than 0 to 9, including the 10 set by the template constructor, falls
        // through to the else branch.
        when (caseId) {
            0 -> {
                val group = first as GroupItem
                val launcher = second as ResultLauncher<Any?>
                val context = third as Context
                val dialogState = fourth as MutableState<Any?>
                val uiState = sixth as State<DataUiState>
                val targetState = fifth as MutableState<Any?>
                // The dialog is closed first, so it closes even when the import is refused below.
                dialogState.value = false
                // While the UI state reports busy, closing the dialog is the only effect.
                if (!uiState.value.busy) {
                    val groupId = group.id
                    // Negative group ids are refused with a toast. For example, id -1 only toasts,
                    // while id 3 is written to targetState and the picker opens with the
                    // spreadsheet, archive, KML/KMZ, CSV and text MIME types.
                    if (groupId >= 0L) {
                        // The group id is stored before the picker is launched, so it is already
                        // in place when a result comes back.
                        targetState.value = groupId
                        launcher.launch(
                            arrayOf(
                                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                                "application/zip", "application/vnd.google-earth.kmz",
                                "application/vnd.google-earth.kml+xml", "application/octet-stream", "text/csv",
                                "text/*", "application/csv", "application/vnd.ms-excel"
                            )
                        )
                    } else {
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(context, "无法向未分组导入", 0).show()
                    }
                }
            }
            1 -> {
                // Branch 1 closes the ImageReader inside runCatching, so a failing close does not
                // stop the preview session from being restarted.
                val session = first as AuxCamera2Controller
                val device = second as CameraDevice
                val handler = third as Handler
                val surface = fourth as Surface
                val reader = fifth as ImageReader
                val listener = sixth as (Throwable) -> Any?
                runCatching { reader.close() }
                // The preview is back before the flag clears; the listener hears of the failure on the executor.
                session.startPreviewSession(device, handler, surface) {
                    session.captureInProgress.set(false)
                    session.callbackExecutor.execute { listener(IllegalStateException("Camera2 session configure failed")) }
                }
            }
            2 -> {
                val featureId = first as Long?
                val onPick = second as PairHandler<Any?, Any?, Any?>
                val onDone = third as BaseHandler<*>
                val idState = fourth as State<Any?>
                val flagState = fifth as State<Any?>
                val pendingState = sixth as MutableState<Any?>
                // The selection is built from both states' values at call time; flagState must
                // hold a non-null Boolean or the cast throws.
                val selection = ImportPositionOptions(idState.value as Long?, flagState.value as Boolean)
                // With a feature id, the selection goes straight to onPick and then onDone runs;
                // without one, it is only stored in pendingState.
                if (featureId != null) {
                    onPick.invoke(featureId, selection)
                    onDone.invoke()
                } else {
                    pendingState.value = selection
                }
            }
            3 -> {
                val featureId = first as Long?
                val setMenuVisible = second as ValueHandler<Any?, Any?>
                val onStart = fourth as BaseHandler<*>
                val setMode = fifth as ValueHandler<Any?, Any?>
                val selectedIds = sixth as MutableCollection<Any?>
                val context = third as Context
                // A null id makes this branch do nothing at all, not even hide the menu.
                if (featureId != null) {
                    setMenuVisible.invoke(false)
                    onStart.invoke()
                    setMode.invoke(RenderMode.MERGE)
                    // Clearing before adding leaves this feature as the only selected id when
                    // merge mode starts.
                    selectedIds.clear()
                    selectedIds.add(featureId)
                    Toast.makeText(context, "请继续点选其它线（首尾相接）", 0).show()
                }
            }
            4 -> {
                val setInsertMode = first as ValueHandler<Any?, Any?>
                val setMenuVisible = second as ValueHandler<Any?, Any?>
                val source = fourth as (Any?) -> Any?
                val target = fifth as (Any?) -> Any?
                val setEditing = sixth as ValueHandler<Any?, Any?>
                val context = third as Context
                // Unlike branch 3, this runs unconditionally in this order: insert mode on, menu
                // hidden, line-split state reset through source and target, editing off, then a
                // hint toast.
                setInsertMode.invoke(true)
                setMenuVisible.invoke(false)
                InteropHelpers.resetLineSplitState(source, target)
                setEditing.invoke(false)
                Toast.makeText(context, "请点击线边位置以插入顶点", 0).show()
            }
            5 -> {
                val feature = first as GeoFeature
                // Only the feature's id is passed on, together with the tag list, the metadata
                // map, the context and both states.
                FeatureActions.open(
                    second as SnapshotStateList<Any?>,
                    sixth as SnapshotStateMap<Any?, Any?>,
                    third as Context,
                    fourth as MutableState<Any?>,
                    fifth as MutableState<Any?>,
                    feature.id
                )
            }
            6 -> {
                // The only branch that returns a value: whatever assemble produces, with the other
                // slots cast to its list and map parameter types.
                return (first as TreeAssembler).assemble(
                    second,
                    third as ArrayList<Any?>,
                    fourth as LinkedHashMap<Any?, Any?>,
                    fifth as List<*>,
                    sixth as ArrayList<Any?>
                )
            }
            7 -> {
                val manager = first as SurveyTaskManager
                val taskIdState = fourth as MutableState<Any?>
                val resultState = fifth as MutableState<Any?>
                val scope = second as CoroutineScope
                val loading = third as MutableState<Any?>
                val error = sixth as MutableState<Any?>
                // reset runs even when no task id is set; the detail fetch starts only for a
                // non-null id.
                manager.reset()
                val taskId = taskIdState.value as Long?
                if (taskId != null) {
                    fetchTaskDetail(scope, loading, error, SurveyTaskUpdate(manager, taskId, resultState, null, 0))
                }
            }
            8 -> {
                val manager = first as SurveyTaskManager
                val task = second as SurveyTask
                val resultState = fourth as MutableState<Any?>
                // Unlike branch 7, there is no reset and no null check; the task object itself
                // goes into SurveyTaskUpdate, with 1 instead of 0 as the last argument.
                fetchTaskDetail(
                    third as CoroutineScope,
                    fifth as MutableState<Any?>,
                    sixth as MutableState<Any?>,
                    SurveyTaskUpdate(manager, task, resultState, null, 1)
                )
            }
            9 -> {
                val original = first as FieldDefinition?
                val options = second as SnapshotStateList<String>
                val onSave = third as ValueHandler<Any?, Any?>
                val nameState = fourth as State<Any?>
                val typeState = fifth as State<Any?>
                val styleState = sixth as State<Any?>
                // An edited field keeps its original config and id, so the saved definition
                // carries the same id; a new field gets "{}" and a random UUID.
                val config = original?.config ?: "{}"
                val fieldId = original?.id ?: UUID.randomUUID().toString()
                val name = nameState.value as String
                // A blank or whitespace-only name is replaced by a fixed placeholder; a non-blank
                // name is kept as typed, without trimming.
                val finalName = if (name.isBlank()) "未命名字段" else name
                val type = typeState.value as FieldType
                // toList copies the options, so later edits to the state list do not reach the
                // saved definition.
                val items = options.toList()
                val style = styleState.value as FieldOptions
                onSave.invoke(FieldDefinition(config, fieldId, finalName, type, items, style))
            }
            else -> {
                val template = first as BuiltinTemplate?
                val features = second as SnapshotStateList<TemplateField>
                val viewModel = third as MarkingViewModel
                val onCanceled = sixth as BaseHandler<*>
                val draftName = fourth as State<Any?>
                val descriptionState = fifth as State<Any?>
                // An existing template keeps its config, id and enabled flag; a new one gets "{}",
                // a random UUID and enabled false.
                val config = template?.config ?: "{}"
                val schemaId = template?.id ?: UUID.randomUUID().toString()
                val name = draftName.value as String
                val finalName = if (name.isBlank()) "未命名模板" else name
                val description = descriptionState.value as String
                val enabled = template?.enabled ?: false
                val items = features.toList()
                val builtinTemplate = BuiltinTemplate(config, schemaId, finalName, description, false, enabled, items)
                // Templates whose id starts with project_ are not saved. Otherwise the save is
                // launched on Dispatchers.IO in the view model's scope and is not awaited.
                if (!schemaId.startsWith("project_")) {
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = SaveTemplateTask(viewModel, builtinTemplate, null, 24)
                    )
                }
                // onCanceled runs in both cases, right after the save is launched, so it does not
                // wait for the save to finish.
                onCanceled.invoke()
            }
        }
        return Unit
    }
}
