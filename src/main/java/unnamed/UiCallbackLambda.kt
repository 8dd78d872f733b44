/*
 * One-argument callback that chooses a UI handler by caseId and casts its three captures and its
 * argument to the types that handler expects, so a mismatched caseId or capture order fails with a
 * ClassCastException. The handlers cover template selection and back navigation in a marking flow,
 * bridging a Deferred into a CompletableDeferred, and reporting an import result. Others submit a
 * login, navigate from a drawer, handle a camera permission result, save a map to a picked Uri,
 * recolor polygons and fill lazy lists. Every handler returns Unit.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.material3.DrawerState
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavGraph
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.ui.login.LoginViewModel
import com.caldatia.ls_map_android.ui.map.MapViewModel
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import org.osmdroid.views.overlay.Polygon
import java.util.concurrent.CancellationException

/**
 * Single-argument callback whose behaviour is selected by [caseId].
 */
class UiCallbackLambda(val caseId: Int, val first: Any?, val second: Any?, val third: Any?) : (Any?) -> Any? {

    /**
     * Stores the captures as first = scope, second = menuState, third = navController, which is
     * the layout that case 5 reads.
     */
    constructor(navController: NavController, scope: CoroutineScope, menuState: DrawerState) :
        this(5, scope, menuState, navController)

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(arg: Any?): Any? {
        return when (caseId) {
            0 -> {
                val source = first as String
                val viewModel = second as MarkingViewModel
                val navController = third as NavController
                val value = arg as String
                // In the task-reply flow, work is done only when the chosen id differs from the
                // current one. Any other source just selects the id.
                if (source == "task_reply") {
                    if (value != viewModel.getSelectedTemplateId()) {
                        if (value != viewModel.getSelectedTemplateId()) {
                            // The old fields and values are taken before selectTemplate so they
                            // can be compared with the new template afterwards.
                            val previousFields = viewModel.getSelectedTemplate()?.fields.orEmpty()
                            val previousValues = viewModel.fieldValues.toMap()
                            viewModel.selectTemplate(value)

                            // Carry values over to fields that are unchanged in the newly selected template.
                            for (nextField in viewModel.getSelectedTemplate()?.fields.orEmpty()) {
                                val prevField = previousFields.firstOrNull { it.name == nextField.name }
                                // A value carries over only when a field with the same name
                                // matches in type, required flag and options. For example, a field
                                // that turns from text into a select loses its value. A matching
                                // field with no stored value is skipped by continue.
                                if (prevField != null && prevField.type == nextField.type &&
                                    prevField.required == nextField.required && prevField.options == nextField.options
                                ) {
                                    val previousValue = previousValues[prevField.name] ?: continue
                                    viewModel.updateFieldValue(nextField.name, previousValue)
                                }
                            }
                        }

                        // Flag the previous non-graph back stack entry so it knows the template changed.
                        val entries = navController.currentBackStack.value.reversed().iterator()
                        // The first reversed entry is the current destination, so it is skipped.
                        // The next entry that is not a NavGraph is the screen being returned to.
                        if (entries.hasNext()) {
                            entries.next()
                        }
                        val previousEntry = entries.asSequence().firstOrNull { it.destination !is NavGraph }
                        previousEntry?.savedStateHandle?.set("task_reply_template_changed", true)
                    }
                } else {
                    viewModel.selectTemplate(value)
                }
                // Both branches pop back after the template is selected.
                navController.popBackStack()
                Unit
            }
            1 -> {
                val deferred = first as Deferred<Any?>
                val completableDeferred = second as CompletableDeferred<Unit>
                val onCompleted = third as DispatchLambda
                val throwable = arg as Throwable?
                if (throwable != null) {
                    // A cancellation cancels the target and any other failure completes it
                    // exceptionally. On success, onCompleted gets the value before the target
                    // completes, so code waiting on the target resumes only after the callback has
                    // run.
                    if (throwable is CancellationException) {
                        completableDeferred.cancel(throwable)
                    } else {
                        completableDeferred.completeExceptionally(throwable)
                    }
                } else {
                    // getCompleted requires the deferred to be complete already and throws
                    // otherwise.
                    onCompleted.invoke(deferred.getCompleted())
                    completableDeferred.complete(Unit)
                }
                Unit
            }
            2 -> {
                val context = first as Context
                val onImportedIds = second as (Any?) -> Any?
                val onFocusBounds = third as (Any?) -> Any?
                val result = arg as Result<ImportSummary>
                // On success, a long toast reports the added, skipped and mapped-image counts. A
                // dialog lists any corrections, and non-empty imported ids go to the first
                // callback. Bounds go to the second callback only when at least one item was
                // added, so addedCount 0 with bounds set does not refocus.
                result.onSuccess { summary ->
                    Toast.makeText(
                        context,
                        "导入完成：新增${summary.addedCount}，跳过${summary.skippedCount}，图片映射${summary.mappedImageCount}个",
                        Toast.LENGTH_LONG
                    ).show()
                    if (!summary.corrections.isEmpty()) {
                        AlertDialog.Builder(context).setTitle("落点修正结果")
                            .setMessage(summary.corrections.joinToString("\n"))
                            .setPositiveButton("确定", null).show()
                    }
                    if (!summary.importedIds.isEmpty()) {
                        onImportedIds.invoke(summary.importedIds)
                    }
                    if (summary.addedCount > 0) {
                        val focusBounds = summary.focusBounds
                        if (focusBounds != null) {
                            onFocusBounds.invoke(focusBounds)
                        }
                    }
                }
                // A Result holds either a value or an exception, so this toast and the success
                // branch never both run.
                val exception = result.exceptionOrNull()
                if (exception != null) {
                    Toast.makeText(context, "导入失败：${exception.message}", Toast.LENGTH_LONG).show()
                }
                Unit
            }
            // library copy cut: case 3, CameraX Void future transform on the application context (no app caller)
            4 -> {
                val viewModel = first as LoginViewModel
                val firstState = second as MutableState<String>
                val secondState = third as MutableState<String>
                // The two states are passed to submitLogin in capture order.
                submitLogin(viewModel, firstState, secondState)
                Unit
            }
            5 -> {
                // The captures are read as scope, drawer and controller, matching the secondary
                // constructor.
                val navController = third as NavController
                val coroutineScope = first as CoroutineScope
                val menuState = second as DrawerState
                val route = arg as String
                @Suppress("UNCHECKED_CAST")
                navController.navigate(route, ConfigurableLambda(route, 0) as NavOptionsBuilder.() -> Unit)
                coroutineScope.launch { menuState.close() }
                Unit
            }
            6 -> {
                val onGranted = first as (Any?) -> Any?
                val context = second as Context
                val pendingKind = third as MutableState<ActionKind?>
                // The pending kind is cleared in both outcomes. A grant with no pending kind falls
                // back to PHOTO, so null becomes PHOTO before onGranted runs.
                if (arg as Boolean) {
                    val kind = pendingKind.value ?: ActionKind.PHOTO
                    pendingKind.value = null
                    onGranted.invoke(kind)
                } else {
                    pendingKind.value = null
                    Toast.makeText(context, "未授予相机权限，无法使用拍照或录像", Toast.LENGTH_SHORT).show()
                }
                Unit
            }
            // library copy cut: case 7, dispose callback over three effect handles (no app caller; DisposeCallback's other kind is foundation's)
            8 -> {
                val coroutineScope = first as CoroutineScope
                val context = second as Context
                val mapViewModel = third as MapViewModel
                val uri = arg as Uri?
                if (uri != null) {
                    // A null Uri does nothing; otherwise the save is launched on the IO
                    // dispatcher.
                    coroutineScope.launch(Dispatchers.IO) { MapFileLambda_save(context, uri, mapViewModel, this) }
                }
                Unit
            }
            9 -> {
                val polygonOverlaysById = first as Map<Long, List<Polygon>>
                val geoFeature = second as GeoFeature
                val polygonStyle = third as PolygonStyle
                val highlighted = arg as Boolean
                val id = geoFeature.id
                val highlightStrokeColor = polygonStyle.highlightStrokeColor
                val strokeColor = polygonStyle.strokeColor
                val highlightFillColor = polygonStyle.highlightFillColor
                val fillColor = polygonStyle.fillColor
                // Features without overlays are ignored. Every polygon of the feature has its
                // stroke and fill switched together, either to the highlight colors or to the
                // normal ones.
                val polygons = polygonOverlaysById[id]
                if (polygons != null) {
                    for (polygon in polygons) {
                        polygon.outlinePaint.color = if (highlighted) highlightStrokeColor else strokeColor
                        polygon.fillPaint.color = if (highlighted) highlightFillColor else fillColor
                    }
                }
                Unit
            }
            10 -> {
                val list = first as List<Any?>
                val onSelect = second as (Any?) -> Any?
                val onDismiss = third as () -> Any?
                val lazyListScope = arg as LazyListScope
                // Adds one item per list element, and each item gets the same select and dismiss
                // callbacks.
                lazyListScope.items(list.size) { index ->
                    SelectableListItem(list[index], onSelect, onDismiss)
                }
                Unit
            }
            11 -> {
                val original = first as TemplateField?
                val fields = second as SnapshotStateList<TemplateField>
                val editing = third as MutableState<Boolean>
                val updated = arg as TemplateField
                // Editing an existing field replaces the first field with the same name, and the
                // list stays unchanged if that name is gone. A null original appends. Editing ends
                // on every path.
                if (original != null) {
                    val index = fields.indexOfFirst { it.name == original.name }
                    if (index >= 0) {
                        fields[index] = updated
                    }
                } else {
                    fields.add(updated)
                }
                editing.value = false
                Unit
            }
            else -> {
                val draftImages = first as SnapshotStateList<Any?>
                val firstState = second as MutableState<Any?>
                val secondState = third as MutableState<Any?>
                val lazyListScope = arg as LazyListScope
                // The items have no key, so they are identified by position, and the list itself
                // is passed to each item.
                lazyListScope.items(draftImages.size, null) { index ->
                    DraftImageItem(draftImages[index], firstState, secondState, draftImages)
                }
                Unit
            }
        }
    }
}
