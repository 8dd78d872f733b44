/*
 * Builds the map tools screen: a scaffold with a back-arrow top bar and a scrolling column that
 * shows the center coordinates and three collapsible sections. MapToolsScreen owns all the state
 * and hands it down to MapToolsContent, which only reads and writes what it is given. That state
 * is the view model's state, the file picker, the template flow, the summary text and three
 * expansion flags. A picked file goes to viewModel.importFile, and template taps leave through
 * onNavigateTo as route strings. loadSummary scans the app's external Downloads/mapsforge folder,
 * both on entry and on refresh.
 */
package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.MarkTemplateWithFields
import com.caldatia.ls_map_android.ui.map.MapViewModel
import java.io.File
import java.util.Locale

@Composable
fun MapToolsScreen(
    modifier: Modifier,
    latitude: Double,
    longitude: Double,
    isOfflineMode: Boolean,
    viewModel: MapViewModel,
    onNavigateBack: () -> Unit,
    onNavigateTo: (String) -> Unit
) {
    val context = LocalContext.current
    // Collected with collectAsState, so every emission of viewModel.state recomposes the screen.
    // Its loading flag feeds isAfterInit, and its mapFile and useMapsforge values drive the first
    // section.
    val state = viewModel.state.collectAsState()

    // 外部要求或地图状态允许时启用地图工具。
    val isAfterInit = isOfflineMode || !state.value.loading

    // GetContent returns null when the user backs out of the picker, and then nothing is imported.
    val filePickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.importFile(context, it) }
    }
    // remember keeps one repository across recompositions, and getDatabase receives the
    // application context rather than the activity.
    val templateRepository = remember {
        TemplateRepository(AppDatabase.getDatabase(context.applicationContext).markTemplateDao())
    }
    // The list starts empty until the DAO flow emits, so the template section may briefly show
    // only the "all templates" button.
    val templates = templateRepository.dao.getTemplatesWithFields().collectAsStateWithLifecycle(initialValue = emptyList())

    // The summary is loaded synchronously during the first composition, so its text is present on
    // the first frame.
    val summaryState = remember { mutableStateOf(loadSummary(context, "")) }
    // The effect is keyed on the text itself. It runs once after entering composition, and runs
    // again only when a reload produced a different string, so it stops once two consecutive scans
    // agree.
    LaunchedEffect(summaryState.value) {
        summaryState.value = loadSummary(context, "")
    }

    // These flags are held with plain remember, so all three sections start collapsed whenever the
    // screen is composed anew.
    val firstSectionExpanded = remember { mutableStateOf(false) }
    val secondSectionExpanded = remember { mutableStateOf(false) }
    val thirdSectionExpanded = remember { mutableStateOf(false) }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { MapToolsTopBar(onNavigateBack = onNavigateBack) }
    ) { innerPadding ->
        MapToolsContent(
            innerPadding = innerPadding,
            isAfterInit = isAfterInit,
            firstSectionExpanded = firstSectionExpanded,
            context = context,
            summaryState = summaryState,
            secondSectionExpanded = secondSectionExpanded,
            viewModel = viewModel,
            filePickerLauncher = filePickerLauncher,
            state = state,
            thirdSectionExpanded = thirdSectionExpanded,
            templates = templates,
            onNavigateTo = onNavigateTo,
            latitude = latitude,
            longitude = longitude
        )
    }
}

// 带标题栏的可折叠分组，展开时显示内容。
@Composable
fun CollapsibleToolSection(
    title: String,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.55f)
        ) {
            // The whole header row is the click target. It reports the negated value and leaves
            // storing it to the caller.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onExpandedChange(!expanded) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = title, modifier = Modifier.weight(1f))
                Icon(
                    imageVector = if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                    contentDescription = null
                )
            }
        }
        // When the section collapses, its content leaves composition after the exit animation
        // rather than staying hidden.
        AnimatedVisibility(visible = expanded) {
            content()
        }
    }
}

/**
 * The opt-in is needed because material3 marks TopAppBar as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapToolsTopBar(onNavigateBack: () -> Unit) {
    TopAppBar(
        title = { Text("地图工具") },
        navigationIcon = {
            IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
        }
    )
}

// 三个分组：离线矢量地图、离线地图文件概况、标注模板。
@Composable
fun MapToolsContent(
    innerPadding: PaddingValues,
    isAfterInit: Boolean,
    firstSectionExpanded: MutableState<Boolean>,
    context: Context,
    summaryState: MutableState<String>,
    secondSectionExpanded: MutableState<Boolean>,
    viewModel: MapViewModel,
    filePickerLauncher: ManagedActivityResultLauncher<String, Uri?>,
    state: State<MapUiState>,
    thirdSectionExpanded: MutableState<Boolean>,
    templates: State<List<MarkTemplateWithFields>>,
    onNavigateTo: (String) -> Unit,
    latitude: Double,
    longitude: Double
) {
    // The scaffold padding is applied before the side margins so that content stays below the top
    // bar.
    Column(Modifier.padding(innerPadding).padding(horizontal = 16.dp).verticalScroll(rememberScrollState())) {
        // Locale.US fixes the decimal point as '.', and %.6f pads to six places, so 31.2304
        // becomes 31.230400.
        Text(String.format(Locale.US, "中心点 %.6f, %.6f", latitude, longitude), Modifier.padding(vertical = 8.dp))
        CollapsibleToolSection("离线矢量地图", firstSectionExpanded.value, { firstSectionExpanded.value = it }) {
            Column(Modifier.padding(8.dp)) {
                Text(state.value.mapFile?.name ?: "未选择地图文件")
                // The button stays disabled until loading finishes, unless offline mode was
                // requested.
                Button(onClick = { filePickerLauncher.launch("*/*") }, enabled = isAfterInit) {
                    Text("选择 .map 文件")
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("使用离线矢量地图", Modifier.weight(1f))
                    // The switch is enabled only once a map file is set. Toggling it copies
                    // uiState with only useMapsforge changed and writes the copy back.
                    Switch(
                        checked = state.value.useMapsforge,
                        enabled = state.value.mapFile != null,
                        onCheckedChange = { on -> viewModel.uiState.value = viewModel.uiState.value.copy(useMapsforge = on) }
                    )
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        CollapsibleToolSection("离线地图文件", secondSectionExpanded.value, { secondSectionExpanded.value = it }) {
            Column(Modifier.padding(8.dp)) {
                Text(summaryState.value)
                // A refresh that changes the text also restarts the keyed effect above.
                TextButton(onClick = { summaryState.value = loadSummary(context, "") }) { Text("刷新") }
            }
        }
        Spacer(Modifier.height(8.dp))
        CollapsibleToolSection("标注模板", thirdSectionExpanded.value, { thirdSectionExpanded.value = it }) {
            Column(Modifier.padding(8.dp)) {
                // Each template's id is appended to the editor route as the templateId query
                // value.
                templates.value.forEach { t ->
                    Text(t.template.name, Modifier.fillMaxWidth().clickable { onNavigateTo("template_editor?templateId=" + t.template.id) }.padding(vertical = 6.dp))
                }
                TextButton(onClick = { onNavigateTo("template_list?entry=map_tools") }) { Text("全部模板") }
            }
        }
    }
}

/** Offline `.map` files under Downloads/mapsforge (or its [subDir]): count, total size, newest name. */
fun loadSummary(context: Context, subDir: String): String {
    // Every caller in this screen passes an empty subDir.
    val dir = File(File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "mapsforge"), subDir)
    // listFiles yields null when the folder is missing or unreadable, and orEmpty turns that into
    // an empty list. Sorting newest first makes files.first() the most recently modified file.
    val files = dir.listFiles(MapFileFilter()).orEmpty().sortedByDescending { it.lastModified() }
    if (files.isEmpty()) return "暂无离线地图文件"
    // The byte total is a Long divided by 1048576 (1024 × 1024), so files of 3,145,728 and
    // 1,048,576 bytes give 4.0 MB.
    val mb = files.sumOf { it.length() } / 1048576.0
    // With the example above and a newest file named a.map, this yields "2 个文件，共 4.0 MB，最新：a.map".
    return String.format(Locale.US, "%d 个文件，共 %.1f MB，最新：%s", files.size, mb, files.first().name)
}
