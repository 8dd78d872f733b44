/*
 * Creates fresh state: kinds 0 to 2 give whether the value is non-null, and other kinds give the
 * value itself.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class StateSupplier(val kind: Int, val value: Long?) :
    ActionHandler {
    override fun invoke(): Any? =
        when (kind) {
            0,
            1,
            2 -> mutableStateOf(value != null)

            else -> mutableStateOf(value)
        }
}
