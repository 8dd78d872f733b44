/*
 * Re-invocation lambda for the MapToolsScreen composable. It captures that call's arguments and
 * change flags. When called with a composer, it runs MapToolsScreen again with the same inputs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caldatia.ls_map_android.ui.map.MapViewModel;
import kotlin.Unit;

public final class MapContentLambda implements ComposableFunction2 {
    public final SingleArgFunction content;
    /**
     * Change bitmask from the original call, reused on each re-invocation.
     */
    public final int changed;
    public final double lat;
    public final double lon;
    public final NodeFactory mapView$delegate;
    public final Modifier modifier;
    public final MapViewModel viewModel;
    public final boolean visible;

    public MapContentLambda(Modifier modifier, double lat, double lon, boolean visible, MapViewModel mapViewModel, NodeFactory nodeFactory, SingleArgFunction content, int changed) {
        this.modifier = modifier;
        this.lat = lat;
        this.lon = lon;
        this.visible = visible;
        this.viewModel = mapViewModel;
        this.mapView$delegate = nodeFactory;
        this.content = content;
        this.changed = changed;
    }

    @Override // unnamed.ComposableFunction2
    public final Object invoke(Object composer, Object intVal) {
        return invoke((Composer) composer, ((Integer) intVal).intValue());
    }

    public final Unit invoke(Composer composer, int i) {
        Modifier modifier = this.modifier;
        double lat = this.lat;
        double lon = this.lon;
        boolean visible = this.visible;
        MapViewModel mapViewModel = this.viewModel;
        NodeFactory nodeFactory = this.mapView$delegate;
        SingleArgFunction content = this.content;
        // Bit 0 is OR-ed into the stored flags, and updateChangedFlags transforms the result
        // before re-entry; e.g. stored flags 0 go in as 1.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MapToolsScreenKt.MapToolsScreen(modifier, lat, lon, visible, mapViewModel, nodeFactory, content, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
