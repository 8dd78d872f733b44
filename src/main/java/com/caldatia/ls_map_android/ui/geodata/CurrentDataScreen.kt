/*
 * Builds the data-management screen: a searchable tree of folders and their features, with
 * multi-selection, visibility switches, and dialogs for import, export, sharing, naming, moving
 * and deleting. CurrentDataRoute connects the view model and navigation to CurrentDataScreen.
 * CurrentDataScreen turns UiState into rows through buildSections and draws each row with
 * FolderRow or DataManagementItem. Row and menu actions mostly only set remembered state holders;
 * the dialogs at the end of CurrentDataScreen read those holders and start the work through the
 * view model, usually on a coroutine in viewModelScope. Import results come back through
 * viewModel.importResult and export progress through exportState, so the screen that is composed
 * at that moment shows them.
 */
package com.caldatia.ls_map_android.ui.geodata

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.model.MapFocusBounds
import com.caldatia.ls_map_android.data.model.isFeatureMapVisible
import com.caldatia.ls_map_android.data.remote.ShareContactDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import unnamed.ClearPendingLambda
import unnamed.ComposeLambdaAdapter2
import unnamed.DeferredActionRunner
import unnamed.rememberSurveyProjects
import unnamed.DataManagementIconContent
import unnamed.ExpandCollapseButtonContent
import unnamed.ExportButtonContent
import unnamed.ExportFormatSection
import unnamed.ExportStatusContent
import unnamed.LoadingIndicatorContent
import unnamed.composableCast
import unnamed.ExportState
import unnamed.FileImportCallback
import unnamed.GeoDataMode
import unnamed.GeoImportResult
import unnamed.ImportPositionOptions
import unnamed.ImportTargetFolderDialog
import unnamed.DeleteFolderCallbacks
import unnamed.FocusMeteringTask
import unnamed.MoveGroupCallback
import unnamed.NavigationActions
import unnamed.StatusDialogContent
import unnamed.SurveyPointOpenTask
import unnamed.ToastCallback
import unnamed.TaskPointAction
import unnamed.UiActionLambda
import unnamed.UiState
import unnamed.ViewModelFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** "数据导出_20240501_153000.kmz" */
fun buildExportFileName(extension: String): String =
    "数据导出_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + "." + extension

/** A folder line of the tree, or one of its features. */
sealed class BaseSection
/**
 * A folder row. count and subfolderCount are only its direct features and direct child folders,
 * not subtree totals, and they ignore the query. depth sets the indent.
 */
class Section(val folder: GeoData, val depth: Int, val count: Int, val subfolderCount: Int) : BaseSection() {
    val id: Long get() = folder.id
}
/**
 * A feature row, always one level deeper than the folder it is listed under.
 */
class FeatureItem(val feature: GeoFeature, val depth: Int) : BaseSection()

/**
 * The tree rows: folders depth-first by name, each followed by its own features when expanded.
 * A search shows everything expanded and keeps folders that match or hold a match.
 */
fun buildSections(state: UiState, expanded: Set<Long>, query: String): List<BaseSection> {
    /**
     * Folders grouped by parent id. Folders with parentId null sit under the null key.
     */
    val children = state.geoData.groupBy { it.parentId }
    /**
     * Ids of all listed folders, used to treat a folder whose parent is not in the list as a root.
     */
    val known = state.geoData.map { it.id }.toSet()
    val featuresByFolder = state.features.groupBy { it.geoDataId }
    /**
     * Surrounding whitespace is ignored, so a blank query is empty and turns search filtering off.
     */
    val q = query.trim()
    /**
     * Case-insensitive substring match. Every feature matches when there is no query.
     */
    fun matches(f: GeoFeature) = q.isEmpty() || f.name.contains(q, true)
    /**
     * Counts matching features under id at any depth, plus one for each descendant folder whose
     * name matches. With an empty query this is every feature in the subtree. Example: for query
     * "a", a folder holding feature "ab" and an empty child folder "al" gives 1 + (0 + 1) = 2.
     */
    fun subtreeCount(id: Long): Int = (featuresByFolder[id]?.count(::matches) ?: 0) + (children[id]?.sumOf { subtreeCount(it.id) + (if (q.isNotEmpty() && it.name.contains(q, true)) 1 else 0) } ?: 0)
    val out = ArrayList<BaseSection>()
    fun walk(folder: GeoData, depth: Int) {
        val count = subtreeCount(folder.id)
        // During a search, a folder is dropped together with everything under it when neither its
        // name nor anything below it matches. A matching child folder adds one to the count, so
        // its ancestors stay.
        if (q.isNotEmpty() && count == 0 && !folder.name.contains(q, true)) return
        out.add(Section(folder, depth, featuresByFolder[folder.id]?.size ?: 0, children[folder.id]?.size ?: 0))
        // Without a query, a collapsed folder contributes only its own line. With a query,
        // expanded is ignored and every kept folder shows its contents.
        if (q.isEmpty() && folder.id !in expanded) return
        // Child folders come before the folder's own features. Folders are sorted by name;
        // features keep their order from state.features.
        children[folder.id].orEmpty().sortedBy { it.name }.forEach { walk(it, depth + 1) }
        featuresByFolder[folder.id].orEmpty().filter(::matches).forEach { out.add(FeatureItem(it, depth + 1)) }
    }
    /**
     * Roots are folders with no parent or with a parent missing from the list, so such folders
     * still appear at depth 0 instead of vanishing.
     */
    state.geoData.filter { it.parentId == null || it.parentId !in known }.sortedBy { it.name }.forEach { walk(it, 0) }
    return out
}

/** The current_data route: the model from ViewModelFactory mode 1, a pending import from outside, map hand-offs. */
@Composable
fun CurrentDataRoute(navController: NavHostController, entry: NavBackStackEntry) {
    val context = LocalContext.current
    // ViewModelFactory is called with mode 1. The model is stored in the current
    // ViewModelStoreOwner, so recompositions get the same instance.
    val viewModel: CurrentDataViewModel = viewModel(factory = ViewModelFactory(context, 1))
    // Another screen can leave a Uri under pending_import_uri in this entry's saved state. It is
    // read as a flow, so a hand-off that arrives later also reaches the screen.
    val pendingUri by entry.savedStateHandle.getStateFlow<Uri?>("pending_import_uri", null).collectAsState()
    CurrentDataScreen(
        viewModel = viewModel,
        pendingImportUri = pendingUri,
        onPendingImportHandled = { ClearPendingLambda(entry, 1).invoke() },
        onBack = { navController.popBackStack() },
        onShowOnMap = { bounds -> NavigationActions(navController, 2).invoke(bounds) },
        onOpenFeature = { feature ->
            val route = when (feature.type.name) {
                "LINE" -> "line_setting?featureId=${feature.id}"
                "POLYGON" -> "polygon_setting?featureId=${feature.id}"
                else -> "point_setting?featureId=${feature.id}"
            }
            navController.navigate(route)
        },
    )
}

/**
 * Collects every innermost [x, y, …] pair in the GeoJSON coordinates, at any nesting depth, taking
 * x as longitude and y as latitude. Extra numbers after the second, such as an altitude, are
 * skipped by [^\[\]]*. Invalid JSON gives an empty string, and missing coordinates give the text
 * "null"; neither matches, so both return null. Example: [[120.5,30.1],[121,31]] gives latitudes
 * 30.1 to 31 and longitudes 120.5 to 121.
 */
private fun boundsOf(feature: GeoFeature): MapFocusBounds? {
    val values = Regex("\\[\\s*(-?\\d+(?:\\.\\d+)?(?:[eE][-+]?\\d+)?)\\s*,\\s*(-?\\d+(?:\\.\\d+)?(?:[eE][-+]?\\d+)?)[^\\[\\]]*\\]").findAll(
        runCatching { org.json.JSONObject(feature.geometryJson).opt("coordinates").toString() }.getOrDefault(""),
    ).map { it.groupValues[1].toDouble() to it.groupValues[2].toDouble() }.toList()
    if (values.isEmpty()) return null
    val lons = values.map { it.first }
    val lats = values.map { it.second }
    // Passes the minimum latitude, minimum longitude, maximum latitude and maximum longitude, in
    // that order.
    return MapFocusBounds(lats.min(), lons.min(), lats.max(), lons.max())
}

/**
 * Owns all of the screen's transient state. Many holders are MutableState<Any?> objects rather
 * than delegates, because they are passed as objects to the helper callbacks, which read and write
 * them later.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CurrentDataScreen(
    viewModel: CurrentDataViewModel,
    pendingImportUri: Uri?,
    onPendingImportHandled: () -> Unit,
    onBack: () -> Unit,
    onShowOnMap: (MapFocusBounds) -> Unit,
    onOpenFeature: (GeoFeature) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Kept as a State as well as delegated, because ExportButtonContent, UiActionLambda and
    // DeferredActionRunner take the State itself and read it when they run.
    val uiState = viewModel.uiState.collectAsState()
    val state by uiState
    val exportState by viewModel.exportState.collectAsState()
    // query and searching use rememberSaveable, so they survive recreation.
    var query by rememberSaveable { mutableStateOf("") }
    var searching by rememberSaveable { mutableStateOf(false) }
    // Ids of expanded folders. With plain remember, expansion resets when the screen leaves
    // composition or the activity is recreated.
    var expanded by remember { mutableStateOf(setOf<Long>()) }
    // A MutableState object so it can be passed to MoveGroupCallback. Later reads go through
    // .value.
    val selected = remember { mutableStateOf(setOf<Long>()) }
    // Holds a Boolean in an Any? slot. The menu opens only when the value equals true.
    val topMenuState = remember { mutableStateOf<Any?>(false) }
    var topMenu by topMenuState
    // Dialogs: one at a time.
    var importUri by rememberSaveable { mutableStateOf<Uri?>(null) }
    // Target folder for the next import, a Long or null. It is handed to the helpers that open the
    // picker and read as Long? when ImportDataDialog opens.
    val importFolderIdState = rememberSaveable { mutableStateOf<Any?>(null) }
    var importFolderId by importFolderIdState
    val showExport = remember { mutableStateOf(false) }
    // The name dialog: its initial text and what 确定 does with the name (which closes it when done); its text.
    val nameDialogState = remember { mutableStateOf<Pair<String, (String) -> Unit>?>(null) }
    var nameDialog by nameDialogState
    val nameText = remember { mutableStateOf("") }
    // State of the create-folder dialog. folderParent null means a top-level folder, and a Long
    // means a folder under that one. Both openers clear folderName first.
    val showCreateFolder = remember { mutableStateOf<Any?>(false) }
    val folderName = remember { mutableStateOf<Any?>("") }
    val folderParent = remember { mutableStateOf<Any?>(null) }
    // Sets the text before the dialog appears, so it opens prefilled. onDone receives the trimmed
    // name and is responsible for closing the dialog.
    fun askName(initial: String, onDone: (String) -> Unit) { nameText.value = initial; nameDialog = initial to onDone }
    // The move dialog and what it moves: a folder id, or null for the selected features.
    val showMoveDialog = remember { mutableStateOf<Any?>(false) }
    val moveTarget = remember { mutableStateOf<Any?>(null) }
    // Message and action for the delete confirmation. The confirm button clears this before
    // calling the action, so the dialog closes even if the action fails.
    val confirmDialogState = remember { mutableStateOf<Pair<String, () -> Unit>?>(null) }
    var confirmDialog by confirmDialogState
    // The folder (GeoData) or feature (GeoFeature) being shared, and the send's error and progress.
    val shareTarget = remember { mutableStateOf<Any?>(null) }
    val shareError = remember { mutableStateOf<Any?>(null) }
    val shareLoading = remember { mutableStateOf<Any?>(false) }
    // Saved across recreation so the values are still set when a CreateDocument result comes back.
    // Each FileImportCallback receives both. A null parent means the export is not limited to one
    // folder.
    val exportMode = rememberSaveable { mutableStateOf(GeoDataMode.ALL) }
    val pendingExportParent = rememberSaveable { mutableStateOf<Long?>(null) }

    fun toast(text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    // Runs block on Dispatchers.IO inside viewModelScope, so the work continues after the screen
    // leaves composition. Afterwards it shows the error message (or 操作失败) on failure, or the
    // success text on success. A null success text shows nothing.
    fun run(success: String?, block: suspend () -> Unit) {
        viewModel.viewModelScope.launch {
            val result = runCatching { withContext(Dispatchers.IO) { block() } }
            result.exceptionOrNull()?.let { toast(it.message ?: "操作失败") } ?: success?.let { toast(it) }
        }
    }

    // A cancelled picker returns null and leaves importUri as it is. A picked document opens
    // ImportDataDialog.
    val importLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) importUri = uri
    }
    // Keyed on the Uri, so each hand-off is taken once. Clearing it through onPendingImportHandled
    // sets the key back to null, and that rerun does nothing.
    LaunchedEffect(pendingImportUri) {
        if (pendingImportUri != null) {
            importUri = pendingImportUri
            onPendingImportHandled()
        }
    }
    // The four exports: a CreateDocument per format; FileImportCallback starts the export for the picked file.
    val xlsxLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"), FileImportCallback(0, context, pendingExportParent, exportMode, viewModel))
    val zipLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/zip"), FileImportCallback(1, context, pendingExportParent, exportMode, viewModel))
    val kmzLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/vnd.google-earth.kmz"), FileImportCallback(2, context, pendingExportParent, exportMode, viewModel))
    val ovkmzLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream"), FileImportCallback(3, context, pendingExportParent, exportMode, viewModel))

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("数据管理") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") } },
                actions = {
                    TextButton(onClick = { searching = !searching; if (!searching) query = "" }) { Text("搜索") }
                    IconButton(onClick = { topMenu = true }) { Icon(Icons.Filled.MoreVert, "更多") }
                    DropdownMenu(expanded = topMenu == true, onDismissRequest = { topMenu = false }) {
                        // Both entries are disabled while state.loading is true. The import
                        // entry's handler gets importLauncher and importFolderIdState; the export
                        // entry's handler gets pendingExportParent and showExport.
                        DropdownMenuItem(text = composableCast(rememberComposableLambda(1587264303, true, ExportButtonContent(uiState, 0))), enabled = !state.loading, onClick = UiActionLambda(importLauncher, topMenuState, uiState, importFolderIdState, 2)::invoke)
                        DropdownMenuItem(text = composableCast(rememberComposableLambda(1899370510, true, ExportButtonContent(uiState, 1))), enabled = !state.loading, onClick = UiActionLambda(topMenuState, uiState, pendingExportParent, showExport, 3)::invoke)
                        // New top-level folder: the parent is cleared to null and the name emptied
                        // before the dialog opens.
                        DropdownMenuItem(text = { Text("新建文件夹") }, onClick = {
                            topMenu = false
                            folderParent.value = null; folderName.value = ""; showCreateFolder.value = true
                        })
                    }
                },
            )
        },
        bottomBar = {
            if (selected.value.isNotEmpty()) {
                // The action bar exists only while at least one feature is selected.
                Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                    val ids = selected.value
                    // Widens the selection to every feature that shares a folder with a selected
                    // one. For example, one selected feature in a folder of five selects all five,
                    // and selections in two folders cover both folders.
                    TextButton(onClick = {
                        val folders = state.features.filter { it.id in ids }.map { it.geoDataId }.toSet()
                        selected.value = ids + state.features.filter { it.geoDataId in folders }.map { it.id }
                    }) { Text("同级") }
                    TextButton(onClick = { run("已显示") { viewModel.setFeaturesVisible(ids, true) } }) { Text("显示") }
                    TextButton(onClick = { run("已隐藏") { viewModel.setFeaturesVisible(ids, false) } }) { Text("隐藏") }
                    TextButton(onClick = { moveTarget.value = null; showMoveDialog.value = true }) { Text("移动") }
                    // Clears the selection and shows the count that deleteFeatures returned. The
                    // toast is switched to Main because the block runs on IO.
                    TextButton(onClick = {
                        confirmDialog = "删除选中的 ${ids.size} 个要素？" to { run(null) { val n = viewModel.deleteFeatures(ids.toList()); selected.value = emptySet(); withContext(Dispatchers.Main) { toast("已删除 $n 个要素") } } }
                    }) { Text("删除") }
                    TextButton(onClick = { selected.value = emptySet() }) { Text("取消") }
                }
            }
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            if (searching) {
                // The search field appears only in search mode. Leaving search mode clears the
                // query, so the full tree comes back.
                OutlinedTextField(value = query, onValueChange = { query = it }, label = { Text("搜索要素") }, singleLine = true, modifier = Modifier.fillMaxWidth().padding(8.dp))
            }
            if (state.loading) {
                composableCast<@Composable () -> Unit>(remember { composableLambdaInstance(-771020790, false, LoadingIndicatorContent.instance) })()
            }
            // Keyed on state, expanded and query, so a change in any of them rebuilds the rows.
            val sections = remember(state, expanded, query) { buildSections(state, expanded, query) }
            // The empty text tells "no data at all" apart from "nothing matches the search".
            if (sections.isEmpty()) Text(if (query.isBlank()) "暂无数据" else "没有匹配的要素", Modifier.padding(16.dp))
            LazyColumn(Modifier.fillMaxSize()) {
                // The s and f prefixes stop a folder and a feature that share a numeric id from
                // colliding as list keys.
                items(sections, key = { if (it is Section) "s" + it.folder.id else "f" + (it as FeatureItem).feature.id }) { item ->
                    when (item) {
                        is Section -> FolderRow(
                            item, expanded = item.folder.id in expanded || query.isNotBlank(),
                            onToggle = { expanded = if (item.folder.id in expanded) expanded - item.folder.id else expanded + item.folder.id },
                            // The map reads each feature's mapVisible, so the folder's own features follow its switch.
                            onVisible = { v -> run(null) { viewModel.setFolderVisible(item.folder, v); viewModel.setFeaturesVisible(state.features.filter { it.geoDataId == item.folder.id }.map { it.id }, v) } },
                            onAction = { action ->
                                val folder = item.folder
                                when (action) {
                                    "subfolder" -> { folderParent.value = folder.id; folderName.value = ""; showCreateFolder.value = true }
                                    // SurveyPointOpenTask kind 2 renames (FocusMeteringTask kind 2) and closes the dialog when done.
                                    "rename" -> askName(folder.name) { name ->
                                        viewModel.viewModelScope.launch { SurveyPointOpenTask(2, null, folder.id, ToastCallback(context, nameDialogState, nameText, 0), viewModel, name).run() }
                                    }
                                    "move" -> { moveTarget.value = folder.id; showMoveDialog.value = true }
                                    "import" -> DeferredActionRunner(item, composableCast(importLauncher), context, mutableStateOf<Any?>(false), uiState, importFolderIdState).invoke()
                                    "export" -> { pendingExportParent.value = folder.id; showExport.value = true }
                                    "share" -> shareTarget.value = folder
                                    "select" -> selected.value = selected.value + state.features.filter { it.geoDataId == folder.id }.map { it.id }
                                    "delete" -> confirmDialog = "删除文件夹“${folder.name}”及其中全部数据？" to {
                                        // Before the delete starts, removes from the selection
                                        // every feature in the folder's whole subtree, so the
                                        // bottom bar is never left holding ids that are about to
                                        // disappear.
                                        viewModel.subtreeIds(folder.id).let { ids -> selected.value = selected.value - state.features.filter { it.geoDataId in ids }.map { it.id }.toSet() }
                                        viewModel.viewModelScope.launch { FocusMeteringTask(DeleteFolderCallbacks(context, composableCast(confirmDialogState), composableCast(nameText)), viewModel, folder.id).invoke(null) }
                                    }
                                }
                            },
                        )
                        is FeatureItem -> {
                            val feature = item.feature
                            DataManagementItem(
                                modifier = Modifier.padding(start = (16 * item.depth).dp),
                                feature = feature,
                                selected = feature.id in selected.value,
                                visible = isFeatureMapVisible(feature.extraJson),
                                onClick = {
                                    selected.value = if (feature.id in selected.value) selected.value - feature.id else selected.value + feature.id
                                },
                                onEdit = { askName(feature.name) { name -> nameDialog = null; run("已修改") { viewModel.renameFeature(feature.id, name) } } },
                                onMove = { selected.value = setOf(feature.id); moveTarget.value = null; showMoveDialog.value = true },
                                onShare = { shareTarget.value = feature },
                                onExport = { boundsOf(feature)?.let(onShowOnMap) ?: toast("该要素没有坐标") },
                                onInfo = { onOpenFeature(feature) },
                                onDelete = { confirmDialog = "删除“${feature.name}”？" to { run("已删除") { viewModel.deleteFeatures(listOf(feature.id)); selected.value = selected.value - feature.id } } },
                            )
                        }
                    }
                }
            }
        }
    }

    // An import outlives its composition (rotation, drawer switch): the data screen shown now takes its result.
    val importResult by viewModel.importResult.collectAsState()
    // Resets importResult to null first, so the same result is never shown twice. The reset
    // restarts this effect with null, and that run returns at once.
    LaunchedEffect(importResult) {
        val result = importResult ?: return@LaunchedEffect
        viewModel.importResult.value = null
        result.onSuccess { r ->
            toast("已导入 ${r.featureCount} 个要素" + r.warnings.firstOrNull()?.let { "，$it" }.orEmpty())
            // With per-row lines, the locator's whole list (its summary first) in the dialog UiCallbackLambda kind 2 shows for landing-point corrections.
            if (r.warnings.size > 1) android.app.AlertDialog.Builder(context).setTitle("落点修正结果").setMessage(r.warnings.joinToString("\n")).setPositiveButton("确定", null).show()
            // When the import reported bounds, the map is shown at them.
            r.bounds?.let(onShowOnMap)
        }.onFailure { toast(it.message ?: "导入失败") }
    }
    // Open while importUri is set. The dialog's confirm callback writes its outcome into
    // viewModel.importResult, where the effect above picks it up.
    importUri?.let { uri ->
        ImportDataDialog(
            folders = state.geoData,
            initialFolderId = importFolderId as Long?,
            onDismiss = { importUri = null },
            onConfirm = TaskPointAction(context, viewModel, uri, { result ->
                @Suppress("UNCHECKED_CAST")
                viewModel.importResult.value = result as Result<GeoImportResult>
            }, remember { mutableStateOf<Any?>(true) }),
            onConfirmed = { importUri = null },
        )
    }
    // The title changes when a folder is set, and then the export covers that folder's subfolders
    // too. Picking a format starts the matching CreateDocument launcher.
    if (showExport.value) {
        AlertDialog(
            onDismissRequest = { showExport.value = false },
            title = { Text(if (pendingExportParent.value != null) "导出当前文件夹（含子文件夹内要素）" else "选择导出格式") },
            text = composableCast(rememberComposableLambda(-363306412, true, ExportFormatSection(xlsxLauncher, zipLauncher, kmzLauncher, ovkmzLauncher, pendingExportParent, exportMode, showExport))),
            confirmButton = {},
            dismissButton = { TextButton(onClick = { showExport.value = false }) { Text("取消") } },
        )
    }
    // The share button (StatusDialogContent kind 1 -> UiActionRunner kind 4 -> OperationTask): its progress and error.
    val sharing = remember { mutableStateOf(false) }
    val shareFileError = remember { mutableStateOf<Any?>(null) }
    // Shown while an export runs, and afterwards for as long as a result or error is held. onClose
    // clears the share error as well as the export result.
    exportState.takeIf { it.running || it.result != null || it.error != null }?.let {
        ExportStatusDialog(it, sharing, shareFileError.value as String?, composableCast(rememberComposableLambda(1808022596, true, StatusDialogContent(it, scope, shareFileError, context, sharing))), onClose = { shareFileError.value = null; viewModel.dismissExportResult() })
    }
    // The new-folder dialog (top level or under parent); 确定 is StatusDialogContent kind 0 -> UiActionRunner kind 3 -> CreateFolderTask.
    if (showCreateFolder.value == true) {
        // Tapping outside or 取消 only hides the dialog; the typed name stays in folderName until
        // the next opener clears it.
        AlertDialog(
            onDismissRequest = { showCreateFolder.value = false },
            title = { Text("新建") },
            text = { OutlinedTextField(value = folderName.value as String, onValueChange = { folderName.value = it }, singleLine = true, label = { Text("名称") }) },
            confirmButton = composableCast(rememberComposableLambda(-2023726856, true, StatusDialogContent(context, viewModel, folderName, folderParent, showCreateFolder))),
            dismissButton = { TextButton(onClick = { showCreateFolder.value = false }) { Text("取消") } },
        )
    }
    // The pair's initial text reaches the field only through nameText, which askName sets. A blank
    // name is refused with a toast and the dialog stays open.
    nameDialog?.let { (_, onDone) ->
        AlertDialog(
            onDismissRequest = { nameDialog = null },
            title = { Text("重命名") },
            text = { OutlinedTextField(value = nameText.value, onValueChange = { nameText.value = it }, singleLine = true, label = { Text("名称") }) },
            confirmButton = {
                TextButton(onClick = {
                    if (nameText.value.isBlank()) toast("请输入名称") else onDone(nameText.value.trim())
                }) { Text("确定") }
            },
            dismissButton = { TextButton(onClick = { nameDialog = null }) { Text("取消") } },
        )
    }
    // excludedIds stops a folder from being moved into itself or any of its descendants. For a
    // feature move, moveTarget is null and nothing is excluded. showRoot false offers no top-level
    // choice.
    if (showMoveDialog.value == true) {
        val folderId = moveTarget.value as Long?
        ImportTargetFolderDialog(
            folders = state.geoData, onDismiss = { showMoveDialog.value = false },
            onConfirm = composableCast(MoveGroupCallback(folderId, viewModel, context, showMoveDialog, moveTarget, composableCast(selected))),
            title = "选择目标文件夹", showRoot = false, excludedIds = folderId?.let(viewModel::subtreeIds).orEmpty(),
        )
    }
    // Both buttons and outside taps clear confirmDialog. Only the confirm button also runs the
    // action.
    confirmDialog?.let { (text, onYes) ->
        AlertDialog(
            onDismissRequest = { confirmDialog = null },
            text = { Text(text) },
            confirmButton = { TextButton(onClick = { confirmDialog = null; onYes() }) { Text("删除") } },
            dismissButton = { TextButton(onClick = { confirmDialog = null }) { Text("取消") } },
        )
    }
    // Open while a share target is set. Dismissing clears both the target and any earlier send
    // error.
    if (shareTarget.value != null) {
        ShareContactDialog(
            search = { viewModel.searchContacts(it) },
            onDismiss = { shareTarget.value = null; shareError.value = null },
            onSend = composableCast(MoveGroupCallback(scope, viewModel, shareError, shareLoading, context, shareTarget)),
            sendError = shareError.value as String?,
            sending = shareLoading.value == true,
        )
    }
}

/**
 * The start padding is 8dp plus 16dp per depth, so depth 2 starts at 40dp. Tapping the row or the
 * arrow button both call onToggle.
 */
@Composable
private fun FolderRow(section: Section, expanded: Boolean, onToggle: () -> Unit, onVisible: (Boolean) -> Unit, onAction: (String) -> Unit) {
    var menu by remember { mutableStateOf(false) }
    val folder = section.folder
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onToggle).padding(start = (8 + 16 * section.depth).dp, end = 4.dp, top = 4.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onToggle, modifier = Modifier.size(32.dp), content = composableCast(rememberComposableLambda(-1511595769, true, ExpandCollapseButtonContent(expanded))))
        Spacer(Modifier.width(10.dp))
        Text(folder.name, Modifier.weight(1f))
        Text("${section.count} 个要素" + if (section.subfolderCount > 0) " · ${section.subfolderCount} 个子文件夹" else "")
        // Shows folder.visible as stored. A change only calls onVisible and does not flip the
        // switch itself.
        Switch(checked = folder.visible, onCheckedChange = onVisible)
        IconButton(onClick = { menu = true }) { Icon(Icons.Filled.MoreVert, "文件夹操作") }
        DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
            // For a project base layer, takeIf returns null for subfolder, rename, move, import
            // and delete, so only export, share and select remain.
            val base = folder.projectBaseLayer
            listOfNotNull(
                ("subfolder" to "新建子文件夹").takeIf { !base }, ("rename" to "重命名").takeIf { !base }, ("move" to "移动").takeIf { !base },
                ("import" to "导入到此文件夹").takeIf { !base }, "export" to "导出", "share" to "分享", "select" to "全选要素",
                ("delete" to "删除").takeIf { !base },
            ).forEach { (key, label) -> DropdownMenuItem(text = { Text(label) }, onClick = { menu = false; onAction(key) }) }
        }
    }
}

/** One feature line: select box, name and details, visibility badge, and its actions menu. */
@Composable
fun DataManagementItem(
    modifier: Modifier,
    feature: GeoFeature,
    selected: Boolean,
    visible: Boolean,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    onMove: () -> Unit,
    onShare: () -> Unit,
    onExport: () -> Unit,
    onInfo: () -> Unit,
    onDelete: () -> Unit,
) {
    // Menu open flag, local to each row.
    var menu by remember { mutableStateOf(false) }
    Row(modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = selected, onCheckedChange = { onClick() })
        Column(Modifier.weight(1f)) {
            // A blank name shows a placeholder.
            Text(feature.name.ifBlank { "(未命名)" })
            // Type, task name and creation time, joined with · after blank parts are skipped.
            // createdAt is read as epoch milliseconds.
            Text(
                listOf(feature.type.name, feature.taskName, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(feature.createdAt)))
                    .filter { it.isNotBlank() }.joinToString(" · "),
            )
        }
        composableCast<@Composable () -> Unit>(rememberComposableLambda(-1474615814, true, DataManagementIconContent(visible)))()
        IconButton(onClick = { menu = true }) { Icon(Icons.Filled.MoreVert, "要素操作") }
        DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
            // The first entry calls onExport, which CurrentDataScreen uses to show the feature on
            // the map. Each entry closes the menu before calling its action.
            listOf(
                "在地图上查看" to onExport, "详情" to onInfo, "重命名" to onEdit, "移动到文件夹" to onMove,
                "分享" to onShare, "删除" to onDelete,
            ).forEach { (label, action) -> DropdownMenuItem(text = { Text(label) }, onClick = { menu = false; action() }) }
        }
    }
}

/**
 * Position correction for an import, then its target: 导入 (DeferredActionRunner kind 2) hands the
 * folder and options to onConfirm, or, with no folder yet, holds the options and asks for the folder.
 */
@Composable
fun ImportDataDialog(
    folders: List<GeoData>,
    initialFolderId: Long?,
    onDismiss: () -> Unit,
    onConfirm: (Any?, Any?) -> Unit,
    onConfirmed: () -> Unit,
) {
    // A selectedProject below 0 means none, so projectId starts as null. It is keyed on
    // selectedProject, so it resets when that changes.
    val (projects, selectedProject) = rememberSurveyProjects()
    val projectId = remember(selectedProject) { mutableStateOf<Any?>(selectedProject.takeIf { it >= 0L }) }
    val correct = remember { mutableStateOf<Any?>(false) }
    // Null while the options step shows. Once it is set, the folder picker replaces this dialog.
    val pending = remember { mutableStateOf<Any?>(null) }
    // Read once per composition, so the picker's onConfirm passes along the options that were held
    // when the picker appeared.
    val held = pending.value
    if (held == null) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text("导入数据") },
            text = {
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Switch(checked = correct.value == true, onCheckedChange = { correct.value = it })
                        Text("自动修正落点")
                    }
                    // The project list appears only while correction is on. ● marks the chosen
                    // project, and tapping a line selects it.
                    if (correct.value == true) projects.forEach { p ->
                        Text((if (p.id == projectId.value) "● " else "○ ") + p.name, Modifier.fillMaxWidth().clickable { projectId.value = p.id }.padding(8.dp))
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = DeferredActionRunner(initialFolderId, onConfirm, onConfirmed, projectId, correct, pending, 2)::invoke,
                    content = composableCast(rememberComposableLambda(1449993813, true, ComposeLambdaAdapter2(initialFolderId, 1))))
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
        )
    } else {
        // The root choice here is labelled as a new folder named after the file.
        ImportTargetFolderDialog(
            folders = folders, onDismiss = onDismiss, onConfirm = { onConfirm(it, held) },
            rootLabel = "新建文件夹（以文件名命名）", onConfirmed = onConfirmed,
        )
    }
}

/** Progress of the running export, then its result with share and close. */
@Composable
fun ExportStatusDialog(state: ExportState, sharing: androidx.compose.runtime.MutableState<Boolean>, shareError: String?, shareButton: @Composable () -> Unit, onClose: () -> Unit) {
    // Can't be dismissed while running: outside taps are ignored and the close button is hidden
    // until state.running is false.
    AlertDialog(
        onDismissRequest = { if (!state.running) onClose() },
        title = { Text(if (state.running) "正在导出" else if (state.error != null) "导出失败" else "导出完成") },
        text = {
            Column {
                composableCast<@Composable () -> Unit>(rememberComposableLambda(705260703, true, ExportStatusContent(state, sharing)))()
                shareError?.let { Text(it) }
            }
        },
        confirmButton = shareButton,
        dismissButton = { if (!state.running) TextButton(onClick = onClose) { Text("关闭") } },
    )
}

/**
 * Searches again on every keyword change, starting with the empty keyword. LaunchedEffect cancels
 * the previous search when the keyword changes, so only the latest one finishes and updates the
 * list. A failure keeps the previous contacts and shows its message.
 */
@Composable
private fun ShareContactDialog(search: suspend (String) -> Result<List<ShareContactDto>>, onDismiss: () -> Unit, onSend: (ShareContactDto) -> Unit, sendError: String?, sending: Boolean) {
    var keyword by remember { mutableStateOf("") }
    var contacts by remember { mutableStateOf<List<ShareContactDto>>(emptyList()) }
    var error by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(keyword) {
        search(keyword).onSuccess { contacts = it; error = null }.onFailure { error = it.message ?: "联系人加载失败" }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("分享给联系人") },
        text = {
            Column {
                // Below the field, a send error takes precedence over a search error when both are
                // set.
                OutlinedTextField(value = keyword, onValueChange = { keyword = it }, label = { Text("搜索联系人") }, singleLine = true)
                (sendError ?: error)?.let { Text(it) }
                LazyColumn {
                    // Contacts can't be tapped while a send is running. The label falls back to
                    // username when nickname is blank, and appends phone when there is one.
                    items(contacts) { c ->
                        Text(c.nickname.ifBlank { c.username } + (c.phone?.let { " $it" } ?: ""), Modifier.fillMaxWidth().clickable(enabled = !sending) { onSend(c) }.padding(8.dp))
                    }
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
    )
}
