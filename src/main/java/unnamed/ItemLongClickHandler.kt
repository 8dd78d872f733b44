package unnamed

import androidx.compose.runtime.MutableState

/**
 * A template row's tap: in selection mode it adds or removes the template in the selected ids,
 * otherwise the template id goes to [onSelect].
 */
class ItemLongClickHandler(
    private val selectionEnabled: Boolean,
    private val template: BuiltinTemplate,
    private val onSelect: (Any?) -> Any?,
    private val selected: MutableState<Set<String>>,
) : ActionHandler {
    override fun invoke(): Any? {
        if (!selectionEnabled) return onSelect(template.id)
        val ids = selected.value
        selected.value = if (template.id in ids) ids - template.id else ids + template.id
        return Unit
    }
}
