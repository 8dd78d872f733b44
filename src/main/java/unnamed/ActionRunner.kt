/*
 * Runs one of four click actions chosen by kind, casting target and payload to the types that
 * branch expects. Kind 0 stores a task's id in a state, 1 filters a list, 2 passes an item id to a
 * callback, and any other kind deletes a template through the marking view model.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.caldatia.ls_map_android.data.remote.SurveyTask
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 列表项的点击行为，按 kind 分派。
 */
class ActionRunner(
    private val kind: Int,
    private val target: Any,
    private val payload: Any?
) : ActionHandler {
    override fun invoke() {
        when (kind) {
            0 -> (payload as MutableState<Any?>).value = (target as SurveyTask).id
            // Removes every element for which a DispatchLambda2 built from the payload field and
            // mode 2 returns true; that result must be a Boolean for the cast to hold.
            1 -> (target as MutableList<Any?>).removeAll { DispatchLambda2(payload as TemplateField, 2).invoke(it) as Boolean }
            2 -> (target as Function1<String, Unit>).invoke((payload as ItemModel).id)
            else -> {
                val viewModel = target as MarkingViewModel
                val templateId = (payload as ItemModel).id
                // 以 project_ 开头的 id 不做删除
                if (!templateId.startsWith("project_")) {
                    // The delete and both reloads run in order on the IO dispatcher, while the
                    // selection reset below runs at once on the caller's thread without waiting
                    // for the delete.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.repository.deleteTemplate(templateId)
                        viewModel.loadMyTemplates()
                        viewModel.loadAvailableTemplates()
                    }
                    // The selection is cleared only when it is the template being deleted, so
                    // field values and the field list no longer refer to it.
                    if (viewModel.selectedTemplateId == templateId) {
                        viewModel.setSelectedTemplateId(null)
                        viewModel.fieldValues.clear()
                        viewModel.fieldList.value = emptyList<TemplateField>()
                    }
                }
            }
        }
    }
}
