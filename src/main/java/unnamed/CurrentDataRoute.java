/*
 * Adapts the navigation graph's four-argument composable callback to the screen function by
 * handing it the stored controller and the back-stack entry.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.caldatia.ls_map_android.ui.geodata.CurrentDataScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** The current_data destination: the data screen with its model from ViewModelFactory mode 1. */
public final class CurrentDataRoute implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final NavHostController navController;

    public CurrentDataRoute(NavHostController navController) {
        this.navController = navController;
    }

    @Override
    public Unit invoke(AnimatedContentScope scope, NavBackStackEntry entry, Composer composer, Integer changed) {
        // The animation scope is not used, and the screen receives 0 as its changed value whatever
        // arrives.
        CurrentDataScreenKt.CurrentDataRoute(navController, entry, composer, 0);
        return Unit.INSTANCE;
    }
}
