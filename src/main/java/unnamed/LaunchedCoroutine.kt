package unnamed

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The photo preview's page-back coroutine, launched by LaunchIfNotEmptyLambda: mode 0 scrolls the
 * pager one page back (never below the first page). completion is the decompiled frame's
 * continuation slot; callers pass null.
 */
class LaunchedCoroutine(
    val pager: PagerState,
    val completion: Continuation<Unit>?,
    val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only mode 0 is known; mode 2 comes from LaunchIfNotEmptyLambda's other kind, which
        // nothing constructs.
        if (mode == 0) {
            pager.animateScrollToPage((pager.currentPage - 1).coerceAtLeast(0))
        }
    }
}
