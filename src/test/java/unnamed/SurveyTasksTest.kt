package unnamed

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import com.caldatia.ls_map_android.data.remote.SurveyTask
import com.caldatia.ls_map_android.data.remote.SurveyTaskReply
import com.caldatia.ls_map_android.data.remote.SurveyTaskReplyField
import com.caldatia.ls_map_android.data.remote.SurveyTaskRepository
import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The survey task jobs against the stand-in backend, signed in as surveyor. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyTasksTest {
    // Kept though no test composes: without it the first stand-in call under runBlocking stalls for minutes.
    @get:Rule
    val compose = createEmptyComposeRule()

    private val ctx: Context = ApplicationProvider.getApplicationContext()
    private val state = "state"

    private fun signIn(): SurveyTaskSync = runBlocking {
        StandInBackend.baseUrl
        AuthRepository(AppDatabase.getDatabase(ctx).userDao(), RetrofitClient.apiService, ctx)
            .login("surveyor", "survey123").getOrThrow()
        SurveyTaskSync(ctx, SurveyTaskRepository(ctx, AuthTokenManager.userId!!))
    }

    /** A new pending task from inspector to surveyor with one point whose template requires "状况". */
    private fun newTask(sync: SurveyTaskSync, title: String): SurveyTask = runBlocking {
        val id = sendTask(title, """[{"id":"p1","name":"渠首","longitude":125.33,"latitude":43.83,"template":{"id":"canal_check",
            "name":"渠道巡查","fields":[{"id":"$state","label":"状况","type":"select","options":["良好","损坏"],"required":true}]}}]""")
        sync.syncFromServer()
        sync.tasks().single { it.id == id }
    }

    /** inspector sends a task to the signed-in surveyor through the stand-in's API */
    private fun sendTask(title: String, points: String): Long {
        val token = StandInBackend.call("auth/login", null, """{"username":"inspector","password":"inspect123"}""")
            .getJSONObject("data").getString("accessToken")
        val body = """{"title":"$title","instructions":"核查渠道","assigneeId":${AuthTokenManager.userId},"points":$points}"""
        return StandInBackend.call("survey-tasks", token, body).getJSONObject("data").getLong("id")
    }

    private fun accepted(sync: SurveyTaskSync, title: String): SurveyTask = runBlocking {
        val shown = mutableStateOf<SurveyTask?>(null)
        acceptTask(sync, newTask(sync, title), shown)
        shown.value!!
    }

    private fun answer(value: String?) = listOfNotNull(value?.let { SurveyTaskReplyField(state, "状况", JsonPrimitive(it)) })

    @Test
    fun receivedTasksAreListedWithCountsAndTheInvitation() = runBlocking {
        val sync = signIn()
        val task = newTask(sync, "列表巡查")
        assertEquals("pending", task.status)
        assertEquals(1, task.pointCount)
        assertEquals(0, task.answeredCount)
        assertTrue(task.unreadCount > 0)
        // the newest unseen invitation of a pending task surfaces once, for the shell's dialog
        assertEquals(task.id, sync.activeEvent.value?.taskId)
        sync.dismissNotification()
        assertEquals(null, sync.activeEvent.value)

        val shown = mutableStateOf<SurveyTask?>(null)
        loadTaskDetail(sync, task.id, shown)
        assertEquals(listOf("渠首"), shown.value!!.points!!.map(SurveyTaskPoint::name))
        sync.markTaskEventsRead(task.id)
        assertTrue(sync.events.none { it.taskId == task.id })
    }

    @Test
    fun acceptingMakesTheTaskActive() {
        val sync = signIn()
        val task = accepted(sync, "接受巡查")
        assertEquals("active", task.status)
        assertEquals("active", sync.tasks().single { it.id == task.id }.status)
        // the next sync gives the active task's point a local feature: it shows on the map and locates there
        runBlocking { sync.syncFromServer() }
        val marker = sync.taskPoints.value.values.single { it.taskId == task.id }
        assertTrue(marker.active && marker.point.answeredAt == null)
        val at = runBlocking { sync.locate(task.id, marker.point) }
        assertEquals(43.83, at.latitude, 1e-9)
        assertEquals(125.33, at.longitude, 1e-9)
    }

    @Test
    fun aReplySentTwiceWithOneRequestIdIsStoredOnce() = runBlocking {
        val sync = signIn()
        val task = accepted(sync, "答复巡查")
        // a retry of the same draft finds its pending requestId and sends it again
        val prefs = ctx.getSharedPreferences("survey_tasks_${AuthTokenManager.userId}", Context.MODE_PRIVATE)
        val gson = Gson()
        val pending = SurveyTaskRepository.PendingReply("req-1", gson.toJson(listOf(answer("良好"), emptyList<String>())), mutableMapOf())
        val replies = (1..2).map {
            prefs.edit().putString("pending_${task.id}_p1", gson.toJson(pending)).commit()
            sync.repository.submit(task.id, "p1", answer("良好"), emptyList(), null, null)
        }
        assertEquals(replies[0].id, replies[1].id)
        assertEquals(1, sync.repository.replies(task.id, "p1").size)
        val point = sync.repository.detail(task.id).points!!.single()
        assertNotNull(point.answeredAt)
        assertEquals(1, sync.repository.detail(task.id).answeredCount)
    }

    @Test
    fun aReplyWithoutTheRequiredFieldIsRefusedAndKeepsItsRequestId() = runBlocking {
        val sync = signIn()
        val task = accepted(sync, "必填巡查")
        val error = runCatching { sync.repository.submit(task.id, "p1", answer(null), emptyList(), null, null) }.exceptionOrNull()
        assertTrue(error?.message.orEmpty(), error?.message.orEmpty().contains("状况"))
        assertTrue(sync.repository.replies(task.id, "p1").isEmpty())
        val prefs = ctx.getSharedPreferences("survey_tasks_${AuthTokenManager.userId}", Context.MODE_PRIVATE)
        assertTrue(prefs.contains("pending_${task.id}_p1"))
    }

    @Test
    fun aPointsRepliesAreShownNewestFirst() = runBlocking {
        val sync = signIn()
        val task = accepted(sync, "查看巡查")
        sync.repository.submit(task.id, "p1", answer("良好"), emptyList(), null, null)
        sync.repository.submit(task.id, "p1", answer("损坏"), emptyList(), null, null)
        val shown = mutableStateOf<Any?>(null)
        val page = mutableIntStateOf(3)
        SurveyPointSaveCoroutine(sync, task, task.points!!.single(), shown, page, null).invoke(this)
        @Suppress("UNCHECKED_CAST")
        val pair = shown.value as Pair<SurveyTaskPoint, List<SurveyTaskReply>>
        val (point, list) = pair
        assertEquals("p1", point.id)
        assertEquals(0, page.intValue)
        assertEquals(listOf("损坏", "良好"), list.map { it.fields.single().value!!.asString })
    }

    @Test
    fun aSurveyTaskNotifyOverTheWebSocketRefreshesTheList() = runBlocking {
        val sync = signIn()
        val scope = CoroutineScope(Dispatchers.IO)
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.addObserver(sync.createActivityCallback(ctx, scope, owner))
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val refresher = scope.launch { sync.startAutoRefresh() }
        try {
            // auto-refresh syncs at once, then waits up to a minute unless a change is signalled
            withTimeout(10_000) { while (sync.tasks().isEmpty()) delay(50) }
            delay(1_000)
            val id = sendTask("推送巡查", """[{"id":"w1","name":"闸前","longitude":125.3,"latitude":43.8}]""")
            withTimeout(10_000) { while (sync.tasks().none { it.id == id }) delay(50) }
        } finally {
            refresher.cancel()
            owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }
}
