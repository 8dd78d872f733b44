/*
 * Resume frame for MapRenderer.loadFeatures. invokeSuspend stores the resumed value in result and
 * sets the sign bit of label. It then calls loadFeatures again with this object as the
 * continuation and null or false for every other parameter. Any state the resumed call needs must
 * therefore be read back from the fields declared here.
 */
package unnamed;

import com.caldatia.ls_map_android.data.model.GeoFeature;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.sync.Mutex;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;

public final class MapFeatureLoader extends SuspendContinuation5 {
    public int savedIndex;
    public int savedCount;
    public int savedTotal;
    public int savedOffset;
    public Map cachedMap;
    public int savedLimit;
    public int savedAdded;
    public int savedRemoved;
    public int savedSkipped;
    public int savedBatch;
    public int savedStep;
    public int savedPass;
    public double savedZoom;
    /**
     * Holds the value passed to the most recent invokeSuspend call.
     */
    public Object result;
    /**
     * The sign bit is set on each invokeSuspend call, and the other 31 bits are left unchanged.
     */
    public int label;
    public Map pendingMap;
    public Map resultMap;
    public BoundingBox boundingBox;
    public MapView mapView;
    public Set visibleSet;
    public ActionCallback callback;
    public Long lastUpdate;
    public Function1<Object, Object> onFeature;
    public LinkedHashSet addedSet;
    public ObjectHolder countRef;
    public ObjectHolder totalRef;
    public ObjectHolder indexRef;
    public List features;
    public ObjectHolder offsetRef;
    public ObjectHolder boundsRef;
    public ObjectHolder styleRef;
    public ObjectHolder layerRef;
    public ObjectHolder resultRef;
    public Iterator iterator;
    public GeoFeature feature;
    public Object currentItem;
    public Object currentValue;
    public ValueHolder valueHolder;
    public Mutex mutex;
    public List layers;
    public boolean changed;
    public RenderConfig config;
    public boolean redraw;
    public List overlays;
    public long savedTime;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // OR-ing with Integer.MIN_VALUE changes only the top bit. For example, a label of 3
        // becomes 0x80000003, whose low 31 bits still read 3.
        this.label |= Integer.MIN_VALUE;
        return MapRenderer.loadFeatures(null, null, null, null, null, null, null, null, null, null, null, false, null, null, this);
    }

    public MapFeatureLoader(Continuation continuation) {
        super(continuation);
    }
}
