/*
 * Carries the suspended state of PolylineSync.syncLinesViewport: its fields keep that function's
 * values across suspension points, and resuming calls the function again with this object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;

public final class LayerLoadContinuation extends SuspendContinuation5 {
    public int stateBits;
    public List done;
    public Map cache;
    public Map items;
    public Map style;
    public MapView mapView;
    public BoundingBox boundingBox;
    public Set lookup;
    public PhaseTracker keys;
    public LoadingStateHolder stateHolder;
    public Long markers;
    public ActionHandler callback;
    public PaddingValues startPoint;
    public PaddingValues endPoint;
    public Map lines;
    public PaddingValues anchor;
    public PaddingValues offset;
    public PaddingValues size;
    public BooleanRef layer;
    public Object payload;
    public NodeFactory handler;
    public ArrayList pendingList;
    public ArrayList resultList;
    public long delay;
    public int indexX;
    public int indexY;
    public OverlayPayload holder;
    public int countX;
    public List pending;
    public int countY;
    public List bounds;
    public Object result;

    public LayerLoadContinuation(final Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // The resume value is kept so the re-entered function can read it.
        this.result = result;
        // Setting the sign bit marks this call as a resume; with the stored result it lets
        // syncLinesViewport continue from its saved state, while every other argument is passed as
        // null.
        this.stateBits |= Integer.MIN_VALUE;
        return PolylineSync.syncLinesViewport(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, this);
    }
}
