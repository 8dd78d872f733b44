package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/** Composables of the template screens (TemplateScreens.kt) that the decompiled rows call. */
object TemplateScreens {
    /**
     * One template row: name and description; a tap runs [onClick], a long press [onLongClick].
     * The star stores it as common ([onStarChange] gets the new flag); custom templates get move
     * handles ([onMoveUp], [onMoveDown]) and, when [canDelete], a delete action.
     */
    @JvmStatic @Composable @OptIn(ExperimentalFoundationApi::class)
    fun TemplateListItem(
        template: BuiltinTemplate, canDelete: Boolean, onStarChange: (Any?) -> Any?, onClick: ActionHandler,
        onLongClick: ActionHandler, onDelete: ActionHandler, onMoveUp: ActionHandler?, onMoveDown: ActionHandler?,
    ) {
        Row(
            Modifier.fillMaxWidth().combinedClickable(onLongClick = { onLongClick() }) { onClick() }.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(template.name, style = MaterialTheme.typography.titleSmall)
                if (template.description.isNotBlank()) {
                    Text(template.description, style = MaterialTheme.typography.bodySmall, color = Color.Gray, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
            // CommonTemplateStarToggle: the code's star (StarToggleComposable), amber when common, a grey outline otherwise.
            IconButton({ onStarChange(!template.isCommon) }) {
                StarToggleComposable(template.isCommon, Color(0xFFFFB300).value.toLong(), Color.Gray.value.toLong()).invoke(currentComposer, 0)
            }
            if (onMoveUp != null) TextButton({ onMoveUp() }) { Text("上移") }
            if (onMoveDown != null) TextButton({ onMoveDown() }) { Text("下移") }
            if (canDelete) TextButton({ onDelete() }) { Text("删除") }
        }
    }

    /** A select field: shows [value]; tapping lists [options], a pick goes to [onValueChange]. */
    @JvmStatic @Composable
    fun DropdownInput(value: String, options: List<String>, onValueChange: (Any?) -> Any?, modifier: Modifier? = null) {
        var expanded by remember { mutableStateOf(false) }
        Box(modifier ?: Modifier) {
            CompactOutlinedTextInput(value, {}, Modifier.fillMaxWidth(), null, readOnly = true, singleLine = true, onClick = { expanded = true })
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                for (option in options) {
                    DropdownMenuItem(text = { Text(option) }, onClick = { expanded = false; onValueChange(option) })
                }
            }
        }
    }
}
