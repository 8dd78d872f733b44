/*
 * Holds a context menu's observable status, starting closed; equality, hash and text use the
 * status's current value.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ContextMenuState {
    val status: MutableState<ContextMenuStatus> = mutableStateOf<ContextMenuStatus>(ClosedState)


    override fun equals(other: Any?): Boolean {

        if (other === this) return true
        if (other !is ContextMenuState) return false
        // Equal instances stop being equal once either status is reassigned.
        return other.status.value == this.status.value
    }

    override fun hashCode(): Int {
        return this.status.value.hashCode()

    }

    override fun toString(): String {
        return "ContextMenuState(status=${this.status.value})"

    }
}
