/*
 * Lists the templates in collapsible groups, picks one for the calling screen, opens the editor,
 * imports .lstm files and exports or shares selected templates. A URI in
 * TemplateHolder.pendingUri, set by the in-screen picker or from outside, is copied into saveable
 * state. It is then handed to MapOverlayLoader2 along with the lstmPackage and conflicts holders
 * that the conflict dialog reads. Exports go through TaskPointAction, which launches a
 * create-document request. MapActionHandler then receives the chosen URI with the ids and share
 * flag kept in saveable state.
 */
package unnamed

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The template list (TemplateScreens.TemplateListScreen): a top bar around TemplateListContent,
 * the decompiled body (import/export buttons, the "no template" row, template groups). An .lstm
 * file opened from another app or picked here waits in TemplateHolder.pendingUri until
 * MapOverlayLoader2 (label 1) reads it; key conflicts open LstmConflictDialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TemplateListScreen(modifier: Modifier, viewModel: MarkingViewModel, entry: String, navController: NavHostController) {
    val context = LocalContext.current
    // Keys of the expanded groups; these keys start expanded.
    val expanded = remember { mutableStateOf(setOf("common", "custom", "other", "other_project", "other_builtin")) }
    val selecting = remember { mutableStateOf(false) }
    val selected = remember { mutableStateOf(emptySet<String>()) }
    // One ApplyMode per conflicting key, set by the conflict dialog and copied into the import
    // call.
    val choices = remember { mutableStateMapOf<String, ApplyMode>() }
    val lstmPackage = remember { mutableStateOf<LstmPackage?>(null) }
    val conflicts = remember { mutableStateOf<List<ItemEntry>?>(null) }
    val opened = TemplateHolder.pendingUri.collectAsState()
    // The file being imported, kept until its conflict dialog closes: after a recreate it is read again.
    val picked = rememberSaveable { mutableStateOf<Uri?>(null) }
    // Copying into rememberSaveable state keeps the file across recreation; the flow's value is
    // not cleared here.
    LaunchedEffect(opened.value) { opened.value?.let { picked.value = it } }
    // The effect reruns whenever picked changes, including when it is set back to null.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(picked.value) {
        (MapOverlayLoader2(picked, context, viewModel, choices, lstmPackage, conflicts, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        // With no conflicts the file is done and picked is cleared. With conflicts it stays until
        // the dialog's cancel or confirm clears it.
        if (conflicts.value.isNullOrEmpty()) picked.value = null
    }
    // A picked file goes through pendingUri rather than straight into picked, so it takes the same
    // path as a file opened from another app; a cancelled pick gives null and is ignored.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> if (uri != null) TemplateHolder.pendingUri.value = uri }
    // The ids and the share flag survive the trip to the system file creator and are handed to
    // MapActionHandler with the chosen URI.
    val exportIds = rememberSaveable { mutableStateOf<Collection<*>?>(null) }
    val share = rememberSaveable { mutableStateOf(false) }
    val saver = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { uri -> MapActionHandler(exportIds, share, viewModel, context)(uri) }
    // Called as export(ids, share); onExportAll passes null ids. The save request is named by
    // LstmTemplateCodec.fileNameFor.
    val export = TaskPointAction(viewModel, { saver.launch(LstmTemplateCodec.fileNameFor(it)) }, context, exportIds, share)
    val header = object : TemplateHeader {
        // The picker accepts any MIME type.
        override fun onImport() = picker.launch(arrayOf("*/*"))
        override fun onExportAll() = export(null, false)
        override fun onTemplateAction(template: BuiltinTemplate, action: Int) = moveTemplate(viewModel, template, action)
    }
    val list = viewModel.templates
    // Groups by flag and id prefix: common ones first whatever their origin, then non-common
    // custom, project_ and built-in templates. Example: a non-common, non-built-in template with
    // id project_7 lands only in 项目模板.
    val groups = listOf(
        Triple("common", "常用模板", list.filter { it.isCommon }),
        Triple("custom", "自定义模板", list.filter { !it.isCommon && !it.builtin && !it.id.startsWith("project_") }),
        Triple("other_project", "项目模板", list.filter { !it.isCommon && it.id.startsWith("project_") }),
        Triple("other_builtin", "内置模板", list.filter { !it.isCommon && it.builtin }),
    )
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text("选择模板") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                },
                actions = {
                    if (selecting.value) {
                        // Export and share both take the selected ids; share is true only for 分享.
                        TextButton(onClick = { export(selected.value, false) }) { Text("导出") }
                        TextButton(onClick = { export(selected.value, true) }) { Text("分享") }
                    } else {
                        // An empty templateId opens the editor for a new template.
                        TextButton(onClick = { navController.navigate("template_editor?templateId=") }) { Text("添加") }
                    }
                    TextButton(onClick = { selecting.value = !selecting.value; selected.value = emptySet() }) { Text(if (selecting.value) "取消" else "选择") }
                },
            )
        },
        content = composableCast(TemplateListContent(
            header, selecting.value, { id: Any? -> pickTemplate(entry, viewModel, navController, id as String?) }, null, list, null, groups,
            expanded, viewModel, { id: Any? -> navController.navigate("template_editor?templateId=$id") }, selected,
        )),
    )
    // Shown only for a non-empty conflict list. Cancel clears the package, the conflicts and the
    // file. Confirm clears the file and imports the package with a snapshot of the choices, so
    // lstmPackage must be set whenever conflicts are.
    conflicts.value?.takeIf { it.isNotEmpty() }?.let {
        TemplateLstmUiKt.LstmConflictDialog(
            it, choices, { choice -> (choice as Pair<*, *>).let { (key, mode) -> choices[key as String] = mode as ApplyMode } },
            { lstmPackage.value = null; conflicts.value = null; picked.value = null },
            { picked.value = null; viewModel.importLstm(lstmPackage.value!!, choices.toMap(), ToastCallback(lstmPackage, conflicts, context)) },
            currentComposer, 0,
        )
    }
}

/**
 * Selects [id] (null: no template) and pops. From a task reply a changed template keeps the values
 * of fields equal in name, type, required flag and options, and flags the entry below with
 * task_reply_template_changed.
 */
fun pickTemplate(entry: String, viewModel: MarkingViewModel, navController: NavController, id: String?) {
    // No template: clears the selected id, the entered values and the field list.
    if (id == null) {
        viewModel.setSelectedTemplateId(null)
        viewModel.fieldValues.clear()
        viewModel.fieldList.value = emptyList()
    } else if (entry != "task_reply") {
        viewModel.selectTemplate(id)
    } else if (id != viewModel.getSelectedTemplateId()) {
        // In a task reply, choosing the already selected template only pops. Otherwise the old
        // fields and values are snapshotted before selectTemplate, so they can be matched
        // afterwards.
        val previousFields = viewModel.getSelectedTemplate()?.fields.orEmpty()
        val previousValues = viewModel.fieldValues.toMap()
        viewModel.selectTemplate(id)
        for (next in viewModel.getSelectedTemplate()?.fields.orEmpty()) {
            // Fields pair by name, which equals the field key; new fields with no match keep
            // whatever selectTemplate left.
            val prev = previousFields.firstOrNull { it.name == next.name } ?: continue
            if (prev.type == next.type && prev.required == next.required && prev.options == next.options) {
                // Example: a required TEXT field depth with value 3 carries over to a required
                // TEXT depth in the new template. It does not carry over if the type, the required
                // flag or the options differ. An old field with no value is skipped.
                viewModel.updateFieldValue(next.name, previousValues[prev.name] ?: continue)
            }
        }
        // Reversing the back stack puts this screen first. Dropping it and skipping graph entries
        // finds the screen it returns to, whose savedStateHandle gets the flag.
        val entries = navController.currentBackStack.value.reversed().drop(1)
        entries.firstOrNull { it.destination !is NavGraph }?.savedStateHandle?.set("task_reply_template_changed", true)
    }
    // Every case ends by popping back.
    navController.popBackStack()
}

/**
 * A template's move handle (action 0 up, 1 down; built-in ones have none) swaps it with its
 * neighbour in its group (common, custom or project). The list comes from Room in createdAt order
 * (newest first), so the two swap their createdAt and the reloaded list keeps the move.
 */
fun moveTemplate(viewModel: MarkingViewModel, template: BuiltinTemplate, action: Int) {
    val project = template.id.startsWith("project_")
    // Common templates move among all non-built-in common ones; others move only among templates
    // that share their project_ prefix state.
    val group = viewModel.templates.filter {
        !it.builtin && it.isCommon == template.isCommon && (template.isCommon || it.id.startsWith("project_") == project)
    }
    val from = group.indexOfFirst { it.id == template.id }
    if (from < 0) return
    // Any action other than 0 moves down. At either end of the group there is no neighbour and
    // nothing happens. Example: in group [A, B, C], B with action 0 swaps with A.
    val other = group.getOrNull(if (action == 0) from - 1 else from + 1) ?: return
    // Launched in viewModelScope, so the swap can finish after the screen leaves.
    viewModel.viewModelScope.launch {
        val dao = viewModel.repository.dao
        // createdAt is read from the DAO, not from the in-memory list; if either lookup fails, the
        // move is skipped.
        val mine = dao.getTemplateById(template.id)?.createdAt ?: return@launch
        val theirs = dao.getTemplateById(other.id)?.createdAt ?: return@launch
        // Equal times (a batch import) still need an order: the moved one goes one millisecond past.
        val moved = if (mine != theirs) theirs else if (action == 0) theirs + 1 else theirs - 1
        dao.updateTemplateCreatedAt(template.id, moved)
        dao.updateTemplateCreatedAt(other.id, mine)
    }
}
