/*
 * Shows the settings form for a line drawn on the map and keeps that line saved while it is
 * edited. Content reads the route's points, featureId and openCamera arguments, turns the points
 * into state, measures the path and sets up the database, repository and SurveyViewModel. Two
 * effects then restore the folder choice and load an existing line, and the autosave helper saves
 * through saveLine. saveLine either updates or creates the line, and it records a newly created id
 * in effectiveLineIdState so that later saves update that same line. Every exit and navigation
 * callback flushes autosave first and moves the back stack only after the flush returns.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.osmdroid.util.GeoPoint

class MapLineScreen(
    private val context: Context,
    private val markingViewModel: MarkingViewModel,
    private val navController: NavHostController
) : ComposableRoute() {
        /**
         * saveLine sits outside the instance, so every state holder it reads or writes comes in as
         * a parameter instead of being taken from the screen's fields.
         */
        companion object {

            /**
             * Saves the current line: updates the existing feature when an id is known,
             * otherwise creates a new one and remembers its id. Returns the id, or null
             * when the line has fewer than two points or saving failed.
             */
            suspend fun saveLine(
                context: Context,
                lineId: Long?,
                pointsState: MutableState<List<GeoPoint>>,
                effectiveLineIdState: MutableState<Long?>,
                surveyViewModel: SurveyViewModel,
                markingViewModel: MarkingViewModel,
                effectiveFeatureIdState: MutableState<Long?>,
                showToast: Boolean
            ): Long? {
                // With fewer than two points nothing is written and no state changes.
                if (pointsState.value.size < 2) {
                    if (showToast) Toast.makeText(context, "线至少需要2个点", Toast.LENGTH_SHORT).show()
                    return null
                }
                val saveId = lineId ?: effectiveLineIdState.value
                // This timestamp is taken before the try and is used only by the create branch.
                val createdTime = System.currentTimeMillis()
                return try {
                    val type        = GeoDataType.LINE
                    val points      = pointsState.value
                    val name        = markingViewModel.name
                    val description = markingViewModel.description
                    // The icon type is the name of the first icon style entry, or of the second
                    // when the first is null; it is null when both are null.
                    val iconType    = markingViewModel.iconStyle.first?.name
                        ?: markingViewModel.iconStyle.second?.name
                    val iconPath    = markingViewModel.iconStyle.third?.toString()
                    val images      = markingViewModel.serializePhotoUris()
                    val templateId  = markingViewModel.selectedTemplateId
                    val featureJson = markingViewModel.buildFeatureJson()
                    // Content passes selectedFolderIdState here, so the folder selected on screen
                    // is what gets saved as the line's featureId.
                    val featureId   = effectiveFeatureIdState.value

                    if (saveId != null) {
                        // The update runs on the IO dispatcher, and this branch returns the same
                        // id it was given.
                        withContext(Dispatchers.IO) {
                            surveyViewModel.updateGeoData(
                                lineId = saveId,
                                type = type,
                                featureId = featureId,
                                name = name,
                                description = description,
                                iconType = iconType,
                                iconPath = iconPath,
                                images = images,
                                templateId = templateId,
                                featureJson = featureJson,
                                points = points,
                            )
                        }
                        saveId
                    } else {
                        // createGeoData is called on the caller's dispatcher and is not wrapped in
                        // IO the way the update is.
                        val id = surveyViewModel.createGeoData(
                            type = type,
                            points = points,
                            name = name,
                            description = description,
                            iconType = iconType,
                            iconPath = iconPath,
                            images = images,
                            templateId = templateId,
                            featureJson = featureJson,
                            createdTime = createdTime,
                            featureId = featureId,
                        )
                        // Remembering the new id makes the next save take the update branch, so
                        // repeated saves of one new line do not create more lines.
                        effectiveLineIdState.value = id

                        id
                    }
                } catch (e: Throwable) {
                    if (showToast) {
                        Toast.makeText(context, "保存失败：${e.message}", Toast.LENGTH_SHORT).show()
                    }
                    null
                }
            }
    }

        /**
         * Composes the line form for one navigation entry. Every argument is read as a string, and
         * a missing argument counts as blank.
         */
        @Composable
        override fun Content(
            animatedContentScope: AnimatedContentScope,
            backStackEntry: NavBackStackEntry
        ) {
            val rawPoints = backStackEntry.arguments?.getString("points") ?: ""
            val featureIdArg = backStackEntry.arguments?.getString("featureId") ?: ""
            val lineId: Long? = featureIdArg.toLongOrNull()
            // Only the exact string "1" opens the camera; any other value, or no argument at all,
            // does not.
            val autoOpenCamera = backStackEntry.arguments?.getString("openCamera") == "1"
            // Points arrive as a URL-encoded JSON array of [longitude, latitude] pairs.
            val pointsState = remember(rawPoints) {
                // Keyed on rawPoints, so a different points argument rebuilds the list. A blank
                // string skips parsing, and malformed JSON, a short pair or a non-number makes the
                // whole list empty rather than partial.
                mutableStateOf<List<GeoPoint>>(if (rawPoints.isBlank()) emptyList() else try {
                    JSONArray(URLDecoder.decode(rawPoints, "UTF-8")).let { arr ->
                        (0 until arr.length()).map { i ->
                            val pt = arr.getJSONArray(i)
                            // The pair order is swapped here: [10.0, 20.0] becomes a GeoPoint with
                            // latitude 20.0 and longitude 10.0.
                            GeoPoint(pt.getDouble(1), pt.getDouble(0))
                        }
                    }
                } catch (_: Throwable) {
                    emptyList<GeoPoint>()
                })
            }
            // Recomputed only when the points list instance changes, because that list is the
            // remember key.
            val distance = remember(pointsState.value) { GeoMeasure.pathLength(pointsState.value) }
            // The form is centred on the first point, and an empty list gives 0.0, 0.0.
            val centerLat = pointsState.value.firstOrNull()?.latitude ?: 0.0
            val centerLng = pointsState.value.firstOrNull()?.longitude ?: 0.0
            val scope = rememberCoroutineScope()
            // Remembered, so recompositions reuse one database handle and one repository.
            val database = remember { AppDatabase.getDatabase(context.applicationContext) }
            val geoDataRepo = remember { GeoDataRepository2(database.geoDataDao()) }
            // This starts as an empty list until the DAO flow emits, so the folder effect first
            // runs with no data.
            val allGeoData by geoDataRepo.geoDataDao.getAllGeoData()
                .collectAsState(initial = emptyList())
            val vmFactory = remember {
                GeoDataViewModelFactory(
                    geoDataRepo,
                    GeoFeatureRepository(database.geoFeatureDao())
                )
            }
            // Scoped to the current ViewModelStoreOwner, so recompositions get the same
            // SurveyViewModel; the factory supplies both repositories.
            val surveyViewModel: SurveyViewModel = viewModel(factory = vmFactory)
            // A new line starts in the folder last used for lines. An existing line starts with
            // none, leaving it to loadFeatureSelection.
            val selectedFolderIdState = rememberSaveable(lineId, init = LastFolderIdSupplier(lineId, context, 1))
            // Saveable and keyed by lineId, so a configuration change keeps the loaded flag while
            // opening a different line resets it.
            val lineLoadedState = rememberSaveable(lineId) { mutableStateOf(false) }
            // True from the start for an existing line, so that line's autosave gate depends only
            // on lineLoadedState; a new line waits for the folder effect to set it.
            val folderCheckedState = rememberSaveable(lineId) { mutableStateOf(lineId != null) }
            val userEditedState = rememberSaveable { mutableStateOf(false) }
            // Not keyed by lineId. It holds the id created by the first save of a new line so that
            // later saves update that line.
            val effectiveLineIdState = rememberSaveable { mutableStateOf<Long?>(null) }
            // Reruns whenever the data list changes. A preselected folder that is not in the list
            // falls back to the folder last used for lines, or to none; the check is set after every run.
            LaunchedEffect(lineId, allGeoData, block = composableCast(RestoreLastFolderJob(lineId, context, selectedFolderIdState, rememberUpdatedState(allGeoData), folderCheckedState, null, 1)))
            // Loads an existing line once per lineId (lineLoadedState): coming back from another
            // route refills only its points and keeps what was changed in the form meanwhile.
            LaunchedEffect(lineId) {
                loadFeatureSelection(
                    lineId,
                    surveyViewModel,
                    markingViewModel,
                    centerLat,
                    centerLng,
                    pointsState,
                    lineLoadedState,
                    selectedFolderIdState,
                )
            }
            // Autosave only after the user edited the form and the initial state is ready.
            val autosaveEnabled =
                userEditedState.value && (lineId != null && lineLoadedState.value || lineId == null && folderCheckedState.value)
            val selectedFolderId = selectedFolderIdState.value
            // The trailing lambda is how this helper saves: it forwards the showToast choice to
            // saveLine together with this screen's lineId, states and view models.
            val autosave = rememberMarkingFormAutosave(
                autosaveEnabled,
                markingViewModel,
                selectedFolderId,
            ) { showToast: Boolean ->
                saveLine(
                    context,
                    lineId,
                    pointsState,
                    effectiveLineIdState,
                    surveyViewModel,
                    markingViewModel,
                    effectiveFeatureIdState = selectedFolderIdState,
                    showToast
                )
            }
            // The pop waits until flush returns, and popBackStack then runs on Main.immediate.
            val onExit: () -> Unit = {
                scope.launch {
                    autosave.flush()
                    withContext(Dispatchers.Main.immediate) { navController.popBackStack() }
                }
            }
            // System back is routed through onExit as well, so it also flushes before leaving.
            BackHandler { onExit() }
            // The choice is remembered as the last line folder; clearing it forgets that.
            val onPickFolderForSave: (Long?) -> Unit = composableCast(FolderPrefsSensorAction(context, selectedFolderIdState, 1))
            // FolderCreationCoroutine runs on the main dispatcher inside a coroutine started from
            // this screen's scope.
            val onCreateFolder: (String, Long?) -> Unit = { name, parentId ->
                scope.launch {
                    // The new folder becomes the selection and the last line folder.
                    withContext(Dispatchers.Main.immediate) { FolderCreationCoroutine(geoDataRepo, name, parentId, context, selectedFolderIdState, 1).run() }
                }
            }
            // Follows the same flush-then-move order as onExit, here for forward navigation to the
            // given route.
            val onNavigate: (String) -> Unit = { route ->
                scope.launch {
                    autosave.flush()
                    withContext(Dispatchers.Main.immediate) { navController.navigate(route) }
                }
            }
            val onNavigateUp: () -> Unit = {
                scope.launch {
                    autosave.flush()
                    withContext(Dispatchers.Main.immediate) { navController.navigateUp() }
                }
            }
            // This only ever sets the flag to true, and together with the load or folder check it
            // opens the autosave gate.
            val onFormEdited: () -> Unit = { userEditedState.value = true }
            LineSettingScreen(
                Modifier.fillMaxSize(),
                centerLat,
                centerLng,
                distance,
                lineId != null,
                autoOpenCamera,
                markingViewModel,
                allGeoData,
                selectedFolderIdState.value,
                onPickFolderForSave,
                onCreateFolder,
                onExit,
                onNavigate,
                onNavigateUp,
                onFormEdited,
                onExit,
            )
        }
    }
