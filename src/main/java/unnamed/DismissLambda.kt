package unnamed

import androidx.compose.runtime.MutableState

/** The task screen's back button: from an open task back to the list, from the list out of the screen. */
class DismissLambda(
    private val onBack: () -> Any?,
    private val selectedTask: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = if (selectedTask.value != null) { selectedTask.value = null; Unit } else onBack()
}
