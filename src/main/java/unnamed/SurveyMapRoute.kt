/*
 * Shows the polygon settings screen for one survey feature and saves it before the user leaves.
 * Navigation arguments give an optional feature id, a URL-encoded JSON list of vertices and a
 * camera flag. The vertices are parsed into GeoPoints, or a geometry loaded for an existing
 * feature is used instead, and either one gives the area and perimeter shown. Room-backed
 * repositories feed a SurveyViewModel, while MarkingViewModel holds the form values that
 * saveSurvey reads. Back, route navigation and explicit save all go through one save controller
 * before navigation happens.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.osmdroid.util.GeoPoint
import java.net.URLDecoder

/**
 * Builds the route from a Context used for the database, preferences and toasts, a shared
 * MarkingViewModel holding the form, and the NavController used after each save.
 */
class SurveyMapRoute(
    private val context: Context,
    private val markingViewModel: MarkingViewModel,
    private val navController: NavController
) : ComposableRoute() {
    @Composable
    override fun Content(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Missing arguments become empty strings, so they fall into the same path as blank ones
        // below.
        val featureIdStr = backStackEntry.arguments?.getString("featureId") ?: ""
        val pointsJson = backStackEntry.arguments?.getString("points") ?: ""
        // Only the exact string "1" turns the camera on.
        val openCamera = backStackEntry.arguments?.getString("openCamera") == "1"

        // An empty or non-numeric id gives null, and null means a new polygon everywhere below.
        val parsedFeatureId = featureIdStr.toLongOrNull()

        // Points arrive URL-encoded as a JSON array of [lng, lat] pairs
        val points = remember(pointsJson) {
            // Any decode or JSON error yields an empty list instead of throwing. For example,
            // [[120.5,30.25]] gives one GeoPoint at latitude 30.25, longitude 120.5.
            mutableStateOf(if (pointsJson.isBlank()) emptyList() else runCatching {
                val pointsArr = JSONArray(URLDecoder.decode(pointsJson, "UTF-8"))
                val pointsList = mutableListOf<GeoPoint>().apply {
                    for (i in 0 until pointsArr.length()) {
                        val pt = pointsArr.getJSONArray(i)
                        val lng = pt.getDouble(0)
                        val lat = pt.getDouble(1)
                        // GeoPoint takes latitude first, so each [lng, lat] pair is swapped here.
                        add(org.osmdroid.util.GeoPoint(lat, lng))
                    }
                }
                pointsList
            }.getOrDefault(emptyList()))
        }

        // Starts as null and is handed to SelectedFeatureLoader below. Keying on the feature id
        // clears it when the id changes.
        val parsedGeometry = remember(parsedFeatureId) { mutableStateOf<ParsedGeometry?>(null) }

        // A loaded geometry takes precedence over the drawn vertices. The value is recomputed only
        // when either of them changes.
        val containerArea = remember(points.value, parsedGeometry.value) {
            if (parsedGeometry.value != null) {
                (parsedGeometry.value as ParsedGeometry).geometryArea()
            } else {
                points.value.pointsArea()
            }
        }

        val containerPerimeter = remember(points.value, parsedGeometry.value) {
            if (parsedGeometry.value != null) {
                (parsedGeometry.value as ParsedGeometry).geometryPerimeter()
            } else {
                points.value.pointsPerimeter()
            }
        }

        // The first vertex is passed as the screen's position. With no vertices it is 0.0, 0.0.
        val lat = points.value.firstOrNull()?.latitude ?: 0.0
        val lng = points.value.firstOrNull()?.longitude ?: 0.0
        val coroutineScope = rememberCoroutineScope()

        // Remembered so the database and repository are looked up once, not on every
        // recomposition.
        val database = remember { AppDatabase.getDatabase(context.applicationContext) }
        val repo = remember { GeoDataRepository(database.geoDataDao()) }
        // Until the DAO flow emits, this is an empty list, so effects keyed on it first run
        // against no folders.
        val allGeoData = repo.geoDataDao.getAllGeoData().collectAsState(initial = emptyList())
        val viewModelFactory = remember {
            GeoDataViewModelFactory(
                repo,
                GeoFeatureRepository(database.geoFeatureDao())
            )
        }
        // The factory is used only when no SurveyViewModel exists yet for the current ViewModel
        // store owner.
        val viewModel = viewModel<SurveyViewModel>(factory = viewModelFactory)
        // Keyed by feature id: a new polygon starts in the folder last used for polygons, an
        // existing one with none.
        val lastFolderId = rememberSaveable(parsedFeatureId, init = LastFolderIdSupplier(parsedFeatureId, context, 2))
        // A chosen folder no longer listed falls back to the last polygon folder, or to none.
        LaunchedEffect(parsedFeatureId, allGeoData.value, block = composableCast(RestoreLastFolderJob(parsedFeatureId, context, lastFolderId, allGeoData, remember { mutableStateOf(false) }, null, 2)))
        // Saved per feature id so the dialog state survives configuration changes but resets for
        // another feature.
        val openAddDialog = rememberSaveable(parsedFeatureId) { mutableStateOf(false) }
        // The folder prompt starts visible only for a new polygon.
        val showRestoreFolderPrompt = rememberSaveable(parsedFeatureId) {
            mutableStateOf(parsedFeatureId == null)
        }
        // Not keyed by feature id. The confirm callback passed to the screen sets it to true, and
        // nothing here sets it back to false.
        val confirmSave = rememberSaveable { mutableStateOf(false) }
        // Holds the id of a polygon created on this screen, so later saves update that row instead
        // of inserting another.
        val savedId = rememberSaveable { mutableStateOf<Long?>(null) }
        // Re-runs whenever the stored geo data or the chosen folder changes. For a new feature, the
        // prompt stays shown only while a folder is selected.
        LaunchedEffect(parsedFeatureId, allGeoData.value, lastFolderId.value) {
            // For an existing feature the prompt value is left as it was.
            if (parsedFeatureId == null) {
                showRestoreFolderPrompt.value = lastFolderId.value != null
            }
        }
        // An existing feature fills the form, its vertices and its folder once per feature id
        // (featureLoaded), not again on coming back from another route.
        val featureLoaded = rememberSaveable(parsedFeatureId) { mutableStateOf(false) }
        // Keyed only by the feature id, so the loader is not restarted when the vertices change.
        // It receives the lat and lng from the composition in which it started.
        LaunchedEffect(parsedFeatureId, block = composableCast(SelectedFeatureLoader(parsedFeatureId, viewModel, markingViewModel, lat, lng, parsedGeometry, points, featureLoaded, lastFolderId)))
        // For an existing feature the add dialog opens at once, which satisfies the first half of
        // canSave.
        LaunchedEffect(parsedFeatureId) {
            if (parsedFeatureId != null) {
                openAddDialog.value = true
            }
        }

        // Saving is allowed once confirmed: existing features need the add dialog, new ones the folder prompt
        val canSave = confirmSave.value && (
            (parsedFeatureId != null && openAddDialog.value) ||
            (parsedFeatureId == null && showRestoreFolderPrompt.value)
        )

        // Updates an existing feature, or creates a new one and remembers its id; returns the id or null
        suspend fun saveSurvey(id: Long?, points: MutableState<List<org.osmdroid.util.GeoPoint>>, savedId: MutableState<Long?>, viewModel: SurveyViewModel, markingViewModel: MarkingViewModel, lastFolderId: MutableState<Long?>, showToastOnError: Boolean): Long? {
            // Fewer than three vertices cannot form a polygon, so nothing is stored and null is
            // returned. The toast appears only if requested.
            if (points.value.size < 3) {
                if (showToastOnError) Toast.makeText(context, "面至少需要3个点", Toast.LENGTH_SHORT).show()
                return null
            }
            // The route's id wins. Otherwise an id created earlier on this screen is reused.
            val featId: Long? = id ?: savedId.value
            val ts = System.currentTimeMillis()
            return runCatching {
                // A feature opened by id has only its attributes and folder updated here. Its
                // vertices are not passed.
                if (featId != null && id != null) {
                    val name = markingViewModel.nameValue()
                    val description = markingViewModel.descriptionValue()
                    val styleName = markingViewModel.selection().primary?.name ?: markingViewModel.selection().secondary?.name
                    val uri = markingViewModel.selection().uri?.toString()
                    val color = markingViewModel.colorValue()
                    val width = markingViewModel.widthValue()
                    val opacity = markingViewModel.opacityValue()
                    val folderId = lastFolderId.value
                    // The update runs on the IO dispatcher, and the coroutine resumes afterwards
                    // with the same id.
                    withContext(Dispatchers.IO) { viewModel.updateGeoData(featId, folderId, name, description, styleName, uri, markingViewModel.serializePhotoUris(), markingViewModel.getSelectedTemplateId(), markingViewModel.buildFeatureJson()) }
                    featId
                } else if (featId != null) {
                    val pointsValue = points.value
                    val name = markingViewModel.nameValue()
                    val description = markingViewModel.descriptionValue()
                    val styleName = markingViewModel.selection().primary?.name ?: markingViewModel.selection().secondary?.name
                    val uri = markingViewModel.selection().uri?.toString()
                    val color = markingViewModel.colorValue()
                    val width = markingViewModel.widthValue()
                    val opacity = markingViewModel.opacityValue()
                    val folderId = lastFolderId.value
                    withContext(Dispatchers.IO) { viewModel.updateGeoData(featId, GeoDataType.POLYGON, folderId, name, description, styleName, uri, markingViewModel.serializePhotoUris(), markingViewModel.getSelectedTemplateId(), markingViewModel.buildFeatureJson(), pointsValue) }
                    featId
                } else {
                    val pointsValue = points.value
                    val name = markingViewModel.nameValue()
                    val description = markingViewModel.descriptionValue()
                    val styleName = markingViewModel.selection().primary?.name ?: markingViewModel.selection().secondary?.name
                    val uri = markingViewModel.selection().uri?.toString()
                    val color = markingViewModel.colorValue()
                    val width = markingViewModel.widthValue()
                    val opacity = markingViewModel.opacityValue()
                    val folderId = lastFolderId.value
                    // Creates a polygon with the current vertices, the timestamp taken above and
                    // the selected folder.
                    val createdId = viewModel.createGeoData(GeoDataType.POLYGON, pointsValue, name, description, styleName, uri, markingViewModel.serializePhotoUris(), markingViewModel.getSelectedTemplateId(), markingViewModel.buildFeatureJson(), ts, folderId)
                    // Storing the id sends the next save through the update branch above.
                    savedId.value = createdId
                    createdId
                }
            }.onFailure { error ->
                if (showToastOnError) Toast.makeText(context, "保存失败：${error.message}", Toast.LENGTH_SHORT).show()
            }.getOrNull()
        }

        // The block given to the controller saves with error toasts on. canSave and the current
        // folder id are passed along with it.
        val saveController = rememberSaveController(canSave, markingViewModel, lastFolderId.value) {
            saveSurvey(parsedFeatureId, points, savedId, viewModel, markingViewModel, lastFolderId, true)
        }

        val onBack: () -> Unit = {
            coroutineScope.launch {
                // Both steps run in order in one coroutine, so the pop waits for the save. It
                // still happens when the save returned null.
                saveController.save()
                navController.popBackStack()
            }
        }
        // The system back gesture takes the same save-then-pop path as the on-screen back action.
        BackHandler { onBack() }

        // The callbacks below handle, in order: folder choice, folder creation, back, navigation
        // to another route, save in place, confirm, and a second back action.
        PolygonSettingScreen(
            Modifier.fillMaxSize(),
            lat,
            lng,
            containerPerimeter,
            containerArea,
            parsedFeatureId != null,
            openCamera,
            markingViewModel,
            allGeoData.value,
            lastFolderId.value,
            composableCast(FolderPrefsSensorAction(context, lastFolderId, 2)),
            { name, parentId ->
                coroutineScope.launch {
                    // A newly created folder becomes the selected folder and the last polygon folder.
                    withContext(Dispatchers.Main.immediate) { FolderCreationCoroutine(repo, name, parentId, context, lastFolderId, 2).run() }
                }
            },
            onBack,
            { route ->
                coroutineScope.launch {
                    // The save completes before navigating to the requested route.
                    saveController.save()
                    navController.navigate(route)
                }
            },
            {
                // Saves without leaving the screen.
                coroutineScope.launch { saveController.save() }
            },
            { confirmSave.value = true },
            onBack
        )
    }
}

/**
 * A loaded geometry is measured as a multipolygon.
 */
fun ParsedGeometry.geometryArea(): Double = GeoMeasure.multiPolygonArea(this)
fun ParsedGeometry.geometryPerimeter(): Double = GeoMeasure.multiPolygonPerimeter(this)
/**
 * Drawn vertices are measured as a single ring.
 */
fun List<GeoPoint>.pointsArea(): Double = GeoMeasure.ringArea(this)
fun List<GeoPoint>.pointsPerimeter(): Double = GeoMeasure.perimeter(this)
