/*
 * Disposable-effect body whose case is chosen by caseId. Case 0 registers an orientation listener
 * for the default sensor of the given type, and the listener writes into the shared state. Any
 * other case seeds the state with a last known location and subscribes to location updates. When
 * disabled, case 0 resets the state to a new DeviceOrientation and the other case sets it to null.
 * Case 0 returns early without touching the state if there is no sensor service or sensor. When
 * registration succeeds, the result carries what was registered: the manager and listener, or the
 * update request.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;

public final class SensorListenerEffect implements Function1 {
    public final int caseId;
    public final boolean enabled;
    public final Context context;
    public final MutableState sensorState;

    public SensorListenerEffect(boolean enabled, Context context, MutableState mutableState, int caseId) {
        this.caseId = caseId;
        this.enabled = enabled;
        this.context = context;
        this.sensorState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
                if (this.enabled) {
                    Context context = this.context;
                    Object systemService = context.getSystemService("sensor");
                    // The service is checked by type, so a missing or unexpected service is
                    // treated as absent and leads to the early return.
                    SensorManager sensorManager2 = systemService instanceof SensorManager ? (SensorManager) systemService : null;
                    Sensor defaultSensor = sensorManager2 != null ? sensorManager2.getDefaultSensor(11) : null;
                    if (sensorManager2 == null || defaultSensor == null) {
                        return new DisposableEffectResult2(6);
                    }
                    // The listener gets two 9-element scratch arrays and one 3-element scratch
                    // array, together with the context and the state it updates.
                    OrientationListener orientationListener = new OrientationListener(new float[9], context, new float[9], new float[3], this.sensorState, 1);
                    sensorManager2.registerListener(orientationListener, defaultSensor, 2);
                    return new DisposableHandle2(3, sensorManager2, orientationListener);
                }
                this.sensorState.setValue(new DeviceOrientation());
                return new DisposableEffectResult2(5);
            default:
                DisposableEffectScope disposableEffectScope2 = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(disposableEffectScope2, "$this$DisposableEffect");
                if (this.enabled) {
                    Context context2 = this.context;
                    if (ResultUtils.isLocationEnabled(context2)) {
                        // A cached location is written first so the state has a value before
                        // updates arrive. A null result leaves the state as it was.
                        LocationFix lastKnownLocation = ResultUtils.getLastKnownLocation(context2, 1800000L);
                        if (lastKnownLocation != null) {
                            this.sensorState.setValue(lastKnownLocation);
                        }
                        return new CancelOnDispose(ResultUtils.requestLocationUpdates(context2, new StateSetter(this.sensorState, 6)), 6);
                    }
                }
                // Reached when the effect is disabled or location is off, and both clear the
                // state.
                this.sensorState.setValue(null);
                return new DisposableEffectResult2(7);
        }
    }
}
