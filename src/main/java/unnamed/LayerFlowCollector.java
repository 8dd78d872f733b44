/*
 * Collects feature lists emitted by a map data flow and stores each list in a Compose state, with
 * kind choosing the layer. The log tags mark kind 0 as points, 1 as lines, 2 as polygons, and any
 * other value as a marker list. For points and lines, it builds a key from the list with
 * MapEditUtils.buildFeaturesKey and compares it with the key held on the shared MapRouteState.
 * When the key differs, it clears both route id collections, then stores the new key. Polygons
 * only store their key, and the marker case records the size of a non-empty list.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class LayerFlowCollector implements FlowCollector {
    public final MutableState state;
    public final int kind;
    public final MapRouteState source;

    public LayerFlowCollector(MapRouteState mapRouteState, MutableState mutableState, int i) {
        this.kind = i;
        this.source = mapRouteState;
        this.state = mutableState;
    }

    @Override
    public final Object emit(Object features, Continuation continuation) {
        switch (this.kind) {
            case 0:
                List value = (List) features;
                String buildFeaturesKey = MapEditUtils.buildFeaturesKey(value);
                MapRouteState mapRouteState = this.source;
                String str = mapRouteState.codeText;
                // A null stored key means no earlier emit, so the first list never clears the
                // route ids; only a later list with a different key does.
                if (str != null && !str.equals(buildFeaturesKey)) {
                    mapRouteState.routeIds.clear();
                    mapRouteState.pendingRouteIds.clear();
                }
                mapRouteState.codeText = buildFeaturesKey;
                this.state.setValue(value);
                FileLogger.info("point flow emit size=" + value.size(), "MapPerf");
                return Unit.INSTANCE;
            case 1:
                List value2 = (List) features;
                String buildFeaturesKey2 = MapEditUtils.buildFeaturesKey(value2);
                MapRouteState mapRouteState2 = this.source;
                String str2 = mapRouteState2.label;
                if (str2 != null && !str2.equals(buildFeaturesKey2)) {
                    mapRouteState2.routeIds.clear();
                    mapRouteState2.pendingRouteIds.clear();
                }
                mapRouteState2.label = buildFeaturesKey2;
                this.state.setValue(value2);
                FileLogger.info("line flow emit size=" + value2.size(), "MapPerf");
                return Unit.INSTANCE;
            case 2:
                List value3 = (List) features;
                MapRouteState mapRouteState3 = this.source;
                mapRouteState3.subtitle = MapEditUtils.buildFeaturesKey(value3);
                this.state.setValue(value3);
                FileLogger.info("polygon flow emit size=" + value3.size(), "MapPerf");
                return Unit.INSTANCE;
            default:
                List value4 = (List) features;
                // An empty list leaves markerCount at its previous value, while the state still
                // becomes the empty list.
                if (!value4.isEmpty()) {
                    this.source.markerCount = value4.size();
                }
                this.state.setValue(value4);
                return Unit.INSTANCE;
        }
    }
}
