@file:JvmName("AppScaffoldKt")

package unnamed

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// material3 ModalNavigationDrawer and rememberDrawerState(Closed), under the names the shell calls.
@Composable
fun rememberAppState(): DrawerState = rememberDrawerState(DrawerValue.Closed)

@Composable
fun AppScaffold(
    drawerContent: @Composable () -> Unit,
    modifier: Modifier,
    drawerState: DrawerState,
    gesturesEnabled: Boolean,
    scrimColor: Long,
    content: @Composable () -> Unit
) = ModalNavigationDrawer(drawerContent, modifier, drawerState, gesturesEnabled, Color(scrimColor.toULong()), content)
