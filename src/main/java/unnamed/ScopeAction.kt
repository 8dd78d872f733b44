package unnamed

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Tap on the overlay over the content while the drawer is open (kind 2): closes the drawer.
class ScopeAction(val scope: CoroutineScope, val appState: DrawerState, val kind: Int) : Thunk {
    override fun invoke(): Any {
        scope.launch { appState.close() }
        return Unit
    }
}
