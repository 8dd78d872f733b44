package unnamed

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Menu button of the header (kind 3): opens the drawer.
class ScopedStateAction(val scope: CoroutineScope, val appState: DrawerState, val kind: Int) : NodeFactory {
    override fun invoke(): Any {
        scope.launch { appState.open() }
        return Unit
    }
}
