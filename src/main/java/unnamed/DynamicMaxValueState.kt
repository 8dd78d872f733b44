/*
 * Extends LayoutMeasure so its maximum is read from a swappable provider held in Compose state.
 * The saver stores the current value, the consumed amount and the provider's present result.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

class DynamicMaxValueState(
    currentValue: Int,
    consumed: Float,
    maxValueProvider: () -> Int,
) : LayoutMeasure(currentValue, consumed) {

    val maxProvider = mutableStateOf(maxValueProvider)

    override fun maxValue(): Int {
        return this.maxProvider.value()
    }

    companion object {
        /**
         * On restore, the saved maximum is wrapped in a constant lambda, so the restored state no
         * longer follows the old provider until maxProvider is reassigned.
         */
        val SAVER: Saver<DynamicMaxValueState, Any> = listSaver(
            save = {
                listOf<Any>(
                    it.currentValue,
                    it.consumed,
                    it.maxValue()
                )
            },
            restore = {
                DynamicMaxValueState(
                    it[0] as Int,
                    it[1] as Float
                ) { it[2] as Int }
            }
        )
    }
}
