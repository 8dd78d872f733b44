/*
 * Continuation frame for PointOverlaySync.syncViewportPoints. It keeps a resume point in label and
 * the last resumed value in result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;

public final class MapLoadContinuation3 extends SuspendContinuation5 {
    /**
     * Beyond declaring the L$, J$ and I$ fields, this class never reads or writes them; only the
     * code that owns the frame gives them meaning.
     */
    public List L$0;
    public Map L$1;
    public BoundingBox L$2;
    public Set L$3;
    public MapView L$4;
    public SyncCallback L$5;
    public SyncTarget L$6;
    public NodeFactory L$7;
    public ValueRef L$8;
    public ValueRef L$9;
    public ValueRef L$10;
    public ValueRef L$11;
    public ValueRef L$12;
    public Map L$13;
    public ValueRef L$14;
    public PrimitiveRef L$15;
    public Object L$16;
    public SyncJob L$17;
    public ArrayList L$18;
    public long J$0;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public SyncRequest L$19;
    public Long L$20;
    public Long L$21;

    public MapLoadContinuation3(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Storing the result and setting the sign bit of label marks a resumption;
        // syncViewportPoints is then re-entered with this frame as its continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PointOverlaySync.syncViewportPoints(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, this);
    }
}
