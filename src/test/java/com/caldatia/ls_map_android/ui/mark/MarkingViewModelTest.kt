/*
 * Tests MarkingViewModel with its TemplateRepository over the app's Room database. It covers the
 * seeding of 16 built-in templates, saving, deleting and starring templates, field defaults on
 * selection, lstm import, export and parse errors, and the colour and photo callbacks. setUp
 * empties every table, initialises SyncChangeHelper and waits for the seeded list, so each test
 * starts from the 16 built-ins and an empty sync queue. Tests change data through the view model
 * or the DAO, then poll with waitFor, which runs main-looper tasks until the view model's template
 * list shows the change.
 */
package com.caldatia.ls_map_android.ui.mark

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.data.local.AppDatabase
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ApplyMode
import unnamed.BuiltinTemplate
import unnamed.DateValue
import unnamed.FieldType
import unnamed.LstmPackage
import unnamed.LstmTemplateCodec
import unnamed.MarkingCallback
import unnamed.MultiValues
import unnamed.NumberValue
import unnamed.SaveTemplateTask
import unnamed.SyncChangeHelper
import unnamed.TemplateField
import unnamed.TemplateRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MarkingViewModelTest {
    private lateinit var db: AppDatabase
    private lateinit var vm: MarkingViewModel

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        db = AppDatabase.getDatabase(context)
        // The database comes from AppDatabase.getDatabase, so it is emptied first; otherwise
        // templates and sync records from earlier tests would be counted. Room does not allow
        // clearAllTables on the main thread, so it runs on the IO dispatcher.
        runBlocking(kotlinx.coroutines.Dispatchers.IO) { db.clearAllTables() }
        // Initialised before the view model is built, since the tests read the sync queue back.
        SyncChangeHelper.init(context)
        vm = MarkingViewModel(TemplateRepository(db.markTemplateDao()))
        waitFor { vm.templates.size == 16 }
    }

    /**
     * Polls the condition, running pending main-looper tasks and sleeping 5 ms between tries.
     * check throws IllegalStateException "timed out" once 10 seconds have passed.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
    }

    /**
     * Keeps the pending sync records of one entity type, for example "template" or
     * "template_field".
     */
    private fun queued(type: String) = runBlocking { db.syncQueueDao().getAllPending() }.filter { it.entityType == type }

    /**
     * One required number field with no default, one date with a default, and one multi-choice
     * field with options 好 and 坏 whose default is 好.
     */
    private val wellFields = listOf(
        TemplateField("{\"required\":true}", "JS", "井深", FieldType.NUMBER),
        TemplateField("{\"defaultValue\":\"2024-01-02\"}", "RQ", "日期", FieldType.DATE),
        TemplateField("{\"defaultValue\":\"好\"}", "ZT", "状态", FieldType.MULTI, listOf("好", "坏")),
    )

    /**
     * Runs the save task to completion on runBlocking's own scope, so the row is written before
     * the next line.
     */
    private fun save(template: BuiltinTemplate) = runBlocking { SaveTemplateTask(vm, template, null, 24).invoke(this) }

    private fun lstm(vararg templates: String) =
        """{"format":"lstm","version":1,"templates":[${templates.joinToString(",")}]}"""

    /**
     * Builds one template with a single required number field whose key is JS and whose field id
     * is the template id plus "-f".
     */
    private fun tpl(id: String, name: String, label: String = "井深") =
        """{"id":"$id","name":"$name","fields":[{"id":"$id-f","fieldKey":"JS","label":"$label","fieldType":"number","required":true}]}"""

    @Test
    fun builtInTemplatesAreSeededOnceWithoutSyncAndTheListFollowsRoom() {
        // (2..17) formatted with %02d gives builtin_template_02 through builtin_template_17, which
        // is 16 ids.
        assertEquals((2..17).map { "builtin_template_%02d".format(it) }.toSet(), vm.templates.map { it.id }.toSet())
        assertTrue(vm.templates.all { it.isBuiltin })
        // Seeding writes no sync record, unlike the saves below.
        assertTrue(queued("template").isEmpty())
        save(BuiltinTemplate("{}", "t1", "井", "调查", false, false, wellFields))
        // The list picks up t1 without being reloaded, because it follows Room.
        waitFor { vm.templates.any { it.id == "t1" } }
    }

    @Test
    fun templateEditorSaveGoesThroughTheRepositoryAndIsQueuedForSync() {
        save(BuiltinTemplate("{}", "t1", "井", "调查", false, false, wellFields))
        // A second save under the same id replaces the name and keeps only the first field.
        save(BuiltinTemplate("{}", "t1", "水井", "调查", false, false, wellFields.take(1)))
        val row = runBlocking { db.markTemplateDao().getTemplatesWithFieldsSnapshot() }.single { it.template.id == "t1" }
        assertEquals("水井", row.template.name)
        assertEquals(listOf("JS"), row.fields.map { it.name })
        // The set collapses any repeated records, so this only proves that t1 is the sole template
        // uuid queued.
        assertEquals(setOf("t1"), queued("template").map { it.uuid }.toSet())
        waitFor { vm.templates.firstOrNull { it.id == "t1" }?.fields?.map { it.label } == listOf("井深") }
        assertTrue(vm.templates.first { it.id == "t1" }.fields.single().required)
    }

    @Test
    fun deletingATemplateIsQueuedAndProjectTemplatesAreRefused() {
        save(BuiltinTemplate("{}", "t1", "井", "调查", false, false, wellFields))
        // Deleting through the repository both removes the row and queues a record whose deleted
        // flag is set.
        runBlocking { vm.repository.deleteTemplate("t1") }
        assertEquals(null, runBlocking { db.markTemplateDao().getTemplateById("t1") })
        assertTrue(queued("template").last().deleted)
        // runCatching wraps runBlocking so the repository's exception becomes a failed Result and
        // its message can be compared.
        val refused = runCatching { runBlocking { vm.repository.deleteTemplate("project_7_a") } }
        assertEquals("项目模板请在管理后台删除", refused.exceptionOrNull()?.message)
    }

    @Test
    fun starredTemplateComesFirst() {
        // builtin_template_09 starts unstarred, so the star below is what moves it.
        assertFalse(vm.templates.first { it.id == "builtin_template_09" }.isCommon)
        runBlocking { db.markTemplateDao().updateTemplateCommon("builtin_template_09", true) }
        waitFor { vm.templates.first { it.id == "builtin_template_09" }.isCommon }
        // takeWhile keeps the starred templates at the head of the list, so 09 must be among them.
        assertTrue(vm.templates.takeWhile { it.isCommon }.any { it.id == "builtin_template_09" })
        // The next start must not seed the built-ins again, which would drop the star.
        val again = MarkingViewModel(TemplateRepository(db.markTemplateDao()))
        // Its start-up work is done when only the template list's collector is left running.
        waitFor { again.viewModelScope.coroutineContext.job.children.count() == 1 }
        assertTrue(runBlocking { db.markTemplateDao().getTemplateById("builtin_template_09") }!!.isCommon)
    }

    @Test
    fun selectingATemplateGivesItsFieldsTheirDefaults() {
        save(BuiltinTemplate("{}", "t1", "井", "调查", false, false, wellFields))
        waitFor { vm.templates.any { it.id == "t1" && it.fields.size == 3 } }
        // This value is set before the selection and must not survive it.
        vm.updateFieldValue("JS", NumberValue("1"))
        vm.selectTemplate("t1")
        assertEquals(wellFields, vm.fieldList.value)
        // After selection only fields with a default get a value, so JS is absent even though 1
        // was typed for it. The multi default 好 becomes a one-element MultiValues set.
        assertEquals(mapOf("RQ" to DateValue("2024-01-02"), "ZT" to MultiValues(setOf("好"))), vm.fieldValues.toMap())
    }

    @Test
    fun lstmKeyConflictIsSkippedCopiedOrOverwrittenAsChosen() {
        save(BuiltinTemplate("{}", "a", "旧", "", false, true, wellFields))
        val pkg = LstmTemplateCodec.parse(lstm(tpl("a", "新"), tpl("b", "乙")))
        // a is skipped and b, which is new, is added, giving added 1, overwritten 0, copied 0,
        // skipped 1.
        val first = runBlocking { MarkingViewModel.importTemplates(vm, pkg, mapOf("a" to ApplyMode.SKIP)) }
        assertEquals(listOf(1, 0, 0, 1), with(first) { listOf(added, overwritten, copied, skipped) })
        // a is copied into a new template and b, now present, is skipped.
        val copied = runBlocking { MarkingViewModel.importTemplates(vm, pkg, mapOf("a" to ApplyMode.COPY, "b" to ApplyMode.SKIP)) }
        assertEquals(1, copied.copied)
        // a has no mode in the map and is counted as overwritten.
        val overwritten = runBlocking { MarkingViewModel.importTemplates(vm, pkg, mapOf("b" to ApplyMode.SKIP)) }
        assertEquals(1, overwritten.overwritten)
        // the fields the file drops (日期, 状态) are deleted on the server too
        assertEquals(setOf("a::RQ", "a::ZT"), queued("template_field").filter { it.deleted }.map { it.uuid }.toSet())
        val a = runBlocking { db.markTemplateDao().getTemplateById("a") }!!
        assertEquals("新", a.name)
        assertTrue("the star survives an overwrite", a.isCommon)
        // The 16 built-ins plus a, b and the copy of a give 19 rows, 3 beyond the built-ins.
        assertEquals(3, runBlocking { db.markTemplateDao().countTemplates() } - 16)
    }

    @Test
    fun malformedLstmFileIsRejected() {
        // Each malformed text is paired with the exact message parse must throw: bad JSON, another
        // format, no templates, a built-in id, an id repeated in the file, or version 2.
        for ((text, message) in listOf(
            "{not json" to "不是有效的 JSON",
            """{"format":"kml","version":1}""" to "不是 lstm 模板文件",
            lstm() to "文件中没有模板",
            lstm(tpl("builtin_template_02", "x")) to "内置模板不可导入",
            lstm(tpl("a", "x"), tpl("a", "y")) to "文件内模板 id 重复：a",
            """{"format":"lstm","version":2,"templates":[${tpl("a", "x")}]}""" to "不支持的 lstm 版本：2",
        )) {
            // exceptionOrNull is null when parse succeeds, so a text that wrongly parses fails
            // this assertion.
            assertEquals(message, runCatching { LstmTemplateCodec.parse(text) }.exceptionOrNull()?.message)
        }
    }

    @Test
    fun lstmFieldWithAnEmptyRequiredAttributeIsRejected() {
        // A label of a single space counts as missing, and the message numbers fields from 1.
        val error = runCatching { LstmTemplateCodec.parse(lstm(tpl("a", "x", label = " "))) }.exceptionOrNull()
        assertEquals("字段 1 缺少 id/fieldKey/label", error?.message)
    }

    @Test
    fun exportWritesTheChosenCustomTemplatesAsLstm() {
        save(BuiltinTemplate("{}", "t1", "井", "调查", false, false, wellFields))
        save(BuiltinTemplate("{}", "t2", "闸", "", false, false, emptyList()))
        // 16 built-ins plus t1 and t2 make 18.
        waitFor { vm.templates.size == 18 }
        // Exporting only t1 and parsing it back checks the round trip of keys, types, the required
        // flag and options.
        val pkg: LstmPackage = LstmTemplateCodec.parse(vm.exportTemplates(listOf("t1")))
        val back = LstmTemplateCodec.toBuiltinTemplate(pkg.templates.single())
        assertEquals(listOf("JS", "RQ", "ZT"), back.fields.map { it.fieldKey })
        assertEquals(wellFields.map { it.type }, back.fields.map { it.type })
        assertTrue(back.fields[0].required)
        assertEquals(listOf("好", "坏"), back.fields[2].options)
        // null exports every custom template, here t1 and t2, and none of the 16 built-ins.
        assertEquals(2, LstmTemplateCodec.parse(vm.exportTemplates(null)).templates.size)
        assertEquals("井.lstm", LstmTemplateCodec.fileNameFor(listOf(vm.templates.first { it.id == "t1" })))
    }

    @Test
    fun projectTemplatesAreImportedWithoutASyncRecord() {
        val pkg = LstmTemplateCodec.parse(lstm(tpl("project_7_a", "项目模板")))
        // The project flag imports the project_ template as added, with no sync record.
        val result = runBlocking { MarkingViewModel.importTemplates(vm, pkg, mapOf("project_7_a" to ApplyMode.OVERWRITE), project = true) }
        assertEquals(1, result.added)
        assertEquals("项目模板", runBlocking { db.markTemplateDao().getTemplateById("project_7_a") }?.name)
        assertTrue(queued("template").isEmpty())
    }

    @Test
    fun aColourIsNormalisedOrRefusedAndTheLatestComesFirstAmongTheRecentOnes() {
        MarkingCallback(vm, 7).invoke("#00ff00")
        MarkingCallback(vm, 11).invoke("not a colour")
        MarkingCallback(vm, 11).invoke("123")
        // The assertions show that "#00ff00" becomes "#FF00FF00" and "123" becomes "#FF112233":
        // the value is upper-cased, a missing alpha becomes FF, and each digit of the short form
        // is doubled. "not a colour" leaves no trace.
        assertEquals("#FF112233", vm.polygonFillColorHex.value)
        // The latest accepted colour is first.
        assertEquals(listOf("#FF112233", "#FF00FF00"), vm.recentColors.toList())
        MarkingCallback(vm, 2).invoke(5f)
        assertEquals(5f, vm.getStrokeWidthDp())
        assertTrue(vm.buildFeatureJson().contains("\"strokeWidthDp\":5"))
        // A colour given with its own alpha of 80 is kept as given.
        MarkingCallback(vm, 11).invoke("#80112233")
        assertEquals("#80112233", vm.polygonFillColorHex.value)
        // 12 distinct colours are added, but the recent list holds at most 10.
        repeat(12) { vm.addRecentColor("#FF0000%02X".format(it)) }
        assertEquals(10, vm.recentColors.size)
    }

    @Test
    fun galleryPickAddsAnAttachmentOnce() {
        val uri = Uri.parse("content://media/external/images/1")
        MarkingCallback(vm, 12).invoke(uri)
        // The same uri through the second callback leaves one entry, not two.
        MarkingCallback(vm, 13).invoke(uri)
        assertEquals(listOf(uri), vm.photoUris.toList())
        assertFalse(vm.serializePhotoUris().isEmpty())
        // Added to the one photo already held, 100 more uris stop at 99 attachments.
        repeat(100) { MarkingCallback(vm, 12).invoke(Uri.parse("content://media/external/images/${it + 2}")) }
        assertEquals(99, vm.photoUris.size)
    }
}
