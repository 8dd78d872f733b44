package unnamed

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.MainActivity
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import com.caldatia.ls_map_android.data.remote.SurveyTaskReplyField
import com.caldatia.ls_map_android.data.remote.SurveyTaskRepository
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel
import com.google.gson.JsonPrimitive
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.osmdroid.api.IGeoPoint
import org.osmdroid.views.MapView
import android.content.Intent
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import androidx.lifecycle.Lifecycle
import org.osmdroid.views.overlay.Marker
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shell's live parts from the program's start: survey tasks and the WebSocket it opens after sign-in. */
@RunWith(RobolectricTestRunner::class)
class LiveFromStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val ctx: Application = ApplicationProvider.getApplicationContext()

    /** [before] runs signed in, before the activity starts (what the shell's first sync then finds). */
    private fun launchSignedIn(user: String, password: String, before: () -> Unit = {}): ActivityScenario<MainActivity> {
        StandInBackend.baseUrl
        val auth = AuthRepository(AppDatabase.getDatabase(ctx).userDao(), RetrofitClient.apiService, ctx)
        assertTrue(runBlocking { auth.login(user, password) }.isSuccess)
        before()
        val scenario = ActivityScenario.launch<MainActivity>(MainActivity::class.java)
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("菜单").fetchSemanticsNodes().isNotEmpty() }
        return scenario
    }

    /** The intent the activity started last, once (Robolectric keeps them). */
    private fun ActivityScenario<MainActivity>.nextStartedActivity(): Intent? {
        var intent: Intent? = null
        onActivity { intent = shadowOf(it).nextStartedActivity }
        return intent
    }

    private fun inspectorToken() = StandInBackend.call("auth/login", null, """{"username":"inspector","password":"inspect123"}""")
        .getJSONObject("data").getString("accessToken")

    private fun ActivityScenario<MainActivity>.mapView(): MapView? {
        fun find(v: View): MapView? = v as? MapView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var map: MapView? = null
        onActivity { map = find(it.window.decorView) }
        return map
    }

    /** inspector sends surveyor a task with one point "闸口"; its id */
    private fun sendTask(title: String, template: String = ""): Long {
        val body = """{"title":"$title","instructions":"核查闸门","assigneeId":${AuthTokenManager.userId},
            "points":[{"id":"s1","name":"闸口","longitude":125.3,"latitude":43.8$template}]}"""
        return StandInBackend.call("survey-tasks", inspectorToken(), body).getJSONObject("data").getLong("id")
    }

    /** The drawer's task list, then the task's card (the invitation dialog may show the same title). */
    private fun openTask(title: String) {
        compose.onAllNodesWithContentDescription("菜单").onFirst().performClick()
        compose.onNodeWithText("勘测任务").performClick()
        // the screen's refresh lists a task sent after the shell's first sync
        compose.onNodeWithText("刷新").performClick()
        val card = hasText(title) and hasClickAction()
        // the list is lazy: a card further down is composed once scrolled to
        compose.waitUntil(20_000) { runCatching { compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(card) }.isSuccess }
        compose.onNode(card).performClick()
    }

    @Test
    fun aTaskSentToTheSurveyorIsListedUnderTheDrawerEntryAndAccepted() = launchSignedIn("surveyor", "survey123").use {
        sendTask("启动巡查")
        openTask("启动巡查")
        compose.onNodeWithText("接受任务").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("进行中").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aPendingTaskIsRejected() = launchSignedIn("surveyor", "survey123").use {
        val id = sendTask("拒收巡查")
        openTask("拒收巡查")
        compose.onNodeWithText("拒绝").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("已拒绝").fetchSemanticsNodes().isNotEmpty() }
        assertEquals("rejected", runBlocking { SurveyTaskRepository(ctx, AuthTokenManager.userId!!).detail(id) }.status)
        // a rejected task offers neither button again
        compose.onNodeWithText("接受任务").assertDoesNotExist()
    }

    @Test
    fun theInvitationDialogOpensTheTaskAndItsEventIsRead() = launchSignedIn("surveyor", "survey123").use {
        val id = sendTask("邀请巡查")
        val repository = SurveyTaskRepository(ctx, AuthTokenManager.userId!!)
        assertTrue(runBlocking { repository.events() }.any { it.taskId == id && it.kind == "invited" })
        compose.waitUntil(15_000) { compose.onAllNodesWithText("邀请巡查").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("查看任务").performClick()
        // my_tasks?taskId= shows the task's points and marks its events read
        compose.waitUntil(20_000) { compose.onAllNodesWithText("点位清单").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("勘测点位").assertExists()
        compose.waitUntil(20_000) { runBlocking { repository.events() }.none { it.taskId == id } }
    }

    @Test
    fun aTaskThatFailedToLoadLeavesNoErrorOnTheNextTask() = launchSignedIn("surveyor", "survey123").use {
        // the list reads this task, its detail (a point's template that is no object) fails to load
        sendTask("坏模板巡查", ""","template":"坏"""")
        sendTask("留存巡查")
        openTask("坏模板巡查")
        compose.waitUntil(20_000) { compose.onAllNodesWithText("BEGIN_OBJECT", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription("返回").onFirst().performClick()
        compose.onNode(hasText("留存巡查") and hasClickAction()).performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("闸口").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("BEGIN_OBJECT", substring = true).assertDoesNotExist()
    }

    @Test
    fun anAnsweredPointShowsItsRepliesAndOpensTheirMedia() = launchSignedIn("surveyor", "survey123").use { scenario ->
        val id = sendTask("图片巡查")
        val repository = SurveyTaskRepository(ctx, AuthTokenManager.userId!!)
        val photo = java.io.File(ctx.cacheDir, "gate.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        runBlocking {
            repository.transition(id, "accept")
            repository.submit(id, "s1", listOf(SurveyTaskReplyField("state", "状况", JsonPrimitive("良好"))), listOf(Uri.fromFile(photo)), null, null)
        }
        openTask("图片巡查")
        compose.waitUntil(20_000) { compose.onAllNodesWithText("测量员 已答复", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // the point row's buttons beside locate: view replies, answer again
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasContentDescription("闸口")))[0].performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("状况：良好").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("查看 gate.jpg").performClick()
        var viewer: Intent? = null
        compose.waitUntil(20_000) { viewer = scenario.nextStartedActivity(); viewer != null }
        assertEquals(Intent.ACTION_VIEW, viewer!!.action)
        assertTrue(viewer!!.data.toString().isNotEmpty())
    }

    @Test
    fun anActiveTaskPutsTheTaskButtonOnTheMapWhichListsActiveTasks() = launchSignedIn("surveyor", "survey123") {
        runBlocking { SurveyTaskRepository(ctx, AuthTokenManager.userId!!).transition(sendTask("定位巡查"), "accept") }
    }.use { scenario ->
        // with an active task the map's top bar gets the task button, with the count of unanswered task points
        compose.waitUntil(15_000) { compose.onAllNodesWithContentDescription("任务").fetchSemanticsNodes().isNotEmpty() }
        val repository = SurveyTaskRepository(ctx, AuthTokenManager.userId!!)
        val unanswered = runBlocking {
            repository.receivedTasks().filter { it.status == "active" }.sumOf { t -> repository.detail(t.id).points.orEmpty().count { it.answeredAt == null } }
        }
        compose.waitUntil(20_000) { compose.onAllNodesWithText(unanswered.toString()).fetchSemanticsNodes().isNotEmpty() }
        // the task's point is a marker on the map
        compose.waitUntil(20_000) { scenario.mapView()?.overlays.orEmpty().any { (it as? Marker)?.title == "闸口" } }
        compose.onNodeWithContentDescription("任务").performClick()
        compose.onNodeWithText("进行中的勘测任务").assertExists()
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("定位巡查") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aTaskPointIsAnsweredOnThePointFormWithItsTemplate() = launchSignedIn("surveyor", "survey123").use { scenario ->
        val id = sendTask("答复巡查", ""","template":{"id":"gate_check","name":"闸门巡查","icon":"point","columns":1,
            "fields":[{"id":"gate","label":"闸门状况","type":"text","options":[],"required":true}]}""")
        val repository = SurveyTaskRepository(ctx, AuthTokenManager.userId!!)
        runBlocking { repository.transition(id, "accept") }
        openTask("答复巡查")
        compose.waitUntil(20_000) { compose.onAllNodesWithText("待答复").fetchSemanticsNodes().isNotEmpty() }
        // beside locate, an unanswered point of an active task has only the answer button
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasContentDescription("闸口")))[0].performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("提交答复").fetchSemanticsNodes().isNotEmpty() }
        // the required field left empty: nothing is sent, and the point's changed name is not saved first
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("闸口北")
        compose.onNodeWithText("提交答复").performClick()
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "请填写闸门状况" }
        val pointFeature = repository.featureId(id, "s1")!!
        assertNotEquals("闸口北", runBlocking { AppDatabase.getDatabase(ctx).geoFeatureDao().getById(pointFeature) }!!.name)
        // the field's input sits in the row of its label
        val label = compose.onNodeWithText("闸门状况 *").fetchSemanticsNode().boundsInRoot
        val inputs = compose.onAllNodes(hasSetTextAction())
        inputs[inputs.fetchSemanticsNodes().indexOfFirst { label.center.y in it.boundsInRoot.top..it.boundsInRoot.bottom }].performTextInput("完好")
        // a photo from the gallery goes with it
        val photo = java.io.File(ctx.cacheDir, "gate2.jpg").apply { writeBytes(byteArrayOf(4, 5, 6)) }
        compose.onNodeWithContentDescription("影像").performScrollTo().performClick()
        scenario.onActivity {
            val picker = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        }
        compose.onNodeWithText("提交答复").performClick()
        // the form closes back to the task, whose point now shows as answered
        compose.waitUntil(15_000) { compose.onAllNodesWithText("测量员 已答复", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("1 / 1 已答复").assertExists()
        assertEquals("已提交答复", ShadowToast.getTextOfLatestToast())
        // posted once, with the uploaded photo
        val reply = runBlocking { repository.replies(id, "s1") }.single()
        assertEquals("完好", reply.fields.single().value!!.asString)
        assertEquals(listOf("gate2.jpg"), reply.media.map { it.name })
    }

    @Test
    fun aReplyTemplatePickedOnTheTaskPointKeepsTheMatchingValue() = launchSignedIn("surveyor", "survey123") {
        // a custom template sharing the task template's required text field
        val gate = TemplateField("""{"required":true}""", "gate", "闸门状况", FieldType.TEXT)
        val mine = BuiltinTemplate("{}", "gate_more", "闸门详查", "", false, false, listOf(gate, TemplateField(fieldKey = "note", label = "备注", type = FieldType.TEXT)))
        runBlocking { TemplateRepository(AppDatabase.getDatabase(ctx).markTemplateDao()).saveTemplate(MarkingViewModel.toTemplateEntity(mine), MarkingViewModel.toFieldEntities(mine), false) }
    }.use {
        val id = sendTask("换模板巡查", ""","template":{"id":"gate_check","name":"闸门巡查","icon":"point","columns":1,
            "fields":[{"id":"gate","label":"闸门状况","type":"text","options":[],"required":true}]}""")
        val repository = SurveyTaskRepository(ctx, AuthTokenManager.userId!!)
        runBlocking { repository.transition(id, "accept") }
        openTask("换模板巡查")
        compose.waitUntil(20_000) { compose.onAllNodesWithText("待答复").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasContentDescription("闸口")))[0].performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("闸门状况 *").fetchSemanticsNodes().isNotEmpty() }
        val label = compose.onNodeWithText("闸门状况 *").fetchSemanticsNode().boundsInRoot
        val inputs = compose.onAllNodes(hasSetTextAction())
        inputs[inputs.fetchSemanticsNodes().indexOfFirst { label.center.y in it.boundsInRoot.top..it.boundsInRoot.bottom }].performTextInput("完好")
        // the form's template button opens template_list?entry=task_reply; the pick keeps 闸门状况's value
        compose.onNodeWithText("选择模板").performScrollTo().performClick()
        compose.waitUntil(20_000) { runCatching { compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("闸门详查")) }.isSuccess }
        // the row's own click: at its centre on a small screen sit its move buttons
        compose.onNodeWithText("闸门详查").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(20_000) { compose.onAllNodesWithText("模板：闸门详查").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("备注").assertExists()
        compose.onNode(hasSetTextAction() and hasText("完好")).assertExists()
        // the reply goes with the picked template
        compose.onNodeWithText("提交答复").performClick()
        // the submit job resumes on the main looper
        compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { repository.replies(id, "s1") }.isNotEmpty() }
        val reply = runBlocking { repository.replies(id, "s1") }.single()
        assertEquals("gate_more", reply.templateId)
        // and with that template's snapshot, by which the reply viewer shows it
        assertEquals("gate_more", reply.template?.id)
        assertEquals(listOf("闸门状况", "备注"), reply.template?.fields?.map { it.label })
        assertEquals("完好", reply.fields.single().value!!.asString)
    }

    /** A point of a second task, opened after a point of the first, shows its own task template's fields. */
    @Test
    fun aSecondTasksPointShowsItsOwnTemplateAfterTheFirstOnes() = launchSignedIn("surveyor", "survey123").use { scenario ->
        val first = sendTask("甲号巡查", ""","template":{"id":"gate_a","name":"闸门巡查甲","icon":"point","columns":1,
            "fields":[{"id":"gate","label":"闸门状况","type":"text","options":[],"required":true}]}""")
        val second = sendTask("乙号巡查", ""","template":{"id":"pump_b","name":"泵站巡查乙","icon":"point","columns":1,
            "fields":[{"id":"pump","label":"泵站状况","type":"text","options":[],"required":true,"default":"良好"}]}""")
        val repository = SurveyTaskRepository(ctx, AuthTokenManager.userId!!)
        runBlocking { repository.transition(first, "accept"); repository.transition(second, "accept") }
        openTask("甲号巡查")
        compose.waitUntil(20_000) { compose.onAllNodesWithText("待答复").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasContentDescription("闸口")))[0].performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("闸门状况 *").fetchSemanticsNodes().isNotEmpty() }
        // back (the draft is stored first), then the second task's point
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText("闸门状况 *").fetchSemanticsNodes().isEmpty() }
        // the first task's page is open again; its back leads to the map, whence the second task opens
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("点位清单").fetchSemanticsNodes().isEmpty() }
        openTask("乙号巡查")
        compose.waitUntil(20_000) { compose.onAllNodesWithText("待答复").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasContentDescription("闸口")))[0].performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("提交答复").fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText("泵站状况 *").fetchSemanticsNodes().isNotEmpty() }
        // the point's feature, made with the template's default, names the field by its label, as the form does
        val made = runBlocking { AppDatabase.getDatabase(ctx).geoFeatureDao().getById(repository.featureId(second, "s1")!!) }!!
        assertEquals("泵站状况", org.json.JSONObject(made.extraJson).getJSONArray("fields").getJSONObject(0).getString("name"))
    }

    @Test
    fun aTaskPointsLocateButtonCentresTheMapOnIt() = launchSignedIn("surveyor", "survey123").use { scenario ->
        val id = sendTask("居中巡查")
        runBlocking { SurveyTaskRepository(ctx, AuthTokenManager.userId!!).transition(id, "accept") }
        openTask("居中巡查")
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("闸口").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("闸口").performClick()
        var center: IGeoPoint? = null
        compose.waitUntil(20_000) {
            center = scenario.mapView()?.mapCenter
            center?.let { Math.abs(it.latitude - 43.8) < 1e-3 && Math.abs(it.longitude - 125.3) < 1e-3 } == true
        }
        // the task's folder renamed as the data screen does, its point's feature deleted: reopened from my_tasks, the
        // point's feature is made again in that folder, found by its task whatever its name
        val db = AppDatabase.getDatabase(ctx)
        val repository = SurveyTaskRepository(ctx, AuthTokenManager.userId!!)
        fun taskFolders() = runBlocking { db.geoDataDao().getAllGeoDataList() }.filter { it.taskName == "survey_task_$id" }
        compose.waitUntil(20_000) { taskFolders().isNotEmpty() && repository.featureId(id, "s1") != null }
        val data = CurrentDataViewModel(GeoDataRepository(db.geoDataDao()), GeoFeatureRepository(db.geoFeatureDao()), TemplateRepository(db.markTemplateDao()), ChatConnection(ctx), db.syncEntityMetaDao(), db.friendDao(), ctx)
        val old = repository.featureId(id, "s1")!!
        runBlocking { FocusMeteringTask(data, taskFolders().single().id, "居中巡查改", 2).invoke(null); db.geoFeatureDao().deleteById(old) }
        openTask("居中巡查")
        compose.waitUntil(20_000) { compose.onAllNodesWithText("待答复").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasContentDescription("闸口")))[0].performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("提交答复").fetchSemanticsNodes().isNotEmpty() }
        val made = repository.featureId(id, "s1")!!
        assertNotEquals(old, made)
        assertEquals(listOf("居中巡查改"), taskFolders().map { it.name })
        assertEquals(taskFolders().single().id, runBlocking { db.geoFeatureDao().getById(made) }!!.geoDataId)
    }

    @Test
    fun tasksRefreshOnlyWhileTheAppIsInTheForeground() = launchSignedIn("surveyor", "survey123").use { scenario ->
        val cache = SurveyTaskRepository(ctx, AuthTokenManager.userId!!)
        fun listed(id: Long) = cache.cachedReceivedTasks().any { it.id == id }
        fun surveyorPresence() = StandInBackend.call("shares/contacts/search", inspectorToken(), """{"keyword":"surveyor"}""")
            .getJSONArray("data").getJSONObject(0).getString("presence")
        compose.waitUntil(20_000) { cache.cachedReceivedTasks().isNotEmpty() && surveyorPresence() == "online" }
        // in the foreground the socket's sync_notify for survey_task refreshes the list at once
        val pushed = sendTask("推送巡查")
        compose.waitUntil(20_000) { listed(pushed) }
        // in the background the socket closes and the minute's refresh waits
        scenario.moveToState(Lifecycle.State.CREATED)
        compose.waitUntil(20_000) { surveyorPresence() == "offline" }
        val later = sendTask("后台巡查")
        compose.mainClock.advanceTimeBy(61_000)
        Thread.sleep(1_500)
        compose.waitForIdle()
        assertFalse(listed(later))
        // back in the foreground the list refreshes
        scenario.moveToState(Lifecycle.State.RESUMED)
        compose.waitUntil(20_000) { listed(later) }
    }

    /** What another user sees of the inspector: "online" while one of the inspector's sockets is open. */
    private fun inspectorPresence() = StandInBackend.call("shares/contacts/search", StandInBackend.otherDeviceToken(), """{"keyword":"inspector"}""")
        .getJSONArray("data").getJSONObject(0).getString("presence")

    /** The socket answers the stand-in's ping (sent as it opens) and a push from another device is pulled: a folder, a point in it, the point's attachment. */
    @Test
    fun theSocketTheShellOpensAnswersPingsAndPullsChangesFromAnotherDevice() {
        fun pongs() = System.getProperty("stubs.pongs", "0").toLong()
        var before = 0L
        launchSignedIn("inspector", "inspect123") { before = pongs() }.use {
            compose.waitUntil(20_000) { inspectorPresence() == "online" && pongs() > before }
            val (folder, feature, attachment) = List(3) { UUID.randomUUID().toString() }
            StandInBackend.call(
                "sync/push", inspectorToken(),
                """{"changes":[{"entity_type":"folder","uuid":"$folder","revision":1,"data":{"name":"另一台设备的文件夹","folder_type":"point"}},
                   {"entity_type":"feature","uuid":"$feature","revision":1,"deleted":false,
                   "data":{"name":"另一台设备的点","feature_type":"point","geom_geojson":"[5,6]","folder_uuid":"$folder"}},
                   {"entity_type":"attachment","uuid":"$attachment","revision":1,"data":{"feature_uuid":"$feature","sys_file_id":7,"file_name":"闸门.jpg"}}]}""",
            )
            val db = AppDatabase.getDatabase(ctx)
            val meta = db.syncEntityMetaDao()
            compose.waitUntil(20_000) { runBlocking { meta.findByUuid("attachment", attachment) } != null }
            val point = runBlocking { db.geoFeatureDao().getById(meta.findByUuid("feature", feature)!!.localId)!! }
            assertEquals("另一台设备的点", point.name)
            assertEquals(runBlocking { meta.findByUuid("folder", folder)!!.localId }, point.geoDataId)
            assertEquals("另一台设备的文件夹", runBlocking { db.geoDataDao().getGeoDataById(point.geoDataId) }?.name)
            assertTrue(point.attachmentsJson, point.attachmentsJson.contains("闸门.jpg"))
        }
    }
}
