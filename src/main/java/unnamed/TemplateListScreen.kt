package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The template list: common templates first (MarkingViewModel.templates, live from Room). A tap
 * picks the template, the star sets the common flag, user templates can be edited and deleted.
 * (The decompiled forms of these actions, UiCallbackLambda 0, TemplateUpdateTask and ActionRunner 3,
 * share their classes with map and camera lambdas and stay excluded; their logic is kept here.)
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TemplateListScreen(modifier: Modifier, viewModel: MarkingViewModel, entry: String, navController: NavHostController) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text("选择模板") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                },
                actions = { TextButton(onClick = { navController.navigate("template_editor?templateId=") }) { Text("添加") } },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.padding(padding).padding(horizontal = 16.dp)) {
            items(viewModel.templates, key = { it.id }) { template ->
                Row(
                    Modifier.fillMaxWidth().clickable { pickTemplate(entry, viewModel, navController, template.id) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TextButton(onClick = {
                        viewModel.viewModelScope.launch { viewModel.repository.dao.updateTemplateCommon(template.id, !template.isCommon) }
                    }) { Text(if (template.isCommon) "★" else "☆") }
                    Column(Modifier.weight(1f).padding(vertical = 8.dp)) {
                        val picked = if (template.id == viewModel.getSelectedTemplateId()) "（已选）" else ""
                        Text(template.name + picked, style = MaterialTheme.typography.titleMedium)
                        if (template.description.isNotEmpty()) Text(template.description, style = MaterialTheme.typography.bodySmall)
                    }
                    if (!template.skip) {
                        TextButton(onClick = { navController.navigate("template_editor?templateId=" + template.id) }) { Text("编辑") }
                        TextButton(onClick = { deleteTemplate(viewModel, template.id) }) { Text("删除") }
                    }
                }
            }
        }
    }
}

/**
 * Selects [id] and pops. From a task reply a changed template keeps the values of fields equal in
 * name, type, required flag and options, and flags the entry below with task_reply_template_changed.
 */
fun pickTemplate(entry: String, viewModel: MarkingViewModel, navController: NavController, id: String) {
    if (entry != "task_reply") {
        viewModel.selectTemplate(id)
    } else if (id != viewModel.getSelectedTemplateId()) {
        val previousFields = viewModel.getSelectedTemplate()?.fields.orEmpty()
        val previousValues = viewModel.fieldValues.toMap()
        viewModel.selectTemplate(id)
        for (next in viewModel.getSelectedTemplate()?.fields.orEmpty()) {
            val prev = previousFields.firstOrNull { it.name == next.name } ?: continue
            if (prev.type == next.type && prev.required == next.required && prev.options == next.options) {
                viewModel.updateFieldValue(next.name, previousValues[prev.name] ?: continue)
            }
        }
        val entries = navController.currentBackStack.value.reversed().drop(1)
        entries.firstOrNull { it.destination !is NavGraph }?.savedStateHandle?.set("task_reply_template_changed", true)
    }
    navController.popBackStack()
}

/** Deletes a user template (project templates are refused) and clears it if it was selected. */
fun deleteTemplate(viewModel: MarkingViewModel, templateId: String) {
    if (templateId.startsWith("project_")) return
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        viewModel.repository.deleteTemplate(templateId)
        viewModel.loadMyTemplates()
        viewModel.loadAvailableTemplates()
    }
    if (viewModel.selectedTemplateId == templateId) {
        viewModel.setSelectedTemplateId(null)
        viewModel.fieldValues.clear()
        viewModel.fieldList.value = emptyList()
    }
}
