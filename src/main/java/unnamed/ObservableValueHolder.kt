/*
 * Holds three Compose states: a changing flag that starts false, and value and pending, which both
 * start at the initial value.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ObservableValueHolder(initial: Any?) {
    val changing: MutableState<Boolean>
    val value: MutableState<Any?>
    val pending: MutableState<Any?>

    init {
        changing = mutableStateOf(false)
        value = mutableStateOf(initial)
        pending = mutableStateOf(initial)
    }
}
