/*
 * Suspension state for a coroutine that resolves a feature's sync UUID through the repository.
 * Resuming re-enters that repository method with this object as its continuation.
 */
package unnamed;

import com.caldatia.ls_map_android.data.local.AppDatabase;
import com.caldatia.ls_map_android.data.model.GeoFeature;

import java.io.Serializable;

import org.json.JSONException;

public final class FeatureLoadContinuation extends SuspendContinuation5 {
    public Object result;
    public int label;
    public FileLogger service;
    public long featureId;
    public Object pendingValue;
    public AppDatabase database;
    public GeoFeature feature;
    public final FileLogger repository;

    public FeatureLoadContinuation(FileLogger repository, SuspendContinuation5 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) throws JSONException {
        this.result = result;
        // Setting the sign bit of label follows the Kotlin coroutine convention. The repository
        // method sees that it is being resumed and continues from its saved label instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        Serializable resolved = this.repository.resolveFeatureSyncUuid(null, 0L, this);
        // The COROUTINE_SUSPENDED marker passes through unchanged, and any other value is wrapped
        // in a ResultWrapper.
        return resolved == CoroutineSingletons.COROUTINE_SUSPENDED ? resolved : new ResultWrapper(resolved);
    }
}
