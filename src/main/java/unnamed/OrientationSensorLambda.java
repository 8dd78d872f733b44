/*
 * One-argument callback whose variant picks its job. Variant 0 is a DisposableEffect body: when
 * enabled, it registers a rotation-vector listener that feeds a float state, and returns a
 * disposable that holds the manager and the listener. Any other variant handles a toggle of the
 * annotation layer: it stores the flag in preferences and copies it into the view model's UI
 * state, or, when enabled is true, only shows a toast.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.Toast;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import com.caldatia.ls_map_android.ui.map.MapViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class OrientationSensorLambda implements Function1 {
    public final int variant;
    public final Object target;
    public final Context context;
    public final boolean enabled;

    public OrientationSensorLambda(boolean z, Context context, Object obj, int i) {
        this.variant = i;
        this.enabled = z;
        this.context = context;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                MutableFloatState floatState = (MutableFloatState) this.target;
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                // When disabled, the float is reset to 0 so no earlier reading remains.
                if (!this.enabled) {
                    floatState.setFloatValue(0.0f);
                    return new EmptyDisposable(1);
                }
                Object systemService = this.context.getSystemService("sensor");
                // A missing or unexpected service becomes null instead of a cast failure; the
                // effect then returns an empty disposable without touching the float.
                SensorManager sensorManager = systemService instanceof SensorManager ? (SensorManager) systemService : null;
                Sensor defaultSensor = null;
                if (sensorManager != null) {
                    // 11 = rotation vector sensor
                    defaultSensor = sensorManager.getDefaultSensor(11);
                }
                if (sensorManager != null && defaultSensor != null) {
                    float[] rotationMatrix = new float[9];
                    // The listener gets its own scratch arrays: two of nine floats and one of
                    // three. It writes its result into the float state.
                    RotationSensorListener listener = new RotationSensorListener(rotationMatrix, this.context, new float[9], new float[3], (MutableState) floatState, 0);
                    sensorManager.registerListener(listener, defaultSensor, 1);
                    return new DisposableEffectResult2(2, sensorManager, listener);
                }
                return new EmptyDisposable(2);
            }
            default: {
                MapViewModel viewModel = (MapViewModel) this.target;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (this.enabled) {
                    Toast.makeText(this.context, "离线矢量模式暂不支持地名道路标注层", 0).show();
                } else {
                    // apply() queues the preference write without blocking, and the UI state is
                    // updated in the same call rather than after the write.
                    viewModel.getPrefs().edit().putBoolean("map_annotation_layer_enabled", booleanValue).apply();
                    MutableStateFlow mutableStateFlow = viewModel.getUiState();
                    mutableStateFlow.setValue(MapUiState.copy$default((MapUiState) mutableStateFlow.getValue(), false, null, false, false, booleanValue, null, null, 111));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
