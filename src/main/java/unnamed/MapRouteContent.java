/*
 * Renders MapToolsScreen for a navigation destination. It reads lat, lon and useMapsforge from the
 * back-stack entry's argument bundle. It takes a MapViewModel from the back-stack entry of the
 * "map" route, so this screen and that entry share one instance. It also passes two remembered
 * navigation callbacks. The Context given to the constructor goes only to the ViewModelFactory
 * used when that view model has to be created.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.animation.AnimatedContentScope;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.caldatia.ls_map_android.ui.map.MapViewModel;

public final class MapRouteContent implements QuadFunction {
    public final NavHostController $navController;
    public final Context $this_run;

    public MapRouteContent(NavHostController navController, Context context) {
        this.$navController = navController;
        this.$this_run = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1753457736, intValue, -1, "com.caldatia.ls_map_android.ui.navigation.AppNavGraph.<anonymous>.<anonymous>.<anonymous> (AppNavGraph.kt:144)");
        }
        BaseBundle baseBundleD = backStackEntry.getArguments();
        double dDoubleValue2 = 0.0;
        String latText;
        Double lat;
        double dDoubleValue;
        // A missing bundle, a missing "lat" value or text that is not a number all give 0.0.
        // Example: "12.5" gives 12.5, and "abc" gives 0.0.
        if (baseBundleD != null && (latText = baseBundleD.getString("lat")) != null && (lat = StringsKt.toDoubleOrNull(latText)) != null) {
            dDoubleValue = lat;
        } else {
            dDoubleValue = 0.0;
        }
        // Longitude follows the same rule; dDoubleValue2 keeps its starting 0.0 when any step
        // yields nothing.
        BaseBundle baseBundleD2 = backStackEntry.getArguments();
        if (baseBundleD2 != null) {
            String lonText = baseBundleD2.getString("lon");
            if (lonText != null) {
                Double lon = StringsKt.toDoubleOrNull(lonText);
                if (lon != null) {
                    dDoubleValue2 = lon;
                }
            }
        }
        BaseBundle baseBundleD3 = backStackEntry.getArguments();
        // True only for the exact string "1"; "true", "0" or a missing value all give false.
        boolean z = Intrinsics.areEqual(baseBundleD3 != null ? baseBundleD3.getString("useMapsforge") : null, "1");
        composer.startReplaceGroup(1385255414);
        // The "map" entry is looked up again only when this back-stack entry changes.
        // NavController.getBackStackEntry throws if no entry for that route is on the stack.
        boolean zChanged = composer.changed(backStackEntry);
        Object object = composer.rememberedValue();
        Object objF = object;
        if (zChanged || object == Composer.Companion.getEmpty()) {
            objF = this.$navController.getBackStackEntry("map");
            composer.updateRememberedValue(objF);
        }
        NavBackStackEntry scrollOwner = (NavBackStackEntry) objF;
        composer.endReplaceGroup();
        ViewModelFactory factoryP = new ViewModelFactory(this.$this_run, 0);
        composer.startReplaceableGroup(1729797275);
        // With no owner entry, empty creation extras are used.
        CreationExtras defaultViewModelCreationExtras = scrollOwner != null ? scrollOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        // Returns the MapViewModel already stored in the owner entry's store, or creates one with
        // factoryP.
        MapViewModel mapViewModelE = ViewModelKt.viewModel(MapViewModel.class, scrollOwner, null, factoryP, defaultViewModelCreationExtras, composer, 0, 0);
        composer.endReplaceableGroup();
        MapViewModel mapViewModel = (MapViewModel) mapViewModelE;
        Modifier modifierThen = Modifier.Companion.then(androidx.compose.foundation.layout.c.c);
        composer.startReplaceGroup(1385281775);
        // Both callbacks are rebuilt only when a different navController instance arrives, so the
        // screen gets stable lambdas.
        boolean zChangedInstance = composer.changedInstance(this.$navController);
        Object object2 = composer.rememberedValue();
        Object objAtStart11 = object2;
        if (zChangedInstance || object2 == Composer.Companion.getEmpty()) {
            NavHostController navController = this.$navController;
            // The back action pops the top entry and ignores whether anything was popped.
            objAtStart11 = (NodeFactory) () -> { navController.popBackStack(); return Unit.INSTANCE; };
            composer.updateRememberedValue(objAtStart11);
        }
        NodeFactory nodeFactory = (NodeFactory) objAtStart11;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1385283928);
        boolean zChangedInstance2 = composer.changedInstance(this.$navController);
        Object object3 = composer.rememberedValue();
        Object objAtStart12 = object3;
        if (zChangedInstance2 || object3 == Composer.Companion.getEmpty()) {
            objAtStart12 = new NavigationActions(this.$navController, 3);
            composer.updateRememberedValue(objAtStart12);
        }
        Function1 function1 = (Function1) objAtStart12;
        composer.endReplaceGroup();
        MapToolsScreenKt.MapToolsScreen(modifierThen, dDoubleValue, dDoubleValue2, z, mapViewModel, (kotlin.jvm.functions.Function0) nodeFactory, (kotlin.jvm.functions.Function1) function1, composer, 32774);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
