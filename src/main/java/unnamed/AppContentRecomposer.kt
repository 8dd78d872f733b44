package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

// Drawer side of AppContent: a sheet drawerWidth wide holding the drawer content, then the gap.
// An entry navigates through UiCallbackLambda kind 5 (drawer options, then the drawer closes).
class AppContentRecomposer(
    drawerWidth: Float,
    drawerGap: Float,
    scope: CoroutineScope,
    appState: DrawerState,
    username: String,
    route: String,
    navController: NavController,
    onLogout: NodeFactory
) : (Composer, Int) -> Unit {
    // AppContent's remembered lambda (848855906) has already decided that the drawer recomposes;
    // the body's own restart group would skip it as unchanged and keep the previous route.
    override fun invoke(composer: Composer, changed: Int) = body(composer, changed or 1)

    private val body = composableBody {
        val navigate = UiCallbackLambda(navController, scope, appState)
        Row {
            ModalDrawerSheet(Modifier.width(drawerWidth.dp)) {
                drawerContent(username, route, { entry -> navigate(entry.route) }, { onLogout.invoke() }, Modifier)
            }
            // The gap beside the sheet lies over the scrim: a tap there closes the drawer.
            val interactionSource = remember { MutableInteractionSource() }
            Spacer(
                Modifier.width(drawerGap.dp).fillMaxHeight()
                    .clickable(interactionSource, indication = null) { ScopeAction(scope, appState, 2).invoke() }
            )
        }
    }
}
