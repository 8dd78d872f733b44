package unnamed

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.caldatia.ls_map_android.MainActivity
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** template_list and template_editor from the program's start (drawer → 统计 → 标注模板 → 全部模板). */
// Robolectric's default-sized screen: on a taller one a dialog with a text field never settles.
@Config(qualifiers = "w320dp-h470dp")
@RunWith(RobolectricTestRunner::class)
class TemplateScreensTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val ctx: Application = ApplicationProvider.getApplicationContext()
    private val db = AppDatabase.getDatabase(ctx)
    private val dao get() = db.markTemplateDao()
    private lateinit var scenario: ActivityScenario<MainActivity>
    private var restored: ActivityController<MainActivity>? = null

    /**
     * Signed in on a first start (J16: the built-in templates are seeded), a user template and a
     * project template are stored (the list follows Room) and the template list is open.
     */
    @Before
    fun openTheList() {
        runBlocking(Dispatchers.IO) { db.clearAllTables() }
        StandInBackend.baseUrl
        assertTrue(runBlocking { AuthRepository(db.userDao(), RetrofitClient.apiService, ctx).login("inspector", "inspect123") }.isSuccess)
        // The login's pull brings the templates that earlier tests sent to the stand-in: they go before the start, which
        // then finds the table empty, as on a first start.
        runBlocking(Dispatchers.IO) { SyncManager.getInstance(ctx).syncNow(); dao.getTemplatesWithFieldsSnapshot().forEach { dao.deleteTemplateById(it.template.id) } }
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("菜单").fetchSemanticsNodes().isNotEmpty() }
        settle { snapshot().count { it.template.builtIn } == 16 }
        val user = BuiltinTemplate("{}", "u1", "我的模板", "", false, false, emptyList())
        val project = BuiltinTemplate("{}", "project_7_a", "项目模板甲", "", false, false, emptyList())
        runBlocking(Dispatchers.IO) {
            for (t in listOf(user, project)) TemplateRepository(dao).saveTemplate(MarkingViewModel.toTemplateEntity(t), MarkingViewModel.toFieldEntities(t), false)
        }
        compose.onAllNodesWithContentDescription("菜单").onFirst().performClick()
        compose.onNodeWithText("统计").performClick()
        compose.onNodeWithText("标注模板").performScrollTo().performClick()
        compose.onNodeWithText("全部模板").performScrollTo().performClick()
        // The list follows Room: the two templates stored after the start are listed.
        settle { runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("我的模板")) }.isSuccess }
    }

    @After
    fun close() {
        restored?.pause()?.stop()?.destroy() ?: scenario.close()
        AuthTokenManager.clearSession()
    }

    private fun settle(check: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); check() }
    private fun snapshot() = runBlocking(Dispatchers.IO) { dao.getTemplatesWithFieldsSnapshot() }
    /** 自定义模板's header (its name and count) counts none: 我的模板 is listed among the common ones. */
    private fun listedAsCommon() = compose.onAllNodesWithText("自定义模板0").fetchSemanticsNodes().isNotEmpty()

    /** 添加 a template [name] with one field [label] of [type] (its own steps in [typeSteps]), 保存, and its stored field. */
    private fun newTemplateWithOneField(name: String, label: String, type: String, typeSteps: () -> Unit) = run {
        compose.onNodeWithText("添加").performClick()
        compose.onNodeWithText("模板名称").performTextInput(name)
        compose.onNodeWithText("添加字段").performClick()
        compose.onNodeWithText("字段名称").performTextInput(label)
        compose.onNodeWithText(type).performClick()
        typeSteps()
        compose.onNodeWithText("确定").performClick()
        compose.onNodeWithText("保存").performClick()
        settle { snapshot().any { it.template.name == name && it.fields.isNotEmpty() } }
        snapshot().first { it.template.name == name }.fields.single()
    }

    /** J13, J4: a new template with a required number field, saved from the editor. */
    @Test
    fun theEditorSavesANewTemplateWithAField() {
        compose.onNodeWithText("添加").performClick()
        compose.onNodeWithText("添加模板").assertExists()
        // The title row's back arrow leads to the list again.
        compose.onNodeWithContentDescription("返回").performClick()
        settle { runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("我的模板")) }.isSuccess }
        compose.onNodeWithText("添加").performClick()
        compose.onNodeWithText("模板名称").performTextInput("井盖")
        compose.onNodeWithText("模板描述").performTextInput("井盖检查")
        compose.onNodeWithText("添加字段").performClick()
        compose.onNodeWithText("字段名称").performTextInput("深度")
        compose.onNodeWithText("数字").performClick()
        compose.onNodeWithText("必填").performClick()
        compose.onNodeWithText("确定").performClick()
        compose.onNodeWithText("深度（数字） *").assertExists()
        compose.onNodeWithText("保存").performClick()
        settle { snapshot().any { it.template.name == "井盖" && it.fields.isNotEmpty() } }
        val field = snapshot().first { it.template.name == "井盖" }.fields.single()
        assertEquals(FieldType.NUMBER.name, field.type)
        assertTrue(field.configJson, field.configJson.contains("\"required\":true"))
        assertEquals("井盖检查", snapshot().first { it.template.name == "井盖" }.template.description)
    }

    /** A 单选 field keeps the options typed for it. */
    @Test
    fun theEditorStoresTheOptionsOfASelectField() {
        val field = newTemplateWithOneField("闸门", "状况", "单选") { compose.onNodeWithText("选项（逗号分隔）").performTextInput("良好，损坏") }
        assertEquals("[\"良好\",\"损坏\"]", field.optionsJson)
    }

    /** A field opened and confirmed in the editor keeps its key (the values stored under it), and a starred template its star. */
    @Test
    fun editingAFieldOfAStarredTemplateKeepsTheFieldsKeyAndTheStar() {
        val t = BuiltinTemplate("{}", "u5", "巡查表", "", false, false, listOf(TemplateField(fieldKey = "depth", label = "深度", type = FieldType.NUMBER)))
        runBlocking(Dispatchers.IO) {
            TemplateRepository(dao).saveTemplate(MarkingViewModel.toTemplateEntity(t), MarkingViewModel.toFieldEntities(t), false)
            dao.updateTemplateCommon("u5", true)
        }
        settle { runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("巡查表")) }.isSuccess }
        compose.onNodeWithText("巡查表").performSemanticsAction(SemanticsActions.OnLongClick)
        settle { compose.onAllNodesWithText("深度（数字）").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("深度（数字）").performClick()
        compose.onNodeWithText("确定").performClick()
        compose.onNodeWithText("保存").performClick()
        // The save writes u5's sync record last (it was stored without one).
        settle { runBlocking(Dispatchers.IO) { db.syncEntityMetaDao().findByUuid("template", "u5") } != null }
        assertEquals(listOf("u5::depth"), snapshot().single { it.template.id == "u5" }.fields.map { it.id })
        assertTrue(snapshot().single { it.template.id == "u5" }.template.isCommon)
    }

    /** A sensor field keeps the sensor picked under 子类型 (the 传感器选择 dialog). */
    @Test
    fun theEditorStoresTheSensorOfASensorField() {
        val field = newTemplateWithOneField("气象", "高程", "传感器") {
            compose.onNodeWithText("请选择").performClick()
            compose.onNodeWithText("气压").performClick()
        }
        assertEquals(ActionType.PRESSURE.name, field.sensorType)
    }

    /** J14: a user template is deleted; a project template offers no delete. */
    @Test
    fun theListDeletesAUserTemplateButOffersNoDeleteForProjectTemplates() {
        fun deleteOf(name: String) = compose.onAllNodes(hasText("删除") and hasParent(hasText(name)))
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("项目模板甲"))
        deleteOf("项目模板甲").assertCountEquals(0)
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("我的模板"))
        deleteOf("我的模板").onFirst().performClick()
        settle { snapshot().none { it.template.id == "u1" } }
        assertTrue(snapshot().any { it.template.id == "project_7_a" })
        // The delete is queued for the server too (u1 was stored without a sync record, so nothing else writes its meta row).
        settle { runBlocking(Dispatchers.IO) { db.syncEntityMetaDao().findByUuid("template", "u1") } != null }
    }

    /** The order set by 上移 holds when the lower template is edited and saved (a save keeps its createdAt). */
    @Test
    fun aTemplateSavedFromTheEditorKeepsItsPlace() {
        runBlocking(Dispatchers.IO) {
            val newer = MarkingViewModel.toTemplateEntity(BuiltinTemplate("{}", "u2", "井盖", "", false, false, emptyList()))
            dao.insertTemplate(newer.copy(createdAt = dao.getTemplateById("u1")!!.createdAt + 1000))
        }
        fun order() = snapshot().map { it.template.id }.filter { it == "u1" || it == "u2" }
        settle { runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("井盖")) }.isSuccess }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("我的模板"))
        compose.onNode(hasText("上移") and hasParent(hasText("我的模板"))).performClick()
        settle { order() == listOf("u1", "u2") }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("井盖"))
        compose.onNodeWithText("井盖").performSemanticsAction(SemanticsActions.OnLongClick)
        compose.onNode(hasSetTextAction() and hasText("井盖")).performTextInput("二")
        compose.onNodeWithText("保存").performClick()
        settle { snapshot().single { it.template.id == "u2" }.template.name != "井盖" }
        assertEquals(listOf("u1", "u2"), order())
    }

    /** Android kills the app behind the open editor and restores it: the new view model's list fills from Room after the editor is back, which still edits 我的模板. */
    @Test
    fun theEditorRestoredAfterAProcessKillStillEditsItsTemplate() {
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("我的模板"))
        compose.onNodeWithText("我的模板").performSemanticsAction(SemanticsActions.OnLongClick)
        compose.onNodeWithText("模板修改").assertExists()
        val state = Bundle()
        scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(it, state) }
        scenario.close()
        restored = Robolectric.buildActivity(MainActivity::class.java).setup(state)
        settle { compose.onAllNodes(hasSetTextAction() and hasText("我的模板")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("模板修改").assertExists()
    }

    /** J15: the star stores a template as common. */
    @Test
    fun theStarStoresATemplateAsCommon() {
        // The star is the one button without a text (删除, 上移 and 下移 have theirs) in 我的模板's row.
        val star = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and !hasText("", substring = true) and hasParent(hasText("我的模板"))
        compose.onNode(star).performClick()
        // the list follows Room: the row moves up among the common ones before the star is read again
        settle { snapshot().single { it.template.id == "u1" }.template.isCommon && listedAsCommon() }
        // and a second tap (the star's click action) takes it off
        compose.onNode(star).performSemanticsAction(SemanticsActions.OnClick)
        settle { !snapshot().single { it.template.id == "u1" }.template.isCommon }
    }
}
