package unnamed

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

// The merge dialog's confirm button (label: MultiSelectUi's lambda-9): enabled once a polygon to keep is chosen among [ids].
class TaskLambda(
    private val kind: Int,
    private val ids: List<*>,
    private val keepId: Long?,
    private val onConfirm: () -> Any?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            TextButton(onClick = { onConfirm() }, enabled = keepId != null && keepId in ids) {
                ComposableLambdaSet.multiSelectUiLambda9.invoke(this, currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
