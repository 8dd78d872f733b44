/*
 * Suspension frame holding the saved locals for IconResolver.loadMarkerIcon. invokeSuspend records
 * the resumed value, sets the sign bit of stateFlags and re-enters loadMarkerIcon with this frame.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.Continuation;

public final class LocationLookupContinuation extends ContinuationImpl {
    public Object result;

    public Context context;

    public String label2;

    public int retries;

    public Integer cachedLevel;

    public int attempt;

    public int stateFlags;

    public LocationLookupContinuation(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        stateFlags |= Integer.MIN_VALUE;
        return IconResolver.loadMarkerIcon(null, null, null, null, this);
    }
}
