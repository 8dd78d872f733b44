/*
 * Builds a new Compose MutableState holding initialValue on each invoke; both branches of kind
 * give the same result.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class DoubleStateFactory(val initialValue: Double, val kind: Int) :
    ActionHandler {
    override fun invoke(): MutableState<Double> {
        return when (kind) {
            0 -> mutableStateOf(initialValue)
            else -> mutableStateOf(initialValue)
        }
    }
}
