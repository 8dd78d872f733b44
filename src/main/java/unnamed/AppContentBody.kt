package unnamed

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import kotlinx.coroutines.CoroutineScope

// Scaffold body of AppContent: the navigation graph inside the scaffold padding. Screens open the
// drawer through ScopedStateAction and go to a route by plain navigation.
class AppContentBody(
    appState: DrawerState,
    navigator: NavHostController,
    context: Context,
    markingViewModel: MarkingViewModel,
    @Suppress("UNUSED_PARAMETER") currentRoute: String,
    viewScope: CoroutineScope
) : (PaddingValues, Composer, Int) -> Unit by composableBody1({ padding: PaddingValues ->
    val openDrawer = ScopedStateAction(viewScope, appState, 3)
    AppNavGraph(navigator, context, markingViewModel, { openDrawer.invoke() }, { route -> navigator.navigate(route) }, Modifier.padding(padding))
})
