package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The template_list and template_editor routes as MapNavGraphLambda registers them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TemplateScreensTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val db = AppDatabase.getDatabase(context).also { runBlocking(Dispatchers.IO) { it.clearAllTables() } }
    private val vm = MarkingViewModel(TemplateRepository(db.markTemplateDao())).also { SyncChangeHelper.init(context) }
    private lateinit var nav: NavHostController

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
    }

    private fun show(start: String) {
        waitFor { vm.templates.size >= 16 }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            nav = rememberNavController()
            NavHost(nav, "map") {
                composable("map") {}
                composable("template_list?entry={entry}", listOf(navArgument("entry") { nullable = true })) { entry ->
                    TemplateListRoute(vm, nav).invoke(this, entry, currentComposer, 0)
                }
                composable("template_editor?templateId={templateId}", listOf(navArgument("templateId") { nullable = true })) { entry ->
                    TemplateScreenContent(vm, nav).invoke(this, entry, currentComposer, 0)
                }
            }
        }
        compose.runOnIdle { nav.navigate(start) }
        compose.waitForIdle()
    }

    @Test
    fun pickingATemplateSelectsItAndGoesBack() {
        show("template_list?entry=mark")
        val template = vm.templates.first { it.fields.isNotEmpty() }
        compose.onAllNodesWithText(template.name)[0].performClick()
        compose.waitForIdle()
        assertEquals(template.id, vm.getSelectedTemplateId())
        assertEquals(template.fields, vm.fieldList.value)
        assertEquals("map", nav.currentDestination?.route)
    }

    @Test
    fun theEditorSavesANewTemplateWithAField() {
        show("template_editor?templateId=")
        compose.onNodeWithText("添加模板").assertExists()
        compose.onNodeWithText("模板名称").performTextInput("井盖")
        compose.onNodeWithText("添加字段").performClick()
        compose.onNodeWithText("字段名称").performTextInput("深度")
        compose.onNodeWithText("数字").performClick()
        compose.onNodeWithText("必填").performClick()
        compose.onNodeWithText("确定").performClick()
        compose.onNodeWithText("深度（数字） *").assertExists()
        compose.onNodeWithText("保存").performClick()
        waitFor { vm.templates.any { it.name == "井盖" && it.fields.isNotEmpty() } }
        val saved = vm.templates.first { it.name == "井盖" && it.fields.isNotEmpty() }
        assertEquals(listOf("深度" to FieldType.NUMBER), saved.fields.map { it.label to it.type })
        assertEquals(true, saved.fields.single().required)
        assertEquals("map", nav.currentDestination?.route)
    }

    @Test
    fun theListDeletesAUserTemplateButOffersNoDeleteForProjectTemplates() {
        val user = BuiltinTemplate("{}", "u1", "我的模板", "", false, false, emptyList())
        val project = BuiltinTemplate("{}", "project_7_a", "项目模板", "", false, false, emptyList())
        runBlocking {
            SaveTemplateTask(vm, user, null, 24).invoke(this)
            vm.repository.saveTemplate(MarkingViewModel.toTemplateEntity(project), MarkingViewModel.toFieldEntities(project), false)
        }
        waitFor { vm.templates.size == 18 }
        show("template_list?entry=mark")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("项目模板"))
        compose.onNodeWithText("我的模板").assertExists()
        compose.onAllNodesWithText("删除").assertCountEquals(1)
        compose.onNodeWithText("删除").performClick()
        waitFor { vm.templates.none { it.id == "u1" } }
        // The list reloads after the delete; the project template is still there once it has.
        waitFor { vm.templates.any { it.id == "project_7_a" } }
    }
}
