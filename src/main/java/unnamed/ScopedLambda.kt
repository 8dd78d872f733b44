package unnamed

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope

// Top bar slot of the AppContent scaffold (kind 2): the header row for the current route.
class ScopedLambda(val kind: Int, val route: String, val scope: CoroutineScope, val appState: DrawerState) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        HeaderRowContent(scope, appState, route).invoke(composer, changed)
    }
}
