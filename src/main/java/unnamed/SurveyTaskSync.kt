/*
 * Keeps received survey tasks, invitation events and an index from local feature ids to task
 * points in Compose state, filled from SurveyTaskRepository. syncFromServer fetches the task list,
 * refreshes details of active tasks and gives each of their points a local point feature in Room,
 * then fetches events and raises one unseen invitation for a pending task. startAutoRefresh
 * repeats this while the UI is in the foreground, waking on a conflated refresh signal or after a
 * minute. Feature lookup and creation share one mutex, and each change to tasks or details is
 * followed by rebuilding the index.
 */
package unnamed

import android.content.Context

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.remote.MapWebSocketClient
import com.caldatia.ls_map_android.data.remote.SurveyTask
import com.caldatia.ls_map_android.data.remote.SurveyTaskEvent
import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint
import com.caldatia.ls_map_android.data.remote.SurveyTaskRepository

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import org.json.JSONArray
import org.json.JSONObject
import org.osmdroid.util.GeoPoint

/** Names its callers give this class. */
typealias SurveyTaskManager = SurveyTaskSync
typealias SurveyTaskStore = SurveyTaskSync
typealias SurveyTaskHolder = SurveyTaskSync
typealias ReceivedSurveyTasks = SurveyTaskSync
typealias SurveyTaskSyncLike = SurveyTaskSync
typealias TaskPointLocator = SurveyTaskSync
/**
 * Unlike the aliases above, this one names ReceivedTaskPoint, the value type of the feature index.
 */
typealias TaskFeatureBinding = ReceivedTaskPoint

/**
 * 调查任务同步中心：
 * 1) 单一同步入口 syncFromServer：拉取 receivedTasks + events。
 * 2) 本地要素创建：进行中任务的点位在 Room 中建立要素。
 */
class SurveyTaskSync(
    context: Context,
    val repository: SurveyTaskRepository
) {
    // 直接在此创建本地要素 ViewModel
    private val viewModel = AppDatabase.getDatabase(context.applicationContext)

    /**
     * Serialises featureId so two concurrent calls for one point cannot both find no binding and
     * insert two features; Mutex is not reentrant, so nothing inside the lock may call featureId
     * again.
     */
    private val syncMutex = Mutex()

    /**
     * Seeded from the repository cache so tasks and the index exist before the first network sync.
     */
    private val receivedTasksState = mutableStateOf<List<SurveyTask>>(repository.cachedReceivedTasks())
    private val isLoadingTasksState = mutableStateOf(false)
    private val isLoadingEventsState = mutableStateOf(false)
    private val eventsState = mutableStateOf<List<SurveyTaskEvent>>(emptyList())
    @JvmField val latestEventState = mutableStateOf<SurveyTaskEvent?>(null)

    /**
     * Keyed by local GeoFeature id; replaced as a whole by rebuildFeatureIndex.
     */
    private val featureOverlayState = mutableStateOf<Map<Long, ReceivedTaskPoint>>(emptyMap())
    /**
     * Task details fetched or edited here, overriding repository.cachedDetail; plain state, so
     * changes reach the UI only through rebuildFeatureIndex.
     */
    private var tasksById: Map<Long, SurveyTask> = emptyMap()

    /**
     * CONFLATED keeps at most one pending signal, so many signalRefresh calls during a sync cause
     * just one extra sync.
     */
    private val refreshSignal = Channel<Unit>(Channel.CONFLATED)
    /**
     * Invitation ids already raised; kept only in memory, so a new instance may raise them again.
     */
    private val seenEventIds = mutableSetOf<Long>()

    init {
        // Must stay below the fields it reads, since initialisers and init blocks run in
        // declaration order; builds the first index from cached data.
        rebuildFeatureIndex()
    }

    /** 已接收任务 */
    val receivedTasks get() = receivedTasksState.value

    private var isLoadingTasks by isLoadingTasksState
    private var isLoadingEvents by isLoadingEventsState
    /**
     * Public and backed by Compose state, so any writer updates the UI directly.
     */
    var events by eventsState
    var latestEvent by latestEventState

    private suspend fun featureId(taskId: Long, point: SurveyTaskPoint, createIfMissing: Boolean): Long {
        // Example: a point bound to feature 7 returns 7 at once when createIfMissing is false;
        // when true, 7 is returned only if the DAO still finds it. With no binding, a feature is
        // created whatever the flag.
        return syncMutex.withLock {
            // 已有要素：不校验时直接返回，校验时确认本地仍存在
            val existing = repository.featureId(taskId, point.id)
            if (existing != null && !createIfMissing) return existing
            if (existing != null) {
                if  (viewModel.geoFeatureDao().getById(existing) != null) return existing
            }

            val tplRemote = point.template
            val tplBuiltin = tplRemote?.let { with(MapTileUtils) { tplRemote.toBuiltinTemplate() } }

            // 构造默认 payload
            val orderMap = (tplRemote?.fields?.associateBy { it.id })?: emptyMap()
            val payload = JSONArray()

            // Fields follow the builtin template's order, matched by fieldKey against remote field
            // id; a field is written only when its remote default is present and not JSON null.
            tplBuiltin?.fields?.forEach { field ->
                orderMap[field.fieldKey]?.let {
                    val value = it.default
                    val value2 = if (value == null || value.isJsonNull) null else value
                    if (value2 != null) {
                        // Array defaults are reparsed into a JSONArray; others are stored as
                        // strings, so a default of 3 becomes "3".
                        val d = if(value2.isJsonArray) JSONArray(value2.toString()) else value2.asString
                        payload.put(
                            JSONObject()
                                .put("fieldId", field.fieldKey)
                                .put("name", field.label)
                                .put("type", field.type.name)
                                .put("value", d)
                        )
                    }
                }
            }

            // Putting null into an org.json JSONObject removes the key, so templateId is absent
            // when there is no builtin template.
            val info = JSONObject()
                .put("templateId", tplBuiltin?.id)
                .put("fields", payload)

            // NonCancellable lets folder lookup, insert, count update and binding finish even if
            // the caller is cancelled, so a feature is not left inserted but unbound.
            withContext(NonCancellable) {
                SurveyMapTask(this@SurveyTaskSync, point, tplBuiltin, info, taskId, createIfMissing)
            }
        }
    }

    /** 在图上定位当前点位并返回地理坐标；失败时回退到原始 lat/lon */
    suspend fun locate(taskId: Long, point: SurveyTaskPoint): GeoPoint {
        // An existing binding is trusted without checking the feature; an unbound point gets a
        // feature created here.
        val fid = featureId(taskId, point, false)
        val feature = viewModel.geoFeatureDao().getById(fid)
        // A deleted feature, or geometry GeoFeatureGeometry cannot turn into a point, falls back
        // to the task's own coordinates.
        if (feature != null) {
            val g = GeoFeatureGeometry.toGeoPoint(feature)
            if (g != null) return g
        }
        return GeoPoint(point.latitude, point.longitude)
    }

    /** 本地记录点位已回答 */
    fun markPointAnswered(taskId: Long, pointId: String?, answeredAt: String) {
        // Does nothing without an in-memory or cached detail; only the in-memory copy changes, not
        // the repository.
        val current = tasksById[taskId] ?: repository.cachedDetail(taskId) ?: return
        val updatedPoints = current.points?.map {
            if (it.id == pointId) it.copy(answeredAt = answeredAt) else it
        }
        val updatedTask = current.copy(points = updatedPoints)
        tasksById = tasksById + (taskId to updatedTask)
        rebuildFeatureIndex()
    }

    suspend fun markTaskEventsRead(taskId: Long) {
        // The filter is a snapshot; each event is removed only after repository.read returns, so
        // if a read fails, it and later ones stay and the error propagates.
        events.filter { it.taskId == taskId }.forEach {
            repository.read(it.id)
            events = events.filterNot { event -> event.id == it.id }
        }
    }

    /**
     * Never suspends; a signal not yet received absorbs this one.
     */
    fun signalRefresh() { refreshSignal.trySend(Unit) }

    suspend fun refreshActiveTasks() {

        for (summary in receivedTasks.filter { it.status == "active" }) {
            val cached = tasksById[summary.id] ?: repository.cachedDetail(summary.id)
            // Example: cached answeredCount 2 against a summary with 3 triggers a fetch; if all
            // four fields match, the cached detail is reused without a network call.
            val needDetailRefresh = cached == null ||
                cached.status != summary.status ||
                cached.latestReplyId != summary.latestReplyId ||
                cached.answeredCount != summary.answeredCount ||
                cached.pointCount != summary.pointCount
            val detail = if (needDetailRefresh) {
                try {
                    repository.detail(summary.id)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // A failed fetch keeps the older detail, which may be null, and then the task
                    // is skipped.
                    cached
                }
            } else {
                cached
            }
            if (detail != null) {
                // Reference comparison: only a freshly fetched detail is stored; a reused cached
                // one is already found by rebuildFeatureIndex.
                if (detail !== cached) tasksById = tasksById + (summary.id to detail)
                detail.points.orEmpty().forEach {
                    // Creates features for points without a binding; existing bindings are not
                    // rechecked.
                    featureId(summary.id, it, createIfMissing = false)
                }
            }
        }

        rebuildFeatureIndex()
    }

    /**
     * 单一同步调用：拉取任务 + 事件，并在本地立即创建要素。
     */
    suspend fun syncFromServer() {
        // Drives loadingTasks; the finally clears it on success, failure or cancellation.
        isLoadingTasks = true
        try {
            val tasks = repository.receivedTasks()
            receivedTasksState.value = tasks

            // Rebuilt at once so points of tasks gone from the new list leave the index before the
            // slower detail refresh.
            rebuildFeatureIndex()
            refreshActiveTasks()
            isLoadingEvents = false
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            isLoadingEvents = true
            // If tasks cannot be fetched, events are not fetched either.
            return
        } finally {
            isLoadingTasks = false
        }

        try {
            val list = repository.events()
            // Only invitations are kept; a failed fetch leaves the previous list.
            events = list.filter { it.kind == "invited" }

            // Searches from the end for an invitation not yet raised whose task is pending in the
            // fresh list; at most one event per sync.
            val unacceptedEvent = events.asReversed().firstOrNull { event ->
                event.id !in seenEventIds &&
                    receivedTasks.any { it.id == event.taskId && it.status == "pending" }
            }
            if (unacceptedEvent != null) {
                seenEventIds.add(unacceptedEvent.id)
                latestEvent = unacceptedEvent
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            // 静默忽略
        }
    }

    private fun rebuildFeatureIndex() {
        // Tasks not in receivedTasks, tasks without detail and unbound points are left out; if two
        // points share a feature id, the later wins.
        val index = buildMap<Long, ReceivedTaskPoint> {
            for (summary in receivedTasks) {
                val detail = tasksById[summary.id] ?: repository.cachedDetail(summary.id) ?: continue
                for (point in detail.points.orEmpty()) {
                    val fid = repository.featureId(summary.id, point.id)
                    if (fid != null) put(fid, ReceivedTaskPoint(summary.id, point, summary.status == "active"))
                }
            }
        }
        featureOverlayState.value = index
    }

    /** 调用方读取的状态：点位要素索引、最新邀请事件、加载中 */
    val taskPoints: State<Map<Long, ReceivedTaskPoint>> get() = featureOverlayState
    val activeEvent: State<SurveyTaskEvent?> get() = latestEventState
    val loadingTasks: State<Boolean> get() = isLoadingTasksState

    fun tasks(): List<SurveyTask> = receivedTasks

    fun refresh() = signalRefresh()

    /** 丢弃内存中的任务详情并重新同步 */
    fun reset() {
        // The index is not rebuilt here; until the next sync, details come from
        // repository.cachedDetail.
        tasksById = emptyMap()
        signalRefresh()
    }

    /**
     * Its id stays in seenEventIds, so the event is not raised again.
     */
    fun dismissNotification() { latestEvent = null }

    suspend fun ensureFeatureId(taskId: Long, point: SurveyTaskPoint, createIfMissing: Boolean) =
        featureId(taskId, point, createIfMissing)

    /** 实时连接建立时补一次同步，以免漏掉断线期间的变更 */
    fun onEnabled(connected: Boolean) { if (connected) signalRefresh() }

    /**
     * 前台期间：立即同步，之后每收到刷新信号或每分钟再同步一次；在后台时等到回到前台. It runs as long as the shell holds
     * this sync, so its end (sign-out, another user) also closes the WebSocket opened for it.
     */
    suspend fun startAutoRefresh() {
        try {
            while (true) {
                // foreground starts false, so no sync runs before onForeground(true).
                foreground.first { it }
                syncFromServer()
                // Null on timeout just starts the next round; foreground is checked only at the
                // top, so a backgrounded app still finishes this wait first.
                withTimeoutOrNull(60_000L) { refreshSignal.receive() }
            }
        } finally {
            // Runs when the loop is cancelled; socket is null if createActivityCallback was never
            // called.
            socket?.stop()
        }
    }

    private var socket: MapWebSocketClient? = null

    /** 界面处于前台（STARTED）时为 true，由 WebSocketLifecycleObserver 设置；回到前台后重连的 WebSocket 补一次同步 */
    private val foreground = MutableStateFlow(false)

    fun onForeground(started: Boolean) { foreground.value = started }

    /** 随界面生命周期启停的 WebSocket：survey_task 变更时触发刷新 */
    fun createActivityCallback(context: Context, scope: CoroutineScope, owner: LifecycleOwner): LifecycleObserver =
        WebSocketLifecycleObserver(MapWebSocketClient(context.applicationContext, scope, ::refresh, ::onEnabled).also { socket = it }, this)

    /** 在任务文件夹下为点位建立本地点要素，并把要素绑定到任务点位 */
    @Suppress("FunctionName", "UNUSED_PARAMETER")
    private suspend fun SurveyMapTask(
        sync: SurveyTaskSync, point: SurveyTaskPoint, template: BuiltinTemplate?,
        info: JSONObject, taskId: Long, createIfMissing: Boolean
    ): Long {
        // Falls back to a generated name when the task is not in the received list.
        val title = receivedTasks.firstOrNull { it.id == taskId }?.title ?: "任务$taskId"
        val folders = viewModel.geoDataDao()
        // One point folder per task, found by its survey_task_<taskId> name and created on first
        // use.
        val folder = folders.getAllGeoDataList().firstOrNull { it.taskName == "survey_task_$taskId" && it.type == GeoDataType.POINT }?.id
            ?: folders.insertGeoData(GeoData(name = title, type = GeoDataType.POINT, taskName = "survey_task_$taskId"))
        // GeoJSON order: longitude before latitude.
        val geometry = JSONObject().put("type", "Point")
            .put("coordinates", JSONArray().put(point.longitude).put(point.latitude))
        val id = viewModel.geoFeatureDao().insert(
            GeoFeature(
                geoDataId = folder, name = point.name, type = GeoDataType.POINT,
                geometryJson = geometry.toString(), templateId = template?.id, extraJson = info.toString()
            )
        )
        folders.incrementGeoDataCount(folder, 1)
        // Binding makes repository.featureId return this id to later featureId calls and
        // rebuildFeatureIndex.
        repository.bindFeature(taskId, point.id, id, point.template)
        return id
    }

    fun updateTask(task: SurveyTask) {
        // An unknown id leaves the list unchanged; rebuilding updates each point's active flag
        // after a status change.
        val updated = receivedTasks.map { if (it.id == task.id) task else it }
        receivedTasksState.value = updated
        rebuildFeatureIndex()
        signalRefresh()
    }
}
