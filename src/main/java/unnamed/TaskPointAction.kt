/*
 * Acts as a two-argument callback whose behaviour is fixed by which of three constructors built
 * it. kind records that constructor, and the four untyped fields hold its arguments, which invoke
 * casts back. Kind 0 locates a survey task point in a coroutine. Kind 1 imports the file at a Uri
 * and dismisses a dialog state before forwarding the result. Kind 2 picks custom templates for
 * export and hands them to a MenuStateLike.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.caldatia.ls_map_android.data.remote.SurveyTask
import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint
import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint

class TaskPointAction : (Any?, Any?) -> Unit {
    /**
     * Set once by the constructor. invoke's casts hold only for the matching constructor, and p1
     * and p2 must have that kind's types, or a ClassCastException is thrown.
     */
    val kind: Int
    val context: Context
    /**
     * Contents vary by kind: for kinds 1 and 2 scope holds a view model, and in kind 1 target
     * holds the Uri and source the callback.
     */
    val scope: Any
    val target: Any
    val source: Any
    val state: MutableState<*>

    constructor(
        mapRepository: NavHostController,
        viewModel: SurveyTaskSyncLike,
        context: Context,
        state: MutableState<*>,
        scope: CoroutineScope,
    ) {
        kind = 0
        this.scope = scope
        this.target = viewModel
        this.source = mapRepository
        this.context = context
        this.state = state
    }

    constructor(
        context: Context,
        viewModel: CurrentDataViewModel,
        uri: Uri,
        callback: (Any?) -> Unit,
        state: MutableState<*>,
    ) {
        kind = 1
        this.context = context
        this.scope = viewModel
        this.target = uri
        source = callback
        this.state = state
    }

    constructor(
        viewModel: MarkingViewModel,
        repository: MenuStateLike,
        context: Context,
        state: MutableState<*>,
        source: MutableState<*>,
    ) {
        kind = 2
        this.scope = viewModel
        this.target = repository
        this.context = context
        this.state = state
        this.source = source
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val scope = this.scope as CoroutineScope
                val viewModel = this.target as SurveyTaskSyncLike
                val mapRepository = this.source as NavHostController
                val task = p1 as SurveyTask
                val point = p2 as SurveyTaskPoint
                scope.launch {
                    // locateTaskPoint returns a function that is called here with the launched
                    // coroutine's scope.
                    locateTaskPoint(viewModel, task, point, mapRepository, context, state as MutableState<GeoPoint?>)(this)
                }
            }
            1 -> {
                val viewModel = this.scope as CurrentDataViewModel
                val uri = this.target as Uri
                val callback = this.source as (Any?) -> Unit
                // A null folder id is passed through to importFile unchanged.
                val folderId = p1 as Long?
                val positionOptions = p2 as ChainageOptions
                // Dismissing sets state to false, and onImported always dismisses before handing
                // the result to the callback.
                val dismiss = { (state as MutableState<Any?>).value = false }
                val applicationContext = context.applicationContext
                val contentResolver = context.contentResolver
                val onImported: (Any?) -> Unit = { result ->
                    dismiss()
                    callback(result)
                }
                // Runs in viewModelScope, so the import is cancelled when the view model is
                // cleared, not when the caller's scope ends.
                viewModel.viewModelScope.launch {
                    viewModel.importFile(folderId, positionOptions, applicationContext, contentResolver, uri, onImported)
                }
            }
            else -> {
                val viewModel = this.scope as MarkingViewModel
                val repository = this.target as MenuStateLike
                // This local state comes from source and shadows the field, which is still reached
                // below as this.state.
                val state = this.source as MutableState<Any?>
                val collection = p1 as Collection<*>?
                val checked = p2 as Boolean
                // Built-in templates are always excluded from export.
                val templates = viewModel.templates.filter { !it.builtin }
                // A null or empty collection keeps all custom templates. For example, custom ids
                // 1, 2 and 3 with a collection of 2 and 5 keep only template 2.
                val filtered = if (collection.isNullOrEmpty()) templates else templates.filter { collection.contains(it.id) }
                // With nothing to export only a short toast is shown: no state changes and no
                // templates are passed on.
                if (filtered.isEmpty()) {
                    Toast.makeText(context, "没有可导出的自定义模板", Toast.LENGTH_SHORT).show()
                } else {
                    (this.state as MutableState<Any?>).value = collection
                    state.value = checked
                    repository.onTemplatesSelected(filtered.toList())
                }
            }
        }
    }
}

/** Receives the custom templates chosen for export (the .lstm export menu). */
fun interface MenuStateLike {
    /**
     * Declared as a fun interface, so callers can pass a lambda.
     */
    fun onTemplatesSelected(templates: List<BuiltinTemplate>)
}
