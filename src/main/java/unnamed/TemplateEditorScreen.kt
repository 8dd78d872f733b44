/*
 * Edits a template's name, description and field list in local Compose state, which the bottom bar
 * saves together with the view model. The template is looked up in viewModel.templates by
 * templateId. An id that no template has leaves it null, and that starts an empty new template.
 * Name, description and a copy of the field list are rebuilt whenever the looked-up template
 * changes, so they fill in once the list loads. FieldEditDialog edits one field at a time: editing
 * shows it, and editingField holds the field being edited, or null to add one.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import org.json.JSONObject
import java.util.UUID

/**
 * The template editor of route template_editor?templateId= (TemplateScreenContent): name,
 * description and the field list of a new template (blank id) or of the one with [templateId].
 * Saving goes through SaveTemplateTask (repository + sync).
 */
@Composable
fun TemplateEditorScreen(modifier: Modifier, viewModel: MarkingViewModel, templateId: String?, onBack: () -> Unit) {
    // Keyed also on its presence: restored after a process kill, the list fills from Room after the first look.
    val template = remember(templateId, viewModel.templates.any { it.id == templateId }) { viewModel.templates.firstOrNull { it.id == templateId } }
    // Held as Any? and cast back to String by the text field below. It is re-created from the
    // template when that changes, which discards text typed before the template resolved.
    val name = remember(template) { mutableStateOf<Any?>(template?.name ?: "") }
    val description = remember(template) { mutableStateOf<Any?>(template?.description ?: "") }
    // A state-list copy of the template's fields, so adding, editing or removing rows here touches
    // nothing until the bottom bar saves.
    val fields = remember(template) { mutableStateListOf<TemplateField>().apply { addAll(template?.fields.orEmpty()) } }
    // editing opens the dialog, and editingField tells an add (null) from an edit; neither is
    // keyed on the template, so both survive its reload.
    val editing = remember { mutableStateOf(false) }
    val editingField = remember { mutableStateOf<TemplateField?>(null) }
    Scaffold(
        modifier = modifier,
        // The code's title row (TemplateTitleLambda): the back arrow, then 模板修改 or 添加模板.
        topBar = { TemplateTitleLambda(template != null, NodeFactory { onBack() }).invoke(currentComposer, 0) },
        // The code's bottom bar (TemplateEditorContent): 保存 runs DeferredActionRunner case 10.
        bottomBar = { TemplateEditorContent(onBack, template, name, description, fields, viewModel).invoke(currentComposer, 0) },
    ) { padding ->
        LazyColumn(Modifier.padding(padding).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item {
                OutlinedTextField(name.value as String, { name.value = it }, Modifier.fillMaxWidth(), label = { Text("模板名称") })
            }
            item {
                OutlinedTextField(description.value as String, { description.value = it }, Modifier.fillMaxWidth(), label = { Text("模板描述") })
            }
            // Rows are built by index over the state list, so a removal or an append recomposes
            // the list.
            items(fields.size) { index ->
                val field = fields[index]
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        field.label + "（" + field.type.label + "）" + if (field.required) " *" else "",
                        Modifier.weight(1f).clickable { editingField.value = field; editing.value = true },
                    )
                    // Removes the first field equal to this one; as a data class, equality
                    // compares every constructor property.
                    TextButton(onClick = { fields.remove(field) }) { Text("删除") }
                }
            }
            item {
                TextButton(onClick = { editingField.value = null; editing.value = true }) { Text("添加字段") }
            }
        }
    }
    if (editing.value) {
        FieldEditDialog(editingField.value, { editing.value = false }) { updated ->
            // An edited field replaces the one with its original key; a new one is appended.
            val index = editingField.value?.let { old -> fields.indexOfFirst { it.name == old.name } } ?: -1
            // An edit whose original key is no longer found (index -1 with a non-null
            // editingField) changes nothing; either way the dialog closes.
            if (index >= 0) fields[index] = updated else if (editingField.value == null) fields.add(updated)
            editing.value = false
        }
    }
}

/** Adds or edits one field: label, type, required flag and, for single/multi select, options. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FieldEditDialog(field: TemplateField?, onDismiss: () -> Unit, onSave: (TemplateField) -> Unit) {
    // All inputs are keyed on field, so opening the dialog for another field reseeds them; a new
    // field starts as TEXT, with an empty label and not required.
    val label = remember(field) { mutableStateOf(field?.label ?: "") }
    val type = remember(field) { mutableStateOf(field?.type ?: FieldType.TEXT) }
    val required = remember(field) { mutableStateOf(field?.required ?: false) }
    // Options are shown joined by a full-width comma, and saving splits on both comma forms, so
    // either one can be typed.
    val options = remember(field) { mutableStateOf(field?.options.orEmpty().joinToString("，")) }
    val sensor = remember(field) { mutableStateOf(field?.sensorType) }
    val picking = remember { mutableStateOf(false) }
    // On confirm, the field's config JSON is reused with only required overwritten, so keys such
    // as defaultValue survive. The key is kept, or a random UUID is made for a new field. The
    // label is trimmed, and sensorType is kept only for SENSOR. Example: options "a, b，，c" save as
    // [a, b, c].
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(if (field != null) "编辑字段" else "添加字段") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(label.value, { label.value = it }, Modifier.fillMaxWidth(), label = { Text("字段名称") })
                FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    FieldType.entries.forEach { t ->
                        FilterChip(type.value == t, { type.value = t }, { Text(t.label) })
                    }
                }
                // The options box appears only for LIST and MULTI. Its text stays in state when
                // the type changes, and it is parsed on save whatever the type.
                if (type.value == FieldType.LIST || type.value == FieldType.MULTI) {
                    OutlinedTextField(options.value, { options.value = it }, Modifier.fillMaxWidth(), label = { Text("选项（逗号分隔）") })
                }
                // FieldEditContent's sub-type row: a click opens the sensor picker (StateResetAction 19).
                if (type.value == FieldType.SENSOR) {
                    Row(Modifier.fillMaxWidth().clickable { StateResetAction(picking, 19).invoke() }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text("子类型：", Modifier.weight(1f))
                        Text(sensor.value?.label ?: "请选择")
                    }
                }
                // The whole row toggles required; the checkbox has no handler of its own, so taps
                // on it reach the row.
                Row(Modifier.clickable { required.value = !required.value }, verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(required.value, null)
                    Text("必填")
                }
            }
        },
        confirmButton = {
            TextButton(
                enabled = label.value.isNotBlank(),
                onClick = {
                    val config = JSONObject(field?.config ?: "{}").put("required", required.value).toString()
                    val choices = options.value.split(',', '，').map { it.trim() }.filter { it.isNotEmpty() }
                    val sensorType = if (type.value == FieldType.SENSOR) sensor.value else null
                    onSave(TemplateField(config, field?.fieldKey ?: UUID.randomUUID().toString(), label.value.trim(), type.value, choices, sensorType))
                },
            ) { Text("确定") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
    )
    // The sensor picker: one row per ActionType (FieldEditDialogContent2), 关闭 closes it (StateResetAction 21).
    if (picking.value) {
        // Shown on top of the field dialog while picking is true; dismissing it only closes the
        // picker and leaves sensor as it is.
        AlertDialog(
            onDismissRequest = { picking.value = false },
            title = { ComposableLambdaHolder.lambda31.invoke(currentComposer, 0) },
            text = { FieldEditDialogContent2(sensor, picking).invoke(currentComposer, 0) },
            confirmButton = { TextButton(onClick = { StateResetAction(picking, 21).invoke() }) { ComposableLambdaHolder.lambda30.invoke(this, currentComposer, 0) } },
        )
    }
}
