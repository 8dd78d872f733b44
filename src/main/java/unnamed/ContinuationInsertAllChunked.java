/*
 * Continuation record for the suspending GeoFeatureRepository.insertAllChunked. The L$, Z$ and
 * label fields hold that call's locals and its resume point between suspensions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContinuationInsertAllChunked extends SuspendContinuation5 {
    public Object result;
    public int label;
    public GeoFeatureRepository L$0;
    public ArrayList L$1;
    public Iterator L$2;
    public ArrayList L$3;
    public boolean Z$0;
    public final GeoFeatureRepository this$0;

    public ContinuationInsertAllChunked(GeoFeatureRepository geoFeatureRepository, SuspendContinuation5 suspendContinuation5) {
        super(suspendContinuation5);
        this.this$0 = geoFeatureRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption, following the Kotlin coroutine
        // convention, and insertAllChunked is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.insertAllChunked(null, 0, false, this);
    }
}
