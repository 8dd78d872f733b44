/*
 * Continuation frame passed to PointOverlaySync.sync. Its fields hold values kept across
 * suspension, result holds the value it resumed with, and label holds its resume state.
 */
package unnamed;

import com.caldatia.ls_map_android.data.model.GeoFeature;

import java.io.Serializable;
import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.sync.Mutex;

import org.osmdroid.views.MapView;

public final class MapLoadContinuation2 extends jc0 {
    public Object savedObject;
    public Serializable savedSerializable;
    public Object otherSavedObject;
    public Mutex mutex;
    public MapView mapView;
    public boolean savedFlag;
    public float firstFloat;
    public float secondFloat;
    public Object result;
    public int label;
    public GeoFeature feature;
    public Map firstMap;
    public Map secondMap;
    public Function1<Object, Object> callback;

    public MapLoadContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the value or failure the suspension resumed with.
        this.result = obj;
        // Setting the sign bit marks the frame as resuming before sync is re-entered with this
        // frame as its continuation.
        this.label |= Integer.MIN_VALUE;
        return PointOverlaySync.sync(null, null, null, null, null, null, false, null, this);
    }
}
