/*
 * Resume frame for VtsService.loadMap. invokeSuspend stores the resumed value in result and sets
 * the sign bit of label. It then calls loadMap again with this object as the continuation and null
 * or false for every other argument. Whatever the resumed call needs must come from these fields.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

import org.osmdroid.views.MapView;

public final class MapLoadContinuation extends SuspendContinuation5 {
    public Map cachedMap;
    public Map pendingMap;
    public Map resultMap;
    public Set visibleSet;
    public MapView mapView;
    public ActionCallback callback;
    public Set loadedSet;
    public ComposableFunction2 onLoaded;
    public LinkedHashSet addedSet;
    public ObjectHolder stateRef;
    public Iterator iterator;
    public boolean changed;
    public boolean redraw;
    public Map sourceMap;
    public long startTime;
    public long endTime;
    public int savedIndex;
    public int savedCount;
    public int savedTotal;
    public int savedOffset;
    public int savedLimit;
    public Object result;
    public int label;
    public List layers;
    public LoadConfig config;
    public List overlays;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit changes here. For example, a label of 2 becomes 0x80000002, and its low
        // 31 bits still read 2.
        this.label |= Integer.MIN_VALUE;
        return VtsService.loadMap(null, null, null, null, null, false, null, null, null, null, null, null, null, false, null, null, null, this);
    }

    public MapLoadContinuation(Continuation continuation) {
        super(continuation);
    }
}
