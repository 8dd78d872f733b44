/*
 * Pinch handler that multiplies the current scale by each zoom factor and clamps the result to the
 * min and max state values. When the clamped value moves by at least 0.001, it stores the value,
 * sets the changed flag, adds one to the update counter and applies the ratio to the camera
 * controller.
 */
package unnamed;

import androidx.camera.view.LifecycleCameraController;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.ranges.RangesKt;

public final class ZoomGestureLambda implements QuadFunction {
    public final LifecycleCameraController scaleTarget;
    public final MutableFloatState currentScale;
    public final MutableFloatState minScaleState;
    public final MutableFloatState maxScaleState;
    public final MutableState changedFlag;
    public final MutableIntState updateCount;

    public ZoomGestureLambda(MutableFloatState mutableFloatState, MutableFloatState mutableFloatState2, MutableFloatState mutableFloatState3, LifecycleCameraController cameraBinder2,
            MutableState mutableState, MutableIntState mutableIntState) {
        this.currentScale = mutableFloatState;
        this.minScaleState = mutableFloatState2;
        this.maxScaleState = mutableFloatState3;
        this.scaleTarget = cameraBinder2;
        this.changedFlag = mutableState;
        this.updateCount = mutableIntState;
    }

    @Override
    public final Object invoke(Object centroidInput, Object panInput, Object zoomInput, Object changeInput) {
        Offset centroid = (Offset) centroidInput;
        Offset pan = (Offset) panInput;
        float zoom = (Float) zoomInput;
        ((Float) changeInput).getClass();
        // A factor of exactly 1 means no zoom, and all work is skipped.
        if (zoom != 1.0f) {
            // For example, scale 2.0 times zoom 1.5 with bounds 1 and 4 gives 3.0, while zoom 3
            // gives 6.0, which is clamped to 4.
            float newScale = RangesKt.coerceIn(this.currentScale.getFloatValue() * zoom,
                    this.minScaleState.getFloatValue(),
                    this.maxScaleState.getFloatValue());
            float minScale = this.minScaleState.getFloatValue();
            float maxScale = this.maxScaleState.getFloatValue();
            float clampedScale = RangesKt.coerceIn(newScale, minScale, maxScale);

            float diff = clampedScale - this.currentScale.getFloatValue();
            // Changes smaller than 0.001 are dropped, so pinching further at a bound, where the
            // clamp returns the same value, changes no state.
            if (!(Math.abs(diff) < 0.001f)) {
                this.currentScale.setFloatValue(clampedScale);
                this.changedFlag.setValue(Boolean.TRUE);
                this.updateCount.setIntValue(this.updateCount.getIntValue() + 1);
                // The controller receives the same clamped value that was stored, so the stored
                // scale and the camera zoom stay the same.
                MarkingCameraScreenKt.applyLogicalZoomRatio(this.scaleTarget, clampedScale);
            }
        }
        return Unit.INSTANCE;
    }
}
