package unnamed

import androidx.compose.runtime.MutableState

/** A template group header's click: opens or closes the group [key] in the expanded set. */
class ToggleExpandedAction(private val key: String, private val expanded: MutableState<Set<String>>) : NodeFactory {
    override fun invoke(): Any {
        val open = expanded.value
        expanded.value = if (key in open) open - key else open + key
        return Unit
    }
}
