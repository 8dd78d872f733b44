package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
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
import com.caldatia.ls_map_android.ui.map.MapViewModel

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
    val state = viewModel.state.collectAsState()

    // 外部要求或地图状态允许时启用地图工具。
    val isAfterInit = isOfflineMode || state.value.canUseMapInteractions

    // GetContent yields null when the user cancels the picker, so an import starts only for a
    // chosen file.
    val filePickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.importFile(context, it) }
    }
    // Remembered so the repository is built once per composition. The application context keeps
    // the DAO from holding the activity.
    val templateRepository = remember {
        TemplateRepository(AppDatabase.getDatabase(context.applicationContext).markTemplateDao())
    }
    // The template list is empty until the repository's flow first emits.
    val templates = templateRepository.templatesWithFields.collectAsStateWithLifecycle(initialValue = emptyList())

    // The summary is loaded once during composition, so the first frame already has data rather
    // than an empty placeholder.
    val summaryState = remember { mutableStateOf(loadSummary(context, "")) }
    // The key is the summary itself, so storing a new value restarts this effect. It only settles
    // once loadSummary returns a value equal to the current one.
    LaunchedEffect(summaryState.value) {
        summaryState.value = loadSummary(context, "")
    }

    // All sections start collapsed. They reset when this screen leaves composition.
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
            // The whole row is the tap target. It reports the flipped flag, and the caller decides
            // whether to store it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onExpandedChange(!expanded) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight pushes the arrow to the row's end.
                Text(text = title, modifier = Modifier.weight(1f))
                Icon(
                    imageVector = if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                    contentDescription = null
                )
            }
        }
        // Collapsed content leaves composition after its exit animation, so its state is not kept.
        AnimatedVisibility(visible = expanded) {
            content()
        }
    }
}
