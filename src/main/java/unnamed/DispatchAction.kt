package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** A click that writes value into state (kind 11: the export dialog's geometry-type buttons). */
class DispatchAction(private val kind: Int, private val value: Any?, private val state: State<*>) : ActionHandler {
    override fun invoke(): Any? {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = value
        return Unit
    }
}
