/*
 * Robolectric tests that drive the running MainActivity through Compose, covering .lstm template
 * files and the template list. Files arrive either through onNewIntent, via open(), or through the
 * list's 导入 picker, which is answered with a faked ACTION_OPEN_DOCUMENT result. The tests then
 * check the conflict choices 覆盖, 副本 and 跳过, the rejection toasts, export and share through
 * ACTION_CREATE_DOCUMENT, and reordering with 下移. Every test starts from the @Before state: Room
 * is wiped, u1 is saved as 旧模板, the user is signed in and the map has appeared. Assertions read
 * the same database through the DAO, polling while idling the main looper so that posted work and
 * toasts land first.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.MainActivity
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** .lstm files opened from another app while the app runs land on template_list, which imports them; export writes .lstm. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class TemplateListTest {
    /**
     * An empty rule: it attaches to whatever MainActivity the scenario launches instead of setting
     * content itself.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val ctx: Application = ApplicationProvider.getApplicationContext()
    /**
     * The same database handle serves setup, the stored() and fieldIds() helpers, and the
     * assertions.
     */
    private val db = AppDatabase.getDatabase(ctx)
    /**
     * Assigned only in setup; open() and the result-faking blocks need it for onActivity.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun signedInWithAUserTemplate() {
        // Both pending URIs are reset before the launch, so every test starts with no file waiting
        // to be handled.
        TemplateHolder.pendingUri.value = null
        FileUriHolder.pendingUri.value = null
        // u1 has no fields and is named 旧模板; later tests check whether this name survives an
        // import.
        val mine = BuiltinTemplate("{}", "u1", "旧模板", "", false, false, emptyList())
        runBlocking(Dispatchers.IO) {
            // Wiped before u1 is saved, so template rows from an earlier test in the same process
            // don't carry over.
            db.clearAllTables()
            TemplateRepository(db.markTemplateDao()).saveTemplate(MarkingViewModel.toTemplateEntity(mine), MarkingViewModel.toFieldEntities(mine), false)
        }
        StandInBackend.baseUrl
        val auth = AuthRepository(db.userDao(), RetrofitClient.apiService, ctx)
        // Setup fails here if the login fails, before any activity is launched.
        assertTrue(runBlocking { auth.login("surveyor", "survey123") }.isSuccess)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // The 菜单 node shows that the map screen is composed; the wait gives up after 10 000 ms.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("菜单").fetchSemanticsNodes().isNotEmpty() }
        // The template list (from Room) is loaded before a file arrives.
        Thread.sleep(300)
        compose.waitForIdle()
    }

    private fun open(name: String, body: String) {
        val file = File(ctx.getExternalFilesDir(null), name).apply { writeText(body) }
        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(file), ctx, MainActivity::class.java)
        // As the system delivers it to the running activity (onNewIntent is protected).
        scenario.onActivity { MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(it, intent) }
        // A null pendingUri means the activity has taken the file, so the dialog or toast is ready
        // to check. FileUriHolder is not waited on.
        compose.waitUntil(10_000) { TemplateHolder.pendingUri.value == null }
        compose.waitForIdle()
    }

    /**
     * Returns null when no row has the id, which the malformed-file test relies on.
     */
    private fun stored(id: String) = runBlocking(Dispatchers.IO) { db.markTemplateDao().getTemplateById(id) }

    /**
     * Builds a one-template file with a single number field (id f1, key depth). Stored field ids
     * follow the template id, not f1: for u1 the field is kept as u1::depth.
     */
    private fun lstm(id: String, name: String) =
        """{"format":"lstm","version":1,"templates":[{"id":"$id","name":"$name","fields":[{"id":"f1","fieldKey":"depth","label":"深度","fieldType":"number"}]}]}"""

    @Test
    fun aFileWhoseKeyExistsAsksFirstAndOverwritesWhenChosen() {
        // u1 is starred before the import so the test can check that an overwrite keeps the star.
        runBlocking(Dispatchers.IO) { db.markTemplateDao().updateTemplateCommon("u1", true) }
        open("mine.lstm", lstm("u1", "新模板"))
        compose.onNodeWithText("覆盖").performClick()
        // The list screen has its own 导入 button, so only the one inside a dialog is matched.
        compose.onNode(hasText("导入") and hasAnyAncestor(isDialog())).performClick()
        // The looper is idled on each poll so the import's posted work runs before the name is
        // read again.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); stored("u1")?.name == "新模板" }
        // Exactly one template named 新模板 means the overwrite replaced u1 rather than adding a row.
        assertEquals(1, runBlocking(Dispatchers.IO) { db.markTemplateDao().getTemplatesWithFieldsSnapshot() }.count { it.template.name == "新模板" })
        assertTrue("the star survives an overwrite", stored("u1")!!.isCommon)
        // 副本 stores a copy and leaves u1 alone: none of its fields is queued as deleted, so it keeps them after a sync.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "导入完成：覆盖 1" }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() } // back on the map: the next file opens the list anew
        compose.waitForIdle()
        // The same id again, so the conflict dialog asks a second time.
        open("again.lstm", lstm("u1", "新模板"))
        compose.onNodeWithText("副本").performClick()
        compose.onNode(hasText("导入") and hasAnyAncestor(isDialog())).performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "导入完成：副本 1" }
        // The sync has to succeed before the field ids are compared.
        assertTrue(runBlocking { SyncManager.getInstance(ctx).syncNow() }.isSuccess)
        assertEquals(listOf("u1::depth"), fieldIds { it == "u1" })
        // The copy gets an id prefixed u1_copy_ and its own single field.
        assertEquals(1, fieldIds { it.startsWith("u1_copy_") }.size)
        // The copy's name is the file's name with （副本） appended, for example 新模板 → 新模板（副本）.
        assertEquals(listOf("新模板（副本）"), runBlocking(Dispatchers.IO) { db.markTemplateDao().getTemplatesWithFieldsSnapshot() }.filter { it.template.id.startsWith("u1_copy_") }.map { it.template.name })
    }

    @Test
    fun aTemplateSkippedInTheConflictDialogIsLeftAsItIs() {
        // u1 is not starred in this test; only its name is checked after 跳过.
        open("skip.lstm", lstm("u1", "新模板"))
        compose.onNodeWithText("跳过").performClick()
        compose.onNode(hasText("导入") and hasAnyAncestor(isDialog())).performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "导入完成：跳过 1" }
        assertEquals("旧模板", stored("u1")?.name)
    }

    @Test
    fun aFileHoldingAProjectTemplatesIdLeavesItAsItIs() {
        // A second template whose id starts with project_, stored the same way as u1.
        val project = BuiltinTemplate("{}", "project_7_a", "项目模板甲", "", false, false, emptyList())
        runBlocking(Dispatchers.IO) { TemplateRepository(db.markTemplateDao()).saveTemplate(MarkingViewModel.toTemplateEntity(project), MarkingViewModel.toFieldEntities(project), false) }
        open("p.lstm", lstm("project_7_a", "改"))
        // The conflict dialog shows once the list has the template from Room; 覆盖 must not reach it either.
        if (compose.onAllNodesWithText("覆盖").fetchSemanticsNodes().isNotEmpty()) {
            compose.onNodeWithText("覆盖").performClick()
            compose.onNode(hasText("导入") and hasAnyAncestor(isDialog())).performClick()
        }
        // Any finishing toast will do, because the counts differ between the two paths.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast()?.startsWith("导入完成") == true }
        assertEquals("项目模板甲", stored("project_7_a")?.name)
    }

    @Test
    fun aFilePickedWithImportOnTheListAsksThereAndLeavesOneList() {
        // Reaches 全部模板 through the drawer, 统计 and 标注模板, then presses the list's 导入, which starts a
        // document picker.
        compose.onAllNodesWithContentDescription("菜单").onFirst().performClick()
        compose.onNodeWithText("统计").performClick()
        compose.onNodeWithText("标注模板").performScrollTo().performClick()
        compose.onNodeWithText("全部模板").performScrollTo().performClick()
        compose.onNodeWithText("导入").performClick()
        // under u1's own name: the overwrite reaches the stand-in, whence the next tests pull it
        val picked = File(ctx.getExternalFilesDir(null), "picked.lstm").apply { writeText(lstm("u1", "旧模板")) }
        scenario.onActivity {
            // The shadow records the picker request; the test checks its action and answers it
            // with RESULT_OK and the file's URI.
            val request = shadowOf(it).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
            shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        }
        compose.waitForIdle()
        // The conflict dialog is showing before the recreate below.
        compose.onNodeWithText("覆盖").assertExists()
        scenario.recreate() // rotated while the conflict dialog shows: it shows again
        compose.waitForIdle()
        compose.onNodeWithText("覆盖").performClick()
        compose.onNode(hasText("导入") and hasAnyAncestor(isDialog())).performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "导入完成：覆盖 1" }
        scenario.recreate() // once imported, a rotation asks no more
        compose.waitForIdle()
        // No 覆盖 node remains after recreate, so the finished import is not offered again.
        assertTrue(compose.onAllNodesWithText("覆盖").fetchSemanticsNodes().isEmpty())
        // the list was not opened a second time: one back leaves it
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        // No 选择模板 node is left after a single back press.
        assertTrue(compose.onAllNodesWithText("选择模板").fetchSemanticsNodes().isEmpty())
    }

    /**
     * Flattens the field ids of every template whose id matches; for example fieldIds { it == "u1"
     * } gives [u1::depth].
     */
    private fun fieldIds(ofTemplate: (String) -> Boolean) =
        runBlocking(Dispatchers.IO) { db.markTemplateDao().getTemplatesWithFieldsSnapshot() }.filter { ofTemplate(it.template.id) }.flatMap { row -> row.fields.map { it.id } }

    @Test
    fun aMalformedFileIsRejectedWithAToast() {
        // A file with an empty templates array is rejected with a toast, and u1 keeps its name.
        open("broken.lstm", "{\"format\":\"lstm\",\"version\":1,\"templates\":[]}")
        assertEquals("文件中没有模板", ShadowToast.getTextOfLatestToast())
        assertEquals("旧模板", stored("u1")?.name)
        // One template with an empty name rejects the file, so u9 is never stored.
        open("noname.lstm", """{"format":"lstm","version":1,"templates":[{"id":"u9","name":"","fields":[]}]}""")
        assertEquals("模板 1 名称无效", ShadowToast.getTextOfLatestToast())
        assertEquals(null, stored("u9"))
    }

    @Test
    fun exportWritesTheCustomTemplatesToTheChosenFileAndSharesThem() {
        // u2 is a new id, so no conflict arises.
        open("other.lstm", lstm("u2", "井盖"))
        // A new id imports at once: no conflict dialog is left open.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "导入完成：新增 1" }
        // The absence of a dialog 导入 shows that no conflict dialog was left behind.
        assertTrue(compose.onAllNodes(hasText("导入") and hasAnyAncestor(isDialog())).fetchSemanticsNodes().isEmpty())
        // 导出全部 starts ACTION_CREATE_DOCUMENT, which is answered below with out.lstm.
        compose.onNodeWithText("导出全部").performClick()
        compose.waitForIdle()
        val target = File(ctx.getExternalFilesDir(null), "out.lstm")
        scenario.onActivity {
            val request = shadowOf(it).nextStartedActivityForResult
            assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
            shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(target)))
        }
        // Polls until the export has written something, then parses it back with the same codec.
        compose.waitUntil(10_000) { target.exists() && target.length() > 0 }
        val ids = LstmTemplateCodec.parse(target.readText()).templates.map { it.id }.toSet()
        // A set, so the order of the exported templates doesn't matter, only that both custom ones
        // are there.
        assertEquals(setOf("u1", "u2"), ids)
        // a chosen template shared: written to the chosen file, then a cache copy goes to the share sheet
        compose.onNodeWithText("选择").performClick()
        // The click is sent as a semantics action on the 井盖 node while selection mode is on.
        compose.onNodeWithText("井盖").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("分享").performClick()
        val shared = File(ctx.getExternalFilesDir(null), "shared.lstm")
        scenario.onActivity {
            val request = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(shared)))
        }
        var chooser: Intent? = null
        // nextStartedActivity is polled from inside onActivity until the share chooser appears.
        compose.waitUntil(10_000) { scenario.onActivity { a -> chooser = shadowOf(a).nextStartedActivity }; chooser != null }
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        // Only the selected template, u2, was written to the shared file.
        assertEquals(listOf("u2"), LstmTemplateCodec.parse(shared.readText()).templates.map { it.id })
    }

    @Test
    fun movingACustomTemplateDownIsStored() {
        val dao = db.markTemplateDao()
        val newer = MarkingViewModel.toTemplateEntity(BuiltinTemplate("{}", "u2", "井盖", "", false, false, emptyList()))
        // u2 is given a createdAt 1000 ms after u1's, so it is the newer of the two.
        runBlocking(Dispatchers.IO) { dao.insertTemplate(newer.copy(createdAt = dao.getTemplateById("u1")!!.createdAt + 1000)) }
        // Newest first: 井盖 heads the custom group until it is moved down.
        moveTheFirstCustomTemplateDown()
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // Passes once the snapshot lists u1 before u2.
            runBlocking(Dispatchers.IO) { dao.getTemplatesWithFieldsSnapshot() }.map { it.template.id } == listOf("u1", "u2")
        }
    }

    /** As a batch import stores them: two templates with the same createdAt still move apart. */
    @Test
    fun movingATemplateStoredInTheSameMillisecondIsStored() {
        val dao = db.markTemplateDao()
        val twin = MarkingViewModel.toTemplateEntity(BuiltinTemplate("{}", "u3", "闸门", "", false, false, emptyList()))
        // u3 gets exactly u1's createdAt, so the two times are equal.
        runBlocking(Dispatchers.IO) { dao.insertTemplate(twin.copy(createdAt = dao.getTemplateById("u1")!!.createdAt)) }
        moveTheFirstCustomTemplateDown()
        // With equal times the list's order need not match the snapshot's: only check that they come apart.
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // The test only requires that the move gave the two templates different times.
            runBlocking(Dispatchers.IO) { dao.getTemplateById("u1")!!.createdAt != dao.getTemplateById("u3")!!.createdAt }
        }
    }

    /** From the map to 全部模板 (drawer, 统计, 标注模板), then 下移 on the first of the two custom templates. */
    private fun moveTheFirstCustomTemplateDown() {
        compose.onAllNodesWithContentDescription("菜单").onFirst().performClick()
        compose.onNodeWithText("统计").performClick()
        compose.onNodeWithText("标注模板").performScrollTo().performClick()
        compose.onNodeWithText("全部模板").performScrollTo().performClick()
        // Two 下移 buttons show that both custom templates are listed before the first one is
        // pressed.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("下移").fetchSemanticsNodes().size == 2 }
        compose.onAllNodesWithText("下移").onFirst().performClick()
    }
}
