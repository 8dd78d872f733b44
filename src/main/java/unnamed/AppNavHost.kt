package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

// navigation-compose NavHost with the app's start route "map".
@Composable
fun AppNavHost(navController: NavHostController, modifier: Modifier, builder: NavGraphBuilder.() -> Unit) =
    NavHost(navController, startDestination = "map", modifier = modifier, builder = builder)
