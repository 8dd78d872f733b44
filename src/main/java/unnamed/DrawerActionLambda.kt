package unnamed

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Back while the drawer is open (kind 0): closes the drawer.
class DrawerActionLambda(val scope: CoroutineScope, val appState: DrawerState, val kind: Int) : NodeFactory {
    override fun invoke(): Any {
        scope.launch { appState.close() }
        return Unit
    }
}
