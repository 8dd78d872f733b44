/*
 * Carries the suspended state of OverlayManager.loadOverlay: fields keep its values across
 * suspension points, and resuming calls loadOverlay again with this object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;

public final class MapOverlayLoader extends SuspendContinuation5 {
    public BoundingBox boundingBox;
    public Set visibleIds;
    public PhaseTracker tracker;
    public LoadingStateHolder stateHolder;
    public MapView mapView;
    public Long loadState;
    public ActionHandler callback;
    public PaddingValues overlayPadding;
    public PaddingValues layerPadding;
    public PaddingValues labelPadding;
    public PaddingValues markerPadding;
    public PaddingValues boundsPadding;
    public BooleanRef flag;
    public List tileCache;
    public ArrayList pendingTiles;
    public long timestamp;
    public int zoomLevel;
    public int rowIndex;
    public int columnIndex;
    public int tileCount;
    public Object result;
    public int stateBits;
    public List items;
    public List existingItems;
    public Map overlays;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume, so loadOverlay continues from the saved fields
        // and the result stored above; its other arguments are passed as null.
        this.stateBits |= Integer.MIN_VALUE;
        return OverlayManager.loadOverlay(null, null, null, null, null, null, null, null, null, null, null, this);
    }

    /**
     * The continuation passed here is the one that receives loadOverlay's final result.
     */
    public MapOverlayLoader(Continuation continuation) {
        super(continuation);
    }
}
