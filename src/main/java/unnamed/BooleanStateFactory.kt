/*
 * Each call returns a new Compose mutable state holding initialValue; kinds 0, 1 and any other
 * value all build the same thing.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class BooleanStateFactory(
    val initialValue: Boolean,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> mutableStateOf(initialValue)
        1 -> mutableStateOf(initialValue)
        else -> mutableStateOf(initialValue)
    }
}
