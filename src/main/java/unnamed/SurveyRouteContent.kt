/*
 * Shows the point form for a navigation route and saves what is entered there. The route arguments
 * and the bound features decide which feature, task and task point the form edits. A stored
 * feature is loaded into the shared MarkingViewModel once per routed id, and PointSettingScreen
 * receives the resulting state along with callbacks. Back, reply navigation and save-and-close
 * store the draft or feature through the reply callbacks before navigating with the
 * NavHostController. saveFeature either updates the current feature or creates a point, then binds
 * the result to the task point when a task is known.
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

import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint
import com.caldatia.ls_map_android.data.remote.SurveyTaskRepository
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

import org.osmdroid.util.GeoPoint

/**
 * features maps feature ids to their task bindings. When taskHolder is null there is no task
 * repository, so no task point comes from the cache and no reply can be submitted.
 */
class SurveyRouteContent(
    private val features: Map<Long, TaskFeatureBinding>,
    private val taskHolder: SurveyTaskHolder?,
    private val context: Context,
    private val markingViewModel: MarkingViewModel,
    private val actions: SurveyRouteActions,
) : ComposableRoute() {
    @Composable
    override fun Content(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A missing or non-numeric coordinate falls back to 0.0; for example lat "abc" gives 0.0.
        val defaultLatitude = backStackEntry.arguments?.getString("lat")?.toDoubleOrNull() ?: 0.0
        val defaultLongitude = backStackEntry.arguments?.getString("lon")?.toDoubleOrNull() ?: 0.0
        val taskIdFromRoute = backStackEntry.arguments?.getString("taskId")?.toLongOrNull()
        // A missing or blank id turns into "", and toLongOrNull then yields null, which means a
        // new draft.
        val featureIdFromRoute = backStackEntry.arguments?.getString("featureId").orEmpty().toLongOrNull()
        val boundFeature = featureIdFromRoute?.let { features[it] }
        // A task id in the route takes precedence over the task id of the bound feature.
        val effectiveTaskId = taskIdFromRoute ?: boundFeature?.taskId
        // The point id comes from the route only when the route carries a task id; otherwise it
        // comes from the bound feature's point, or is "" when there is no binding.
        val effectiveTaskPointId = if (taskIdFromRoute != null) {
            backStackEntry.arguments?.getString("taskPointId").orEmpty()
        } else {
            boundFeature?.point?.id.orEmpty()
        }
        val taskRepository = taskHolder?.repository
        // This is null when the task detail is not cached or none of its points has the effective
        // point id.
        val taskPoint = if (taskIdFromRoute != null) {
            taskRepository?.cachedDetail(taskIdFromRoute)?.points?.firstOrNull { it.id == effectiveTaskPointId }
        } else {
            boundFeature?.point
        }
        // Without a feature id in the route, fall back to the feature already bound to the task point.
        val featureId = featureIdFromRoute
            ?: effectiveTaskId?.let { taskId -> taskRepository?.featureId(taskId, effectiveTaskPointId) }
        // The comparison with true turns a null task list into false.
        val isTaskActive = effectiveTaskId != null &&
            taskHolder?.tasks()?.any { task -> task.id == effectiveTaskId && task.status == "active" } == true
        // This uses plain remember, so the busy flag starts false again after the activity is
        // recreated.
        val primaryActionInProgress = remember { mutableStateOf(false) }
        // A blank template id is treated as none.
        val defaultTemplateId = backStackEntry.arguments?.getString("templateId").orEmpty().ifBlank { null }
        val openCamera = backStackEntry.arguments?.getString("openCamera") == "1"
        val coroutineScope = rememberCoroutineScope()
        // These are remembered so that recomposition reuses the same database, repository and
        // factory.
        val database = remember { AppDatabase.getDatabase(context.applicationContext) }
        val geoDataRepository = remember { GeoDataRepository(database.geoDataDao()) }
        // The list is empty until the DAO flow first emits, and the draft check below runs on that
        // empty list too.
        val geoDataList = geoDataRepository.dao.getAllGeoData().collectAsState(initial = emptyList())
        val surveyViewModelFactory = remember {
            GeoDataViewModelFactory(geoDataRepository, GeoFeatureRepository(database.geoFeatureDao()))
        }
        val surveyViewModel: SurveyViewModel = viewModel(factory = surveyViewModelFactory)
        // These states are keyed by featureId: routing to another feature starts them over, while
        // rotation and process recreation keep them.
        val latitude = rememberSaveable(featureId) { mutableStateOf(defaultLatitude) }
        val longitude = rememberSaveable(featureId) { mutableStateOf(defaultLongitude) }
        val activeFeatureId = rememberSaveable(featureId) { mutableStateOf(featureId) }
        val localFeatureDeletedForRoute = rememberSaveable(featureId) { mutableStateOf(false) }
        // A new draft (no feature id) starts out counted as deleted until the check below finds
        // its row.
        val localDraftDeletedForRoute = rememberSaveable(featureId) { mutableStateOf(featureId == null) }
        // This flag is not keyed, so it survives a change of featureId.
        val localPointDeletedForRoute = rememberSaveable { mutableStateOf(false) }
        val replyDeletedTemplateIdRouted = rememberSaveable(featureId, init = LastFolderIdSupplier(featureId, context, 0))
        // Reruns on each change of the routed id or of the stored list.
        LaunchedEffect(featureId, geoDataList.value, block = composableCast(RestoreLastFolderJob(featureId, context, replyDeletedTemplateIdRouted, geoDataList, remember { mutableStateOf(false) }, null, 0)))
        LaunchedEffect(featureId, geoDataList.value) {
            // For a draft, the draft counts as deleted when nothing has been saved yet or the
            // saved id is absent from the list; for example active id 12 with stored ids {3, 5}
            // gives true.
            if (featureId == null) {
                val currentFeatureId = activeFeatureId.value
                localDraftDeletedForRoute.value = currentFeatureId == null ||
                    geoDataList.value.none { it.id == currentFeatureId }
            }
        }
        // Runs once per routed feature id (not again on coming back to the route, which would drop
        // what was picked meanwhile), and again for a view model made anew after Android killed the app.
        // A missing row marks the feature deleted and leaves the route coordinates and active id untouched.
        val featureLoaded = rememberSaveable(featureId) { mutableStateOf(false) }
        LaunchedEffect(featureId) {
            // A load is skipped when there is no feature, or when this route already loaded it and
            // the marking view model still holds it. A new view model has another loadedFeatureId,
            // so it loads again.
            if (featureId == null || featureLoaded.value && markingViewModel.loadedFeatureId == featureId) return@LaunchedEffect
            val geoData = surveyViewModel.getGeoData(featureId)
            if (geoData == null) {
                localFeatureDeletedForRoute.value = true
                return@LaunchedEffect
            }
            // The task point is passed along so the marking view model can pair the stored feature
            // with it.
            markingViewModel.loadGeoData(geoData, taskPoint)
            // The feature's stored geoDataId becomes the folder the next save writes into.
            replyDeletedTemplateIdRouted.value = geoData.geoDataId
            featureLoaded.value = true
            // A feature with no coordinates keeps the route's lat/lon.
            geoData.coordinates.firstOrNull()?.let { point ->
                latitude.value = point.latitude
                longitude.value = point.longitude
            }
            activeFeatureId.value = featureId
        }
        // Deletion counts only when the point-deleted callback fired and the matching record is
        // also gone: the stored feature for a routed id, or the draft otherwise. Point deleted
        // with the draft still present gives false.
        val isLocalDeletedForRoute = localPointDeletedForRoute.value &&
            (featureId != null && localFeatureDeletedForRoute.value || featureId == null && localDraftDeletedForRoute.value)
        // The showToast flag is passed to saveFeature as exitSurveyAfterSave, so only calls that
        // ask for it show toasts.
        val callbacks = rememberReplyCallbacks(
            isLocalDeletedForRoute,
            markingViewModel,
            activeFeatureId.value,
        ) { showToast ->
            saveFeature(
                markingViewModel,
                context,
                featureId,
                activeFeatureId,
                taskPoint,
                surveyViewModel,
                effectiveTaskId,
                taskRepository,
                effectiveTaskPointId,
                replyDeletedTemplateIdRouted,
                showToast,
            )
        }
        // Another screen sets this flag in the entry's saved state after it changes the reply
        // template.
        val replyTemplateChanged = backStackEntry.savedStateHandle
            .getStateFlow("task_reply_template_changed", false)
            .collectAsState()
        LaunchedEffect(replyTemplateChanged.value, isLocalDeletedForRoute) {
            if (replyTemplateChanged.value && !isLocalDeletedForRoute) {
                callbacks.reloadTemplate()
                // Resetting the flag makes each signal reload the template once.
                backStackEntry.savedStateHandle["task_reply_template_changed"] = false
            }
        }
        // The draft is saved before popping, so leaving the form keeps its contents.
        val onBack: () -> Unit = {
            coroutineScope.launch {
                callbacks.saveDraft()
                withContext(Dispatchers.Main.immediate) { actions.onBack() }
            }
        }
        // Submitting needs an active task, a resolved task point, a repository and a task id;
        // otherwise the button gets a no-op lambda and is disabled.
        val onSubmitTaskReply: (() -> Unit)? =
            if (isTaskActive && taskPoint != null && taskRepository != null && effectiveTaskId != null) {
                {
                    // The job checks the fields, saves the point (callbacks.save), sends the reply, marks the point
                    // answered, refreshes the tasks and closes the form; on the main dispatcher, as the save may resume off it.
                    coroutineScope.launch(Dispatchers.Main.immediate) {
                        // taskHolder is non-null here because taskRepository was read from it.
                        SurveySubmitCoroutine(markingViewModel, context, SubmitAction { _, _ -> callbacks.save(true) }, taskRepository, effectiveTaskId, effectiveTaskPointId, taskHolder!!, actions, primaryActionInProgress, taskPoint).run()
                    }
                }
            } else {
                null
            }
        // Ignore back presses while the primary action is running.
        BackHandler {
            if (!primaryActionInProgress.value) onBack()
        }
        // Only a new draft receives the routed template id; an existing feature keeps its own
        // template.
        PointSettingScreen(
            Modifier.fillMaxSize(),
            latitude.value,
            longitude.value,
            featureId != null,
            if (featureId != null) null else defaultTemplateId,
            openCamera,
            markingViewModel,
            geoDataList.value,
            // The folder the point is saved in: saveFeature hands replyDeletedTemplateIdRouted on
            // as the folder id of createGeoData/updateGeoData.
            replyDeletedTemplateIdRouted.value,
            composableCast(FolderPrefsSensorAction(context, replyDeletedTemplateIdRouted, 0)),
            { geoData, parentId ->
                coroutineScope.launch {
                    // Runs on the main dispatcher with the same folder state that saveFeature
                    // uses.
                    withContext(Dispatchers.Main.immediate) { FolderCreationCoroutine(geoDataRepository, geoData, parentId, context, replyDeletedTemplateIdRouted, 0).run() }
                }
            },
            {
                if (!primaryActionInProgress.value) onBack()
            },
            { reply ->
                // On a task point the template list opens as the reply's (UiActionRunner kind 0, the draft stored first);
                // on the main dispatcher, as the save may resume off it.
                if (taskPoint != null && reply.startsWith("template_list")) {
                    UiActionRunner(coroutineScope + Dispatchers.Main.immediate, primaryActionInProgress, SubmitAction { _, _ -> callbacks.saveDraft() }, taskPoint, actions, 0).invoke()
                } else coroutineScope.launch {
                    // The reply is stored before navigating to the route named by the reply
                    // string.
                    callbacks.updateReply(reply)
                    withContext(Dispatchers.Main.immediate) { actions.navigate(reply) }
                }
            },
            {
                coroutineScope.launch {
                    // Setting the flag blocks back presses and submission while saving. The
                    // finally block clears it even when the save throws or is cancelled.
                    primaryActionInProgress.value = true
                    try {
                        callbacks.saveAndClose(taskPoint)
                        withContext(Dispatchers.Main.immediate) { actions.onBack() }
                    } finally {
                        primaryActionInProgress.value = false
                    }
                }
            },
            { markingViewModel.applyTaskTemplate(taskPoint) },
            { localPointDeletedForRoute.value = true },
            onSubmitTaskReply ?: {},
            if (taskPoint?.answeredAt != null) "补交答复" else "提交答复",
            onSubmitTaskReply != null && !primaryActionInProgress.value,
            onBack,
        )
    }

    companion object {
        /**
         * Returns the saved feature id, or null when there are no coordinates or saving fails.
         * Toasts appear only when exitSurveyAfterSave is true.
         */
        suspend fun saveFeature(
            viewModel: MarkingViewModel,
            context: Context,
            routeFeatureId: Long?,
            activeFeatureId: MutableState<Long?>,
            taskPoint: SurveyTaskPoint?,
            surveyViewModel: SurveyViewModel,
            taskId: Long?,
            taskRepository: SurveyTaskRepository?,
            taskPointId: String,
            deleteConfirmed: MutableState<Long?>,
            exitSurveyAfterSave: Boolean,
        ): Long? {
            // The position comes from the marking view model, not from the route arguments.
            val latitude = viewModel.latitude.value
            val longitude = viewModel.longitude.value
            if (latitude == null || longitude == null) {
                if (exitSurveyAfterSave) Toast.makeText(context, "未获取到坐标", Toast.LENGTH_SHORT).show()
                return null
            }
            // After a first create stores its id in activeFeatureId, later saves of a draft update
            // that row instead of creating another.
            val currentFeatureId = routeFeatureId ?: activeFeatureId.value
            val featureEventDate = System.currentTimeMillis()
            return runCatching {
                // Only a template differing from the task point's own template is bound with the feature.
                val localTemplate = if (taskPoint != null) {
                    // For example, when the selected template has the same id as
                    // taskPoint.template, this gives null and the task point keeps its own
                    // template.
                    viewModel.getSelectedTemplate()
                        ?.takeUnless { customTemplate -> customTemplate.id == taskPoint.template?.id }
                        ?.toSurveyTaskTemplate()
                } else null
                val savedFeatureId = if (currentFeatureId != null) {
                    // An update passes neither coordinates nor an event date; only the form fields
                    // and the folder id change.
                    surveyViewModel.updateGeoData(
                        currentFeatureId,
                        deleteConfirmed.value,
                        viewModel.getName(),
                        viewModel.getDescription(),
                        viewModel.getSelectedIcon().builtInIcon?.name ?: viewModel.getSelectedIcon().customIcon?.name,
                        viewModel.getSelectedIcon().imageUri?.toString(),
                        viewModel.serializePhotoUris(),
                        viewModel.getSelectedTemplateId(),
                        viewModel.buildFeatureJson(),
                    )
                    currentFeatureId
                } else {
                    // A create writes a single-point feature in the current folder and records its
                    // new id in activeFeatureId.
                    surveyViewModel.createGeoData(
                        GeoDataType.POINT,
                        listOf(GeoPoint(latitude, longitude)),
                        viewModel.getName(),
                        viewModel.getDescription(),
                        viewModel.getSelectedIcon().builtInIcon?.name ?: viewModel.getSelectedIcon().customIcon?.name,
                        viewModel.getSelectedIcon().imageUri?.toString(),
                        viewModel.serializePhotoUris(),
                        viewModel.getSelectedTemplateId(),
                        viewModel.buildFeatureJson(),
                        featureEventDate,
                        deleteConfirmed.value,
                    ).also { activeFeatureId.value = it }
                }
                // Binding needs both the task id and the repository; taskPointId can be "" when
                // none was resolved.
                if (taskId != null && taskRepository != null) {
                    taskRepository.bindFeature(taskId, taskPointId, savedFeatureId, localTemplate)
                }
                savedFeatureId
            }.onFailure { error ->
                if (exitSurveyAfterSave) {
                    // Errors are swallowed: the caller sees only null, plus this toast when
                    // requested.
                    Toast.makeText(context, "保存失败：" + error.message, Toast.LENGTH_SHORT).show()
                }
            }.getOrNull()
        }
    }
}

/** The route's navigation actions: the nav graph passes its NavHostController. */
typealias SurveyRouteActions = androidx.navigation.NavHostController

/**
 * The Boolean result of popBackStack is ignored.
 */
fun SurveyRouteActions.onBack() { popBackStack() }
