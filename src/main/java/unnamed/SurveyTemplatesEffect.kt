/*
 * Provides helpers for the main screen. They resolve a content URI's display name and complete
 * dialog back-stack entries that are no longer transitioning. They also show one-time toasts that
 * clear their flag once shown, and import a project's template package into the marking view
 * model. SurveyTemplatesEffect adapts the password warning into a two-argument coroutine block.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import com.caldatia.ls_map_android.data.remote.SurveyProjectConfig
import com.caldatia.ls_map_android.ui.login.LoginViewModel
import com.caldatia.ls_map_android.ui.map.MapViewModel
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Any exception, a null cursor, an empty cursor or a null name falls back to the URI's last path
 * segment, or an empty string when there is none.
 */
fun displayNameOf(resolver: ContentResolver, uri: Uri): String = runCatching {
    resolver.query(uri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) cursor.getString(0) else null
    }
}.getOrNull() ?: uri.lastPathSegment.orEmpty()

/**
 * The suppressions allow access to the navigator's internal transition members.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun removeStaleEntries(
    navigator: DialogNavigator,
    backStack: State<Set<NavBackStackEntry>>,
    transitions: SnapshotStateList<NavBackStackEntry>,
) {
    // Completes only the entries that are neither transitioning in the navigator nor held in the
    // local transitions list.
    backStack.value.forEach { entry ->
        if (entry !in navigator.transitionInProgress.value && entry !in transitions) {
            navigator.onTransitionComplete(entry)
        }
    }
}

// library copy cut: compose foundation text-selection pointer input (bindPointerInput)

fun warnPasswordChange(context: Context, viewModel: LoginViewModel, state: State<LoginUiState>) {
    if (state.value.mustChangePassword) {
        Toast.makeText(context, "账号需要修改密码", Toast.LENGTH_LONG).show()
        val uiState = viewModel.mutableUiState
        // This checks the view model's own state, which may differ from the passed snapshot. The
        // flag is cleared so the toast is not shown again.
        if (uiState.value.mustChangePassword) {
            uiState.value = uiState.value.copy(mustChangePassword = false)
        }
    }
}

fun showMapError(context: Context, viewModel: MapViewModel, state: State<MapUiState>) {
    // Without a message nothing happens. After showing it, the message is cleared so the same
    // error appears once.
    val message = state.value.errorMessage ?: return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    val uiState = viewModel.uiState
    uiState.value = uiState.value.copy(errorMessage = null)
}

fun importProjectTemplates(config: SurveyProjectConfig?, viewModel: MarkingViewModel, state: MutableState<String>) {
    // A null config means no project, so nothing is imported.
    config ?: return
    val setter = StateSetterAction(state, 29)
    // pendingFieldMap remembers, per user and project, which template JSON was already handled. An
    // unchanged package is therefore skipped on repeat calls.
    val key = "${AuthTokenManager.userId}:${config.id}"
    val templateJson = config.templatePackage.toString()
    if (viewModel.pendingFieldMap[key] == templateJson) return
    try {
        val arr = JSONObject(templateJson).optJSONArray("templates")
        // Only an explicitly empty "templates" array short-circuits. A missing key yields null and
        // falls through to parse.
        if (arr != null && arr.length() == 0) {
            viewModel.pendingFieldMap[key] = templateJson
            // empty import result, not used further
            ImportResult(0, 0, 0, 0)
            state.value = ""
            return
        }
        val source = LstmTemplateCodec.parse(templateJson)
        // IDs are prefixed with the config id. For config 7, template "a" and field "f", they
        // become "project_7_a" and "project_7_a_f".
        val projectPackage = LstmPackage(
            "lstm",
            1,
            source.exportedAt,
            source.templates.map { template ->
                template.copy(
                    id = "project_${config.id}_${template.id}",
                    fields = template.fields.map { field ->
                        field.copy(id = "project_${config.id}_${template.id}_${field.id}")
                    },
                )
            },
        )
        // Every template in the package is applied in OVERWRITE mode.
        val modes = projectPackage.templates.associate { template -> template.id to ApplyMode.OVERWRITE }
        viewModel.launchImport(
            projectPackage, modes,
            MapActionHandler(viewModel, key, templateJson, setter, 2),
        )
    } catch (e: Exception) {
        // Any exception from parsing or from starting the import leaves this failure message in
        // the state.
        state.value = "项目模板准备失败"
    }
}

/** LaunchedEffect block of MainScreen keyed on loginResult: kind 3 runs [warnPasswordChange]. */
class SurveyTemplatesEffect(
    private val context: Context,
    private val viewModel: LoginViewModel,
    private val state: State<LoginUiState>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : ComposableFunction2 {
    /**
     * Any kind other than 3 throws when the block runs.
     */
    private val block: suspend CoroutineScope.() -> Unit = {
        if (kind != 3) throw IllegalStateException("SurveyTemplatesEffect kind $kind")
        warnPasswordChange(context, viewModel, state)
    }

    // Called by the coroutine machinery as (scope, continuation), like a compiled suspend lambda.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? = (block as (Any?, Any?) -> Any?).invoke(first, second)
}
