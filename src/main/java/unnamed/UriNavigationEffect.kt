package unnamed

import android.net.Uri
import androidx.compose.runtime.State
import androidx.navigation.NavController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// LaunchedEffect block of AppContent for a file opened from another app. Kind 0: a data file,
// handed to current_data in its saved state "pending_import_uri". Kind 1: an .lstm template,
// which the template list reads from TemplateHolder itself (an open list is not pushed again).
class UriNavigationEffect(
    val navController: NavController,
    val pendingUri: State<Uri?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uri = pendingUri.value ?: return
        when (kind) {
            0 -> {
                navController.navigate("current_data")
                navController.currentBackStackEntry?.savedStateHandle?.set("pending_import_uri", uri)
                FileUriHolder.pendingUri.value = null
            }
            else -> if (navController.currentDestination?.route?.startsWith("template_list") != true) navController.navigate("template_list")
        }
    }
}
