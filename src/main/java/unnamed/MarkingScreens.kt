/*
 * Three Compose screens collect the details of a new line, point or polygon mark, and a fourth
 * composable shows a project base layer mark as read-only text. Each setting screen first checks
 * the location flag together with the model's isProjectBaseLayer; when both are true it draws
 * ProjectBaseDetails and returns. Otherwise it keeps a saveable time flag and a saveable
 * setup-done flag, runs preparePendingMark and onSelectTemplate once from a LaunchedEffect, then
 * lays out a Scaffold with a back icon, a save button and MarkingDetailsForm. Picker visibility
 * flags use plain remember, and each picked color or style is written straight into the
 * MarkingViewModel.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import unnamed.GeoMeasure.formatArea
import unnamed.GeoMeasure.formatDistance
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Line variant of the setting screen: the form gets pendingLineAreaSqm as its length and has one
 * color picker, and onSaveLine is only wired to the bottom button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LineSettingScreen(
    modifier: Modifier,
    pendingLineDistanceM: Double,
    lineDetailDurationSeconds: Double,
    pendingLineAreaSqm: Double,
    initialUseCurrentLocationForLocation: Boolean,
    initialUseCurrentTimeForDateTime: Boolean,
    model: MarkingViewModel,
    folderOptions: List<FolderOption>,
    templateCategoryNameByIdSnapshot: Long?,
    onSelectFolder: (Long?) -> Unit,
    onCreateFolder: (String, Long?) -> Unit,
    onNavigateBack: () -> Unit,
    onOpenCameraCapture: (String) -> Unit,
    onOpenTemplateList: () -> Unit,
    onSelectTemplate: () -> Unit,
    onSaveLine: () -> Unit
) {
    // Chosen again on every recomposition, so the read-only view replaces the whole form only
    // while both conditions hold; here the value shown as its length is pendingLineAreaSqm.
    if (initialUseCurrentLocationForLocation && model.isProjectBaseLayer.value) {
        ProjectBaseDetails(model, onNavigateBack, pendingLineDistanceM = pendingLineAreaSqm)
        return
    }
    // The keys make rememberSaveable drop the stored flag and rebuild it from
    // initialUseCurrentTimeForDateTime whenever the pending mark changes; for example, reopening
    // with a distance of 120.0 instead of 80.0 resets a flag the user had toggled, while the same
    // keys keep the toggle across recomposition and state restore.
    val useCurrentTimeForDateTime = rememberSaveable(
        initialUseCurrentTimeForDateTime,
        initialUseCurrentLocationForLocation,
        pendingLineDistanceM,
        lineDetailDurationSeconds
    ) { mutableStateOf(initialUseCurrentTimeForDateTime) }
    // Guards the one-time setup below against recomposition and restore
    val initialDetailsApplied = rememberSaveable(
        pendingLineDistanceM,
        lineDetailDurationSeconds,
        initialUseCurrentLocationForLocation
    ) { mutableStateOf(false) }
    // The effect restarts on the same keys that reset initialDetailsApplied to false, so a new
    // pending mark runs the setup again, while a restore with unchanged keys finds the saved flag
    // true and skips it.
    LaunchedEffect(pendingLineDistanceM, lineDetailDurationSeconds, initialUseCurrentLocationForLocation) {
        if (!initialDetailsApplied.value) {
            // The flag is set before the calls, so if either call throws, the setup is not retried
            // on the next launch with the same keys.
            initialDetailsApplied.value = true
            model.preparePendingMark(pendingLineDistanceM, lineDetailDurationSeconds, initialUseCurrentLocationForLocation)
            // Called only after preparePendingMark has been given the distance, duration and
            // location flag.
            onSelectTemplate()
        }
    }
    val photoUris = model.pendingPhotoUris
    // Plain remember, not rememberSaveable, so an open picker is not restored after the activity
    // is recreated.
    var showColorPicker by remember { mutableStateOf(false) }
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        bottomBar = {
            Button(onClick = onSaveLine) { ComposableSingletons6.contentLambda5.invoke(this, currentComposer, 0) }
        }
    ) { innerPadding ->
        MarkingDetailsForm(
            modifier = Modifier.padding(innerPadding),
            model = model,
            photoUris = photoUris,
            useCurrentTimeForDateTime = useCurrentTimeForDateTime,
            folderOptions = folderOptions,
            selectedFolderId = templateCategoryNameByIdSnapshot,
            onSelectFolder = onSelectFolder,
            onCreateFolder = onCreateFolder,
            onOpenCameraCapture = onOpenCameraCapture,
            onPickColor = { showColorPicker = true },
            lengthMeters = pendingLineAreaSqm
        )
    }
    // Drawn after the Scaffold so it sits on top; picking a color writes it to the model but
    // leaves the dialog open, and only the dismiss callback clears the flag.
    if (showColorPicker) {
        ColorPickerDialog(
            model.getIconColorHex(),
            model.recentColors,
            { showColorPicker = false },
            { color -> model.setIconColorHex(color) }
        )
    }
}

/**
 * Point variant: adds initialTitle to the setup call, an icon style picker with custom icon
 * import, and an optional draw-mode button next to save.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PointSettingScreen(
    modifier: Modifier,
    pendingLineDistanceM: Double,
    lineDetailDurationSeconds: Double,
    initialUseCurrentLocationForLocation: Boolean,
    initialTitle: String?,
    initialUseCurrentTimeForDateTime: Boolean,
    model: MarkingViewModel,
    folderOptions: List<FolderOption>,
    templateCategoryNameByIdSnapshot: Long?,
    onSelectFolder: (Long?) -> Unit,
    onCreateFolder: (String, Long?) -> Unit,
    onNavigateBack: () -> Unit,
    onOpenCameraCapture: (String) -> Unit,
    onOpenTemplateList: () -> Unit,
    onSelectTemplate: () -> Unit,
    onDrawLineMode: () -> Unit,
    onDrawPolygonMode: () -> Unit,
    availableIconOptions: String,
    showDrawModeAction: Boolean,
    onSavePoint: () -> Unit,
) {
    // No length or area is passed, so the read-only view shows neither row.
    if (initialUseCurrentLocationForLocation && model.isProjectBaseLayer.value) {
        ProjectBaseDetails(
            model = model,
            onNavigateBack = onNavigateBack
        )
        return
    }
    // Read during composition so the launcher callback below can hand it to importCustomIcon.
    val context = LocalContext.current
    val useCurrentTimeForDateTime = rememberSaveable(
        initialUseCurrentTimeForDateTime,
        initialUseCurrentLocationForLocation,
        pendingLineDistanceM,
        lineDetailDurationSeconds
    ) { mutableStateOf(initialUseCurrentTimeForDateTime) }
    // Guards the one-time setup below against recomposition and restore (a view model made anew after Android killed the app has no location yet)
    val initialDetailsApplied = rememberSaveable(
        pendingLineDistanceM,
        lineDetailDurationSeconds,
        initialUseCurrentLocationForLocation
    ) { mutableStateOf(false) }
    LaunchedEffect(pendingLineDistanceM, lineDetailDurationSeconds, initialUseCurrentLocationForLocation) {
        // Example: after a restore the saved flag reads true but latitude.value is null, so the
        // condition still holds and preparePendingMark runs again with initialTitle.
        if (!initialDetailsApplied.value || model.latitude.value == null) {
            initialDetailsApplied.value = true
            model.preparePendingMark(
                pendingLineDistanceM,
                lineDetailDurationSeconds,
                initialUseCurrentLocationForLocation,
                initialTitle
            )
            onSelectTemplate()
            // onDrawLineMode is not part of the setup: the point route reports a deleted point
            // through it, so calling it here would stop every save of a new point.
        }
    }
    val photoUris = model.pendingPhotoUris
    // Registered during composition so the result callback survives recreation; whatever
    // CustomIconPickerContract returns is passed unchanged with the context to importCustomIcon.
    val customIconLauncher = rememberLauncherForActivityResult(CustomIconPickerContract()) { result ->
        model.importCustomIcon(context, result)
    }
    var showIconStylePicker by remember { mutableStateOf(false) }
    var showMarkerColorPicker by remember { mutableStateOf(false) }
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        bottomBar = {
            Row {
                // Shown only when showDrawModeAction is true; its label is the
                // availableIconOptions string and its click calls onDrawPolygonMode.
                if (showDrawModeAction) {
                    TextButton(onClick = onDrawPolygonMode) { Text(availableIconOptions) }
                }
                Button(onClick = onSavePoint) { ComposableSingletons6.contentLambda3.invoke(this, currentComposer, 0) }
            }
        }
    ) { innerPadding ->
        MarkingDetailsForm(
            modifier = Modifier.padding(innerPadding),
            model = model,
            photoUris = photoUris,
            useCurrentTimeForDateTime = useCurrentTimeForDateTime,
            folderOptions = folderOptions,
            selectedFolderId = templateCategoryNameByIdSnapshot,
            onSelectFolder = onSelectFolder,
            onCreateFolder = onCreateFolder,
            onOpenCameraCapture = onOpenCameraCapture,
            onPickIconStyle = { showIconStylePicker = true },
            onPickColor = { showMarkerColorPicker = true }
        )
    }
    // Style and color choices close this dialog, while opacity changes leave it open so several
    // values can be tried in a row.
    if (showIconStylePicker) {
        IconStylePickerDialog(
            model.getIconStyle(),
            model.getIconColorHex(),
            model.recentColors,
            false,
            { showIconStylePicker = false },
            { style ->
                model.setIconStyle(style)
                showIconStylePicker = false
            },
            { color ->
                model.setIconColorHex(color)
                showIconStylePicker = false
            },
            { opacity -> model.setIconOpacity(opacity) },
            {
                showIconStylePicker = false
                customIconLauncher.launch("image/*")
            }
        )
    }
    // A separate color-only dialog reached from the form's onPickColor; it writes through the same
    // setIconColorHex as the color choice inside the style dialog.
    if (showMarkerColorPicker) {
        ColorPickerDialog(
            model.getIconColorHex(),
            model.recentColors,
            { showMarkerColorPicker = false },
            { color -> model.setIconColorHex(color) }
        )
    }
}

/**
 * Polygon variant: the form gets both a length and an area, and two color pickers, one for the
 * icon color and one for the fill color.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PolygonSettingScreen(
    modifier: Modifier,
    pendingLineDistanceM: Double,
    lineDetailDurationSeconds: Double,
    pendingLineAreaSqm: Double,
    pendingPolygonAreaSqm: Double,
    initialUseCurrentLocationForLocation: Boolean,
    initialUseCurrentTimeForDateTime: Boolean,
    model: MarkingViewModel,
    folderOptions: List<FolderOption>,
    templateCategoryNameByIdSnapshot: Long?,
    onSelectFolder: (Long?) -> Unit,
    onCreateFolder: (String, Long?) -> Unit,
    onNavigateBack: () -> Unit,
    onOpenCameraCapture: (String) -> Unit,
    onOpenTemplateList: () -> Unit,
    onSelectTemplate: () -> Unit,
    onSavePolygon: () -> Unit
) {
    // Only the polygon area reaches the read-only view, so it shows the area row but no length
    // row.
    if (initialUseCurrentLocationForLocation && model.isProjectBaseLayer.value) {
        ProjectBaseDetails(
            model = model,
            onNavigateBack = onNavigateBack,
            pendingPolygonAreaSqm = pendingPolygonAreaSqm
        )
        return
    }
    val useCurrentTimeForDateTime = rememberSaveable(
        initialUseCurrentTimeForDateTime,
        initialUseCurrentLocationForLocation,
        pendingLineDistanceM,
        lineDetailDurationSeconds
    ) { mutableStateOf(initialUseCurrentTimeForDateTime) }
    // Guards the one-time setup below against recomposition and restore
    val initialDetailsApplied = rememberSaveable(
        pendingLineDistanceM,
        lineDetailDurationSeconds,
        initialUseCurrentLocationForLocation
    ) { mutableStateOf(false) }
    LaunchedEffect(pendingLineDistanceM, lineDetailDurationSeconds, initialUseCurrentLocationForLocation) {
        if (!initialDetailsApplied.value) {
            initialDetailsApplied.value = true
            model.preparePendingMark(pendingLineDistanceM, lineDetailDurationSeconds, initialUseCurrentLocationForLocation)
            onSelectTemplate()
        }
    }
    val photoUris = model.pendingPhotoUris
    var showAreaColorPicker by remember { mutableStateOf(false) }
    var showTemplateColorPicker by remember { mutableStateOf(false) }
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        bottomBar = {
            Button(onClick = onSavePolygon) { ComposableSingletons6.contentLambda7.invoke(this, currentComposer, 0) }
        }
    ) { innerPadding ->
        MarkingDetailsForm(
            modifier = Modifier.padding(innerPadding),
            model = model,
            photoUris = photoUris,
            useCurrentTimeForDateTime = useCurrentTimeForDateTime,
            folderOptions = folderOptions,
            selectedFolderId = templateCategoryNameByIdSnapshot,
            onSelectFolder = onSelectFolder,
            onCreateFolder = onCreateFolder,
            onOpenCameraCapture = onOpenCameraCapture,
            onPickColor = { showAreaColorPicker = true },
            onPickFillColor = { showTemplateColorPicker = true },
            lengthMeters = pendingLineAreaSqm,
            areaSqm = pendingPolygonAreaSqm
        )
    }
    // Opened by the form's onPickColor and bound to the icon color getter and setter.
    if (showAreaColorPicker) {
        ColorPickerDialog(
            model.getIconColorHex(),
            model.recentColors,
            { showAreaColorPicker = false },
            { color -> model.setIconColorHex(color) }
        )
    }
    // Opened by onPickFillColor; it reads fillColorHex.value and writes through setFillColorHex,
    // leaving the icon color untouched.
    if (showTemplateColorPicker) {
        ColorPickerDialog(
            model.fillColorHex.value,
            model.recentColors,
            { showTemplateColorPicker = false },
            { color -> model.setFillColorHex(color) }
        )
    }
}

/**
 * Read-only column of a base layer mark: project name, fixed notice lines, optional length and
 * area, the project description, the selected template's field values and the custom fields.
 */
@Composable
fun ProjectBaseDetails(
    model: MarkingViewModel,
    onNavigateBack: () -> Unit,
    pendingLineDistanceM: Double? = null,
    pendingPolygonAreaSqm: Double? = null
) {
    // Sends the system back gesture to the same callback as the button below, so both leave the
    // view the same way.
    BackHandler(onBack = onNavigateBack)
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Button(onClick = onNavigateBack) { Text("返回") }
        Text(
            text = model.projectName,
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            text = "项目基础图层 · 只读",
            color = MaterialTheme.colorScheme.primary
        )
        Text(
            text = "内容由管理后台统一维护，更新后同步项目配置即可获取。"
        )
        // The null defaults decide the rows: the line screen passes a length, the polygon screen
        // an area, and the point screen neither.
        if (pendingLineDistanceM != null) {
            InfoRow("长度", formatDistance(pendingLineDistanceM))
        }
        if (pendingPolygonAreaSqm != null) {
            InfoRow("面积", formatArea(pendingPolygonAreaSqm))
        }
        // Skipped when the description is empty or only whitespace.
        if (model.projectDescription.isNotBlank()) {
            Text(text = model.projectDescription)
        }
        // Values entered for the fields of the currently selected template
        val templateFields = model.templates.firstOrNull { it.id == model.getSelectedTemplateId() }?.fields
        if (templateFields != null) {
            for (field in templateFields) {
                // A missing key gives null, which matches no branch and falls to the empty string;
                // multiple values are joined with "、", so ["a", "b"] shows as "a、b".
                val text = when (val value = model.templateFieldValues[field.key]) {
                    is TextValue -> value.value
                    is NumberValue -> value.text
                    is MultiLineTextValue -> value.value
                    is MultiValues -> value.values.joinToString("、")
                    is BoolValue -> if (value.value) "是" else "否"
                    is DateValue ->
                        value.value
                    is Sensor2 -> value.value
                    else -> ""
                }
                val label = field.label
                // Empty values are shown as a dash
                val shown = if (text.isBlank()) "—" else text
                Text(text = label + "：" + shown)
            }
        }
        // Custom fields are printed as stored, without the dash for empty values, so an empty
        // value shows only the label and the colon.
        for (field in model.customFields) {
            Text(text = field.label + "：" + field.value)
        }
    }
}
