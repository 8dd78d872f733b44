package unnamed

import androidx.compose.runtime.State
import com.caldatia.ls_map_android.ui.update.AppUpdateViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** LaunchedEffect blocks of MainScreen, by kind: 8 checks for an update at start, 9 again once logged in. */
class CollectLatestBlock(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : ComposableFunction2 {
    private val block: suspend CoroutineScope.() -> Unit = {
        when (kind) {
            8 -> (first as AppUpdateViewModel).checkForUpdate()
            9 -> if ((second as State<*>).value.let { it is LoginUiState && it.isLoggedIn }) (first as AppUpdateViewModel).checkForUpdate()
            else -> throw IllegalStateException("CollectLatestBlock kind $kind")
        }
    }

    // Called by the coroutine machinery as (scope, continuation), like a compiled suspend lambda.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? = (block as (Any?, Any?) -> Any?).invoke(first, second)
}
