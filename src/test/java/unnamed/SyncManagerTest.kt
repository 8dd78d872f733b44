package unnamed

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.room.Room
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.App
import com.caldatia.ls_map_android.MainActivity
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.model.MarkTemplateEntity
import com.caldatia.ls_map_android.data.model.MarkTemplateFieldEntity
import com.caldatia.ls_map_android.data.model.SyncQueueItem
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sync between app instances of one user through the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncManagerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val ctx = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Assigned in signIn before each test, as the app's singleton database.
     */
    private lateinit var db: AppDatabase

    @Before
    fun signIn() = runBlocking {
        // Touching baseUrl sets lsmap.api.base before RetrofitClient and the sign-in read it.
        StandInBackend.baseUrl
        db = AppDatabase.getDatabase(ctx)
        SyncChangeHelper.init(ctx)
        // The sign-in sets the session that SyncManager.getInstance and the secondInstance
        // managers send their requests with.
        assertTrue(AuthRepository(db.userDao(), RetrofitClient.apiService, ctx).login("surveyor", "survey123").isSuccess)
    }

    /** A second app instance of the same user: own database and own sync prefs. */
    private fun secondInstance(): Pair<SyncManager, AppDatabase> {
        // getApplicationContext returns the wrapper itself, so code that reaches for the
        // application context still gets the prefixed prefs.
        val other = object : ContextWrapper(ctx) {
            override fun getApplicationContext(): Context = this
            // Prefixing keeps B's sync prefs, its cursor among them, apart from A's, which is why
            // the last test reads "second_sync_prefs".
            override fun getSharedPreferences(name: String, mode: Int) = ctx.getSharedPreferences("second_$name", mode)
        }
        // A new in-memory database starts empty on every call, so B first learns everything
        // through a pull.
        val dbB = Room.inMemoryDatabaseBuilder(ctx, AppDatabase::class.java).build()
        // B shares RetrofitClient.apiService and its signed-in session, so it syncs as the same
        // user.
        return SyncManager(other, RetrofitClient.apiService, dbB, dbB.syncQueueDao(), dbB.syncEntityMetaDao()) to dbB
    }

    private fun ActivityScenario<MainActivity>.mapView(): MapView? {
        // A depth-first walk of the view tree that returns the first MapView found, or null.
        fun find(v: View): MapView? = v as? MapView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var map: MapView? = null
        // onActivity runs the block before returning, so map is filled in by the time it is
        // returned.
        onActivity { map = find(it.window.decorView) }
        return map
    }

    /**
     * Each poll first runs the tasks queued on Robolectric's main looper, then checks, and gives
     * up after 15 s.
     */
    private fun settle(check: () -> Boolean) = compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); check() }

    /**
     * From the program's start: a line drawn on the map and named on line_setting, a vertex dragged
     * after the line was made editable, then the line deleted from its selection bar. Each edit is
     * pushed by the app on its own and pulled by the other instance.
     */
    @Test
    @Config(application = App::class, qualifiers = "w411dp-h891dp")
    fun aLineDrawnEditedAndDeletedInTheAppReachesTheOtherInstance() {
        val (b, dbB) = secondInstance()
        // The random name keeps this line apart from lines other tests leave on the shared server.
        val name = "管线-" + UUID.randomUUID()
        // Each call makes B sync, then returns B's lines that have this name.
        fun pulled() = runBlocking { b.syncNow(); dbB.geoFeatureDao().getByType(GeoDataType.LINE).filter { it.name == name } }
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("画线").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("画线").performClick()
        // Three taps at the map's center, 60 px to the right of it, and 60 px right and 60 px
        // down, giving a line with three vertices.
        for ((dx, dy) in listOf(0f to 0f, 60f to 0f, 60f to 60f)) {
            scenario.onActivity {
                val map = scenario.mapView()!!
                // The tap goes straight to the MapEventsOverlay, with no touch dispatch through
                // the view.
                val tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, map.width / 2f + dx, map.height / 2f + dy, 0)
                map.overlays.filterIsInstance<MapEventsOverlay>().first().onSingleTapConfirmed(tap, map)
            }
            compose.waitForIdle()
        }
        compose.onNodeWithContentDescription("完成").performClick()
        // The form is open once a node with the text 名称 appears.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("名称").fetchSemanticsNodes().isNotEmpty() }
        // line_setting saves the form a moment after each edit
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement(name)
        // Waits until B has exactly one line with this name and all three drawn vertices.
        settle { pulled().singleOrNull()?.let { featurePoints(it).size } == 3 }
        // An empty pending queue on A means its pushes have gone through.
        settle { runBlocking { db.syncQueueDao().getAllPending().isEmpty() } }
        // the style and form values line_setting stored in extraJson travel too
        val local = runBlocking { db.geoFeatureDao().getByType(GeoDataType.LINE).single { it.name == name } }
        assertEquals(local.extraJson, pulled().single().extraJson)
        // Clicks the node with the text 完成 to leave the form.
        compose.onNodeWithText("完成").performClick()

        // select the line on the map, make it editable, drag its middle vertex
        settle { scenario.mapView()?.overlays?.any { (it as? Polyline)?.title == name } == true }
        val map = scenario.mapView()!!
        compose.runOnIdle {
            val line = map.overlays.first { (it as? Polyline)?.title == name } as Polyline
            // The line's private click listener is read by reflection and called with its first
            // point, which selects it as a tap would.
            val click = Polyline::class.java.getDeclaredField("mOnClickListener").apply { isAccessible = true }.get(line) as Polyline.OnClickListener
            click.onClick(line, map, line.actualPoints[0])
        }
        // The one toggleable node is clicked to make the selected line editable.
        compose.onNode(isToggleable()).performClick()
        val moved = GeoPoint(31.3, 121.6)
        settle { // found and dragged in one step: a render the sync's pull starts may be re-adding the handles
            (map.overlays.firstOrNull { (it as? Marker)?.id == "vertex_1" } as Marker?)?.let { handle ->
                handle.position = moved
                val drag = Marker::class.java.getDeclaredField("mOnMarkerDragListener").apply { isAccessible = true }.get(handle) as Marker.OnMarkerDragListener
                // Calling the drag-end listener directly applies the moved position as a finished
                // drag.
                drag.onMarkerDragEnd(handle)
            } != null
        }
        settle { pulled().singleOrNull()?.let { featurePoints(it)[1] } == moved }

        // Two clicks delete the line: first the node described as 删除 in the unmerged tree, then
        // the last node showing the text 删除.
        compose.onAllNodesWithContentDescription("删除", useUnmergedTree = true).onFirst().performClick()
        compose.onAllNodesWithText("删除").onLast().performClick()
        // The delete has reached B once its pull finds no line with the name.
        settle { pulled().isEmpty() }
        // Closes the activity that the scenario launched.
        scenario.close()
    }

    @Test
    fun templateSavedOnOneInstanceArrivesWithItsFields() = runBlocking {
        val (b, dbB) = secondInstance()
        // A random id keeps this template apart from templates other tests leave on the server.
        val id = "tpl-" + UUID.randomUUID()
        TemplateRepository(db.markTemplateDao()).saveTemplate(
            MarkTemplateEntity(id = id, name = "检查井", description = "排水", builtIn = false),
            arrayListOf(MarkTemplateFieldEntity(id = "$id-f1", templateId = id, name = "井深", type = "number", optionsJson = "[\"一级\",\"二级\"]")),
        )
        assertTrue(SyncManager.getInstance(ctx).syncNow().isSuccess)
        assertTrue(b.syncNow().isSuccess)
        val pulled = dbB.markTemplateDao().getTemplatesWithFieldsSnapshot().single { it.template.id == id }
        assertEquals("排水", pulled.template.description)
        assertEquals(listOf("井深"), pulled.fields.map { it.name })
        // The field's type and its options JSON arrive unchanged.
        assertEquals(listOf("number" to "[\"一级\",\"二级\"]"), pulled.fields.map { it.type to it.optionsJson })
        // B stars it, A edits it: the pulled edit keeps B's star and list position
        dbB.markTemplateDao().updateTemplateCommon(id, true)
        // A saves the template again with a new name and an empty field list.
        TemplateRepository(db.markTemplateDao()).saveTemplate(MarkTemplateEntity(id = id, name = "检查井二", description = "排水", builtIn = false), arrayListOf())
        assertTrue(SyncManager.getInstance(ctx).syncNow().isSuccess)
        assertTrue(b.syncNow().isSuccess)
        val edited = dbB.markTemplateDao().getTemplateById(id)!!
        // After the second pull, B has A's new name but keeps its own isCommon flag and the
        // createdAt from the first pull.
        assertEquals(Triple("检查井二", true, pulled.template.createdAt), Triple(edited.name, edited.isCommon, edited.createdAt))
    }

    /** The template editor's rows (name = field key, label and required mark in configJson) arrive as the form reads them. */
    @Test
    fun anEditorTemplateArrivesWithItsLabelsAndRequiredMarks() = runBlocking {
        val (b, dbB) = secondInstance()
        // The field's configJson holds the required mark, and its key is a random UUID.
        val t = BuiltinTemplate("{}", "tpl-" + UUID.randomUUID(), "阀门", "", false, false,
            listOf(TemplateField("{\"required\":true}", UUID.randomUUID().toString(), "气压", FieldType.SENSOR, emptyList(), ActionType.PRESSURE)))
        // The editor's template goes through the same conversion to entities as a save from the
        // editor.
        TemplateRepository(db.markTemplateDao()).saveTemplate(MarkingViewModel.toTemplateEntity(t), MarkingViewModel.toFieldEntities(t))
        assertTrue(SyncManager.getInstance(ctx).syncNow().isSuccess)
        assertTrue(b.syncNow().isSuccess)
        val field = dbB.markTemplateDao().getTemplatesWithFieldsSnapshot().single { it.template.id == t.id }.fields.single()
        val config = org.json.JSONObject(field.configJson)
        // On B, the field name is the editor's fieldKey, and the label is read from configJson,
        // falling back to the name as the form does.
        assertEquals(Triple(t.fields[0].fieldKey, "气压", true), Triple(field.name, config.optString("label", field.name), config.optBoolean("required")))
        // The sensor action arrives as the string PRESSURE.
        assertEquals("PRESSURE", field.sensorType)
    }

    /** A field deleted in the template editor (saved through SaveTemplateTask), or with its template, is deleted on the server and the other instance. */
    @Test
    fun aFieldDeletedInTheEditorIsDeletedOnTheServer() = runBlocking {
        val (b, dbB) = secondInstance()
        val vm = MarkingViewModel(TemplateRepository(db.markTemplateDao()))
        val t = BuiltinTemplate("{}", "tpl-" + UUID.randomUUID(), "阀门", "", false, false,
            listOf(TemplateField(fieldKey = "f1", label = "口径", type = FieldType.TEXT), TemplateField(fieldKey = "f2", label = "材质", type = FieldType.TEXT)))
        // The template is saved the way the editor saves it, running in this runBlocking scope,
        // and is pushed with both fields.
        SaveTemplateTask(vm, t, null, 24).invoke(this)
        assertTrue(SyncManager.getInstance(ctx).syncNow().isSuccess)
        // The same template is saved again with only f1, so f2 is dropped.
        SaveTemplateTask(vm, t.copy(fields = t.fields.take(1)), null, 24).invoke(this)
        assertTrue(SyncManager.getInstance(ctx).syncNow().isSuccess)
        assertTrue(b.syncNow().isSuccess)
        // B keeps only f1, which this check alone would also show if B's replaced template row
        // dropped f2 locally.
        assertEquals(listOf("f1"), dbB.markTemplateDao().getTemplatesWithFieldsSnapshot().single { it.template.id == t.id }.fields.map { it.name })
        // The server's last change of the field is its delete (B's replaced template row alone drops it locally).
        val token = StandInBackend.otherDeviceToken()
        // Reads the whole change log from cursor 0 in pages of 500, moving the cursor to
        // latest_sequence while has_more is true, and keeps the last change with the uuid.
        fun lastChange(uuid: String): org.json.JSONObject? {
            var cursor = 0L
            var last: org.json.JSONObject? = null
            do {
                val page = StandInBackend.call("sync/pull", token, "{\"cursor\":$cursor,\"limit\":500}").getJSONObject("data")
                val changes = page.getJSONArray("changes")
                for (i in 0 until changes.length()) changes.getJSONObject(i).takeIf { it.getString("uuid") == uuid }?.let { last = it }
                cursor = page.getLong("latest_sequence")
            } while (page.getBoolean("has_more"))
            return last
        }
        // A field's sync uuid is the template id and the field key joined by "::".
        assertTrue(lastChange(t.id + "::f2")!!.getBoolean("deleted"))
        // Deleting the template deletes its remaining fields there too.
        TemplateRepository(db.markTemplateDao()).deleteTemplate(t.id)
        assertTrue(SyncManager.getInstance(ctx).syncNow().isSuccess)
        assertTrue(lastChange(t.id + "::f1")!!.getBoolean("deleted"))
    }

    /** A pulled attachment joins the feature's photos (URI strings) without dropping them. */
    @Test
    fun aPulledAttachmentKeepsTheFeaturesPhotos() = runBlocking {
        val folderId = GeoDataRepository(db.geoDataDao()).saveGeoData(GeoData(name = "闸", type = GeoDataType.POINT), false)
        val id = GeoFeatureRepository(db.geoFeatureDao()).insertFeature(
            GeoFeature(geoDataId = folderId, name = "闸门", type = GeoDataType.POINT, geometryJson = "[1,2]", attachmentsJson = "[\"file:///x/a.jpg\"]"), true)
        // The sync uuid is the one the insert recorded, and the other device's attachment refers
        // to it.
        val uuid = db.syncEntityMetaDao().findByLocalId("feature", id)!!.uuid
        // This push puts the feature on the server, so the attachment pushed next has a feature to
        // belong to.
        assertTrue(SyncManager.getInstance(ctx).syncNow().isSuccess)
        val attachment = UUID.randomUUID()
        StandInBackend.call("sync/push", StandInBackend.otherDeviceToken(),
            """{"changes":[{"entity_type":"attachment","uuid":"$attachment","revision":1,"data":{"feature_uuid":"$uuid","sys_file_id":7,"file_name":"b.jpg"}}]}""")
        assertTrue(SyncManager.getInstance(ctx).syncNow().isSuccess)
        val json = org.json.JSONArray(db.geoFeatureDao().getById(id)!!.attachmentsJson)
        // The local photo stays as the first string entry, and the pulled attachment is added
        // after it as an object named b.jpg.
        assertEquals("file:///x/a.jpg" to "b.jpg", json.getString(0) to json.getJSONObject(1).getString("name"))
        // and its removal there leaves the photo too
        StandInBackend.call("sync/push", StandInBackend.otherDeviceToken(),
            """{"changes":[{"entity_type":"attachment","uuid":"$attachment","revision":1,"deleted":true,"data":{}}]}""")
        assertTrue(SyncManager.getInstance(ctx).syncNow().isSuccess)
        val left = org.json.JSONArray(db.geoFeatureDao().getById(id)!!.attachmentsJson)
        // After the pull, only the original URI string is left.
        assertEquals(listOf("file:///x/a.jpg"), List(left.length()) { left.get(it).toString() })
    }

    @Test
    fun aSubfolderArrivesUnderItsParent() = runBlocking {
        val (b, dbB) = secondInstance()
        val repo = GeoDataRepository(db.geoDataDao())
        val tag = UUID.randomUUID().toString().take(8)
        val parent = repo.saveGeoData(GeoData(name = "父$tag", type = GeoDataType.POINT), false)
        // The child refers to the parent by A's local id.
        repo.saveGeoData(GeoData(name = "子$tag", type = GeoDataType.POINT, parentId = parent), false)
        assertTrue(SyncManager.getInstance(ctx).syncNow().isSuccess)
        assertTrue(b.syncNow().isSuccess)
        val folders = dbB.geoDataDao().getAllGeoDataList()
        // On B the child points to the id B gave its own copy of the parent.
        assertEquals(folders.single { it.name == "父$tag" }.id, folders.single { it.name == "子$tag" }.parentId)
    }

    /** A new folder whose local id another device's folder also has stays apart from it. */
    @Test
    fun aNewFolderKeepsApartFromAnotherDevicesFolderOfTheSameId() = runBlocking {
        val id = 4242L
        // The other device's folder uses the string "4242" as its sync uuid, the same as A's local
        // id below.
        StandInBackend.call("sync/push", StandInBackend.otherDeviceToken(),
            """{"changes":[{"entity_type":"folder","uuid":"$id","revision":0,"data":{"name":"另一台的文件夹","folder_type":"point"}}]}""")
        // Saved with false, yet the sync below still sends it.
        GeoDataRepository(db.geoDataDao()).saveGeoData(GeoData(id = id, name = "本机文件夹", type = GeoDataType.POINT), false)
        assertTrue(SyncManager.getInstance(ctx).syncNow().isSuccess)
        val names = db.geoDataDao().getAllGeoDataList().map { it.name }
        // After the sync both folders exist side by side, and the name list is the failure
        // message.
        assertTrue(names.toString(), "本机文件夹" in names && "另一台的文件夹" in names)
    }

    /** An edit made on a revision another device has changed since: the server's copy wins and the local edit is dropped. */
    @Test
    fun aConflictingPushGivesWayToTheServersCopy() = runBlocking {
        val a = SyncManager.getInstance(ctx)
        val folderId = GeoDataRepository(db.geoDataDao()).saveGeoData(GeoData(name = "井", type = GeoDataType.POINT), false)
        val repo = GeoFeatureRepository(db.geoFeatureDao())
        val feature = GeoFeature(geoDataId = folderId, name = "检查井", type = GeoDataType.POINT, geometryJson = "[1,2]")
        val id = repo.insertFeature(feature, true)
        kotlinx.coroutines.delay(500) // the sync the insert schedules (400 ms) runs before the other device's edit
        assertTrue(a.syncNow().isSuccess)
        // The sync uuid is read after the push, from the meta row that matches it to the local id.
        val uuid = db.syncEntityMetaDao().findByLocalId("feature", id)!!.uuid
        StandInBackend.call(
            "sync/push", StandInBackend.otherDeviceToken(),
            """{"changes":[{"entity_type":"feature","uuid":"$uuid","revision":1,"data":{"name":"远端改名","feature_type":"point","geom_geojson":"[1,2]"}}]}""",
        )
        // This edit of A's is based on the revision from before the other device's push.
        repo.updateFeature(feature.copy(id = id, name = "本机改名"), true)
        assertTrue(a.syncNow().isSuccess)
        assertEquals("远端改名", db.geoFeatureDao().getById(id)?.name)
        // The pending queue is empty, so A does not keep its edit to retry it.
        assertTrue(db.syncQueueDao().getAllPending().isEmpty())
        // A ends at revision 2, one past the revision 1 the other device wrote on.
        assertEquals(2, db.syncEntityMetaDao().findByUuid("feature", uuid)!!.revision)
    }

    // The server's copy also wins over a local delete: the other device's edit brings the folder and its line back.
    @Test
    fun aLocalDeleteGivesWayToTheServersEdit() = runBlocking {
        val a = SyncManager.getInstance(ctx)
        val folders = GeoDataRepository(db.geoDataDao())
        val folderId = folders.saveGeoData(GeoData(name = "管线", type = GeoDataType.LINE), false)
        val repo = GeoFeatureRepository(db.geoFeatureDao())
        val id = repo.insertFeature(GeoFeature(geoDataId = folderId, name = "雨水管", type = GeoDataType.LINE, geometryJson = "[[1,2],[3,4]]"), true)
        // The wait lets the sync scheduled by the insert finish before this test's sync and the
        // other device's edit.
        kotlinx.coroutines.delay(500)
        assertTrue(a.syncNow().isSuccess)
        val folderUuid = db.syncEntityMetaDao().findByLocalId("folder", folderId)!!.uuid
        val uuid = db.syncEntityMetaDao().findByLocalId("feature", id)!!.uuid
        StandInBackend.call(
            "sync/push", StandInBackend.otherDeviceToken(),
            """{"changes":[{"entity_type":"folder","uuid":"$folderUuid","revision":1,"data":{"name":"远端管线","folder_type":"line"}},""" +
                """{"entity_type":"feature","uuid":"$uuid","revision":1,"data":{"name":"远端雨水管","feature_type":"line","geom_geojson":"[[1,2],[3,4]]","folder_uuid":"$folderUuid"}}]}""",
        )
        repo.deleteById(id, true)
        // Both are deleted locally and queued, the line first and then its folder.
        folders.deleteGeoDataList(listOf(folderId), true)
        assertTrue(a.syncNow().isSuccess)
        // The line is looked up through its sync uuid, since its local id after the restore may
        // differ from the one the insert returned.
        val line = db.geoFeatureDao().getById(db.syncEntityMetaDao().findByUuid("feature", uuid)!!.localId)
        assertEquals("远端雨水管", line?.name)
        // The restored line's folder is the folder with the other device's name.
        assertEquals("远端管线", db.geoDataDao().getGeoDataById(line!!.geoDataId)?.name)
    }

    /** A push answered with the server's latest sequence still lets the pull fetch what another device pushed before it. */
    @Test
    fun anotherDevicesChangeArrivesAfterAPush() = runBlocking {
        val (b, dbB) = secondInstance()
        // This first sync moves B's cursor to the server's latest sequence before the other
        // device's push.
        assertTrue(b.syncNow().isSuccess)
        val other = UUID.randomUUID().toString()
        StandInBackend.call("sync/push", StandInBackend.otherDeviceToken(),
            """{"changes":[{"entity_type":"task","uuid":"$other","revision":1,"data":{"title":"另一台的任务","status":"done","priority":2}}]}""")
        // Queuing an item directly gives B something to push, so its next sync pushes before it
        // pulls.
        dbB.syncQueueDao().upsert(SyncQueueItem(entityType = "task", uuid = UUID.randomUUID().toString(), revision = 1, dataJson = """{"title":"本机任务"}"""))
        assertTrue(b.syncNow().isSuccess)
        // A meta row for the other device's task shows that the pull fetched it.
        assertTrue(dbB.syncEntityMetaDao().findByUuid("task", other) != null)
    }

    @Test
    fun pullPagesThroughEveryChangeFromTheCursor() = runBlocking {
        val token = StandInBackend.otherDeviceToken()
        // 205 tasks with unique uuids are pushed in one request.
        val changes = (1..205).joinToString(",") {
            """{"entity_type":"task","uuid":"${UUID.randomUUID()}","revision":1,"data":{"title":"任务$it","status":"done","priority":2}}"""
        }
        StandInBackend.call("sync/push", token, """{"changes":[$changes]}""")
        val (b, dbB) = secondInstance()
        assertTrue(b.syncNow().isSuccess)
        // Counts rows in B's tasks table whose title starts with 任务.
        val count = dbB.openHelper.readableDatabase.query("SELECT COUNT(*) FROM tasks WHERE title LIKE '任务%'").use { it.moveToFirst(); it.getInt(0) }
        // At least 205, since tasks from other runs on the shared server match the same title
        // pattern.
        assertTrue("pulled $count", count >= 205)
        val latest = StandInBackend.call("sync/pull", token, """{"cursor":0,"limit":500}""").getJSONObject("data").getLong("latest_sequence")
        // B's stored cursor, -1 if it is missing, must equal the server's latest sequence, which
        // shows the pull read every page.
        assertEquals(latest, ctx.getSharedPreferences("second_sync_prefs", Context.MODE_PRIVATE).getLong("sync_cursor", -1))
    }
}
