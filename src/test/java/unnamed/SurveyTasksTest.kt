package unnamed

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import com.caldatia.ls_map_android.data.remote.SurveyTask
import com.caldatia.ls_map_android.data.remote.SurveyTaskReplyField
import com.caldatia.ls_map_android.data.remote.SurveyTaskRepository
import com.caldatia.ls_map_android.data.remote.SurveyTaskTemplate
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The reply rules of survey tasks against the stand-in backend, signed in as surveyor (the jobs run from the start in LiveFromStartTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyTasksTest {
    // Kept though no test composes: without it the first stand-in call under runBlocking stalls for minutes.
    @get:Rule
    val compose = createEmptyComposeRule()

    private val ctx: Context = ApplicationProvider.getApplicationContext()
    /**
     * The field id sits both in the template's required field and in every answer, so one string
     * links an answer to the required check.
     */
    private val state = "state"

    private fun signIn(): SurveyTaskSync = runBlocking {
        // Reading the lazy baseUrl sets lsmap.api.base, starting a StubServer if none is set,
        // before RetrofitClient reads it.
        StandInBackend.baseUrl
        AuthRepository(AppDatabase.getDatabase(ctx).userDao(), RetrofitClient.apiService, ctx)
            .login("surveyor", "survey123").getOrThrow()
        // The repository is bound to the signed-in user's id, the same id that names the prefs
        // file the tests read.
        SurveyTaskSync(ctx, SurveyTaskRepository(ctx, AuthTokenManager.userId!!))
    }

    /** A new pending task from inspector to surveyor with one point whose template requires "状况". */
    private fun newTask(sync: SurveyTaskSync, title: String): SurveyTask = runBlocking {
        val id = sendTask(title, """[{"id":"p1","name":"渠首","longitude":125.33,"latitude":43.83,"template":{"id":"canal_check",
            "name":"渠道巡查","fields":[{"id":"$state","label":"状况","type":"select","options":["良好","损坏"],"required":true}]}}]""")
        // The task exists only on the server until this pull, and single throws if the pull brings
        // it zero times or more than once.
        sync.syncFromServer()
        sync.tasks().single { it.id == id }
    }

    /**
     * by lazy logs inspector in at most once for each test instance and reuses the token for every
     * task it sends.
     */
    private val inspectorToken by lazy {
        StandInBackend.call("auth/login", null, """{"username":"inspector","password":"inspect123"}""").getJSONObject("data").getString("accessToken")
    }

    /** inspector sends a task to the signed-in surveyor through the stand-in's API */
    private fun sendTask(title: String, points: String): Long {
        val token = inspectorToken
        // assigneeId comes from AuthTokenManager.userId, so this works only after signIn, and
        // title and points are pasted into the JSON as they are.
        val body = """{"title":"$title","instructions":"核查渠道","assigneeId":${AuthTokenManager.userId},"points":$points}"""
        // The new task's id comes back in data.id.
        return StandInBackend.call("survey-tasks", token, body).getJSONObject("data").getLong("id")
    }

    private fun accepted(sync: SurveyTaskSync, title: String): SurveyTask = runBlocking {
        val shown = mutableStateOf<SurveyTask?>(null)
        // acceptTask writes the task it accepted into shown, and the !! fails the test if it left
        // it null.
        acceptTask(sync, newTask(sync, title), shown)
        shown.value!!
    }

    /**
     * answer(null) gives an empty field list, which is a reply missing the required 状况, while
     * answer("良好") gives that one field.
     */
    private fun answer(value: String?) = listOfNotNull(value?.let { SurveyTaskReplyField(state, "状况", JsonPrimitive(it)) })

    @Test
    fun aReplySentTwiceWithOneRequestIdIsStoredOnce() = runBlocking {
        val sync = signIn()
        val task = accepted(sync, "答复巡查")
        // a retry of the same draft finds its pending requestId and sends it again
        val prefs = ctx.getSharedPreferences("survey_tasks_${AuthTokenManager.userId}", Context.MODE_PRIVATE)
        val gson = Gson()
        // The pending entry carries requestId req-1 and the draft serialized with Gson, so each
        // submit that finds it sends that requestId.
        val pending = SurveyTaskRepository.PendingReply("req-1", gson.toJson(listOf(answer("良好"), emptyList<String>())), mutableMapOf())
        val replies = (1..2).map {
            // The entry is written again before each submit because a successful submit removes
            // it, as checked two lines below.
            prefs.edit().putString("pending_${task.id}_p1", gson.toJson(pending)).commit()
            sync.repository.submit(task.id, "p1", answer("良好"), emptyList(), null, null)
        }
        // Both submits carry req-1, so equal reply ids mean the server stored the reply once.
        assertEquals(replies[0].id, replies[1].id)
        assertFalse(prefs.contains("pending_${task.id}_p1"))
        // The cached detail already shows the point answered before the server detail is fetched
        // again.
        assertNotNull(sync.repository.cachedDetail(task.id)!!.points!!.single().answeredAt)
        assertEquals(1, sync.repository.replies(task.id, "p1").size)
        val point = sync.repository.detail(task.id).points!!.single()
        assertNotNull(point.answeredAt)
        assertEquals(1, sync.repository.detail(task.id).answeredCount)
        // a retry that now carries the task's template is still the same draft
        prefs.edit().putString("pending_${task.id}_p1", gson.toJson(pending)).commit()
        // A non-null template in the arguments still leads to the same stored reply.
        val withTemplate = sync.repository.submit(task.id, "p1", answer("良好"), emptyList(), null,
            SurveyTaskTemplate("canal_check", "渠道巡查", null, emptyList()))
        assertEquals(replies[0].id, withTemplate.id)
    }

    @Test
    fun aReplyWithoutTheRequiredFieldIsRefusedAndKeepsItsRequestId() = runBlocking {
        val sync = signIn()
        val task = accepted(sync, "必填巡查")
        // runCatching keeps the refusal as a value so its message can be checked.
        val error = runCatching { sync.repository.submit(task.id, "p1", answer(null), emptyList(), null, null) }.exceptionOrNull()
        assertTrue(error?.message.orEmpty(), error?.message.orEmpty().contains("状况"))
        assertTrue(sync.repository.replies(task.id, "p1").isEmpty())
        val prefs = ctx.getSharedPreferences("survey_tasks_${AuthTokenManager.userId}", Context.MODE_PRIVATE)
        // The refused draft keeps its pending entry, so a retry sends the same requestId.
        assertTrue(prefs.contains("pending_${task.id}_p1"))
    }

    @Test
    fun receivedTasksAreFetchedPageByPage() = runBlocking {
        val sync = signIn()
        // a page holds 100 tasks: the 101st comes from the next page
        val ids = (1..101).map { sendTask("分页巡查$it", """[{"id":"p1","name":"渠首","longitude":125.3,"latitude":43.8}]""") }
        // containsAll, not equality: the backend is shared by every test in the JVM, so surveyor
        // may hold tasks from other tests as well.
        assertTrue(sync.repository.receivedTasks().map { it.id }.containsAll(ids))
        assertTrue(sync.repository.cachedReceivedTasks().map { it.id }.containsAll(ids))
    }
}
