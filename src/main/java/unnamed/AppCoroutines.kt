package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object AppCoroutines {

/**
 * SupervisorJob keeps one failing child from cancelling the others. The handler prints uncaught
 * exceptions to standard error.
 */
val appScope = CoroutineScope(
    SupervisorJob() + Dispatchers.IO +
        CoroutineExceptionHandler { ctx, t ->
            t.printStackTrace()
        }
)

val _flag = MutableStateFlow(false)
val flag: StateFlow<Boolean> = _flag.asStateFlow()
}
