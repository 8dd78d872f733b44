@file:JvmName("AppScaffoldKt")

package unnamed

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// material3 ModalNavigationDrawer and rememberDrawerState(Closed), under the names the shell calls
// (the composable lambdas come from Java as plain Function2 objects).
@Composable
fun rememberAppState(): DrawerState = rememberDrawerState(DrawerValue.Closed)

@Suppress("UNCHECKED_CAST")
@Composable
fun AppScaffold(drawerContent: Any, modifier: Modifier, drawerState: DrawerState, gesturesEnabled: Boolean, scrimColor: Long, content: Any) =
    ModalNavigationDrawer(
        drawerContent as @Composable () -> Unit, modifier, drawerState, gesturesEnabled,
        Color(scrimColor.toULong()), content as @Composable () -> Unit
    )
