package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The template list's row for a template that is not in the list itself: kind 0 the task
 * point's template, kind 1 the draft's. A tap hands its id to [onTemplateClick].
 */
class TemplateRowContent(
    private val onTemplateClick: (Any?) -> Any?,
    private val template: BuiltinTemplate,
    private val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth().clickable { onTemplateClick(template.id) }.padding(vertical = 12.dp)) {
            Text(template.name, style = MaterialTheme.typography.titleSmall)
            Text(if (kind == 0) "任务模板" else "草稿模板", style = MaterialTheme.typography.bodySmall, color = Color.Gray)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
