/*
 * One NodeFactory class with two invoke behaviours, chosen by kind. Kind 0 wraps the selection and
 * counter states in StateSetterHolder objects and passes them, together with the state list, state
 * map, list and index, to MapUiUtils.updatePolygonColors, returning Unit. Kind 1 returns a Boolean
 * that is true when any captured value no longer matches current state: the index, the selected
 * list, the route state's map view or its interactive flag.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import org.osmdroid.views.MapView;

public final class ViewportListener implements NodeFactory {
    /**
     * 0 selects the polygon colour update. Any other value selects the change check.
     */
    public final int kind;
    public final int expectedIndex;
    public final MutableState selection;
    public final List list;
    public final Object target;
    public final MutableState counter;
    public final Object source;

    public ViewportListener(SnapshotStateList snapshotStateList, SnapshotStateMap snapshotStateMap, List list, int i, MutableState mutableState, MutableState mutableState2) {
        this.kind = 0;
        this.source = snapshotStateList;
        this.target = snapshotStateMap;
        this.list = list;
        this.expectedIndex = i;
        this.selection = mutableState;
        this.counter = mutableState2;
    }

    /**
     * Kind 1 keeps the route state in source, the map view in target and the int state in counter.
     */
    public ViewportListener(int i, MutableState mutableState, List list, MapRouteState mapRouteState, MapView mapView, MutableIntState mutableIntState) {
        this.kind = 1;
        this.expectedIndex = i;
        this.selection = mutableState;
        this.list = list;
        this.source = mapRouteState;
        this.target = mapView;
        this.counter = mutableIntState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StateSetterHolder stateSetterHolder = new StateSetterHolder(this.selection, 2);
                MutableState mutableState = this.counter;
                MapUiUtils.updatePolygonColors(stateSetterHolder, (SnapshotStateList) this.source, (SnapshotStateMap) this.target, this.list, this.expectedIndex, new StateSetterHolder(mutableState, 3));
                return Unit.INSTANCE;
            default:
                MapRouteState mapRouteState = (MapRouteState) this.source;
                MapView mapView = (MapView) this.target;
                // True if any of four checks holds. For example, expectedIndex 2 with counter now
                // 3 gives true at once. For false, the selection must still equal list, the route
                // state must hold this same map view by reference, and wasInteractive must be
                // false.
                return Boolean.valueOf(this.expectedIndex != ((MutableIntState) this.counter).getIntValue() || !Intrinsics.areEqual(this.selection.getValue(), this.list) || mapRouteState.mapView != mapView
                		|| mapRouteState.wasInteractive);
        }
    }
}
