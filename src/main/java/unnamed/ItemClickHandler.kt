package unnamed

import androidx.lifecycle.viewModelScope
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import kotlinx.coroutines.launch

/** A template row's star (kind 2): the template is stored as common (true) or not. */
class ItemClickHandler(private val kind: Int, private val viewModel: MarkingViewModel, private val template: BuiltinTemplate) : (Any?) -> Any? {
    override fun invoke(checked: Any?): Any {
        viewModel.viewModelScope.launch { TemplateUpdateTask(viewModel, template.id, checked as Boolean).invoke(this) }
        return Unit
    }
}
