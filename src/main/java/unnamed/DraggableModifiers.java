/*
 * Builds a draggable modifier by filling defaulted arguments from a bit mask and appending a
 * DraggableElement to the given modifier.
 */
package unnamed;

import androidx.compose.foundation.gestures.DraggableElement;
import androidx.compose.ui.Modifier;

public abstract class DraggableModifiers {
    /**
     * Both lambdas are created once when the class loads and are shared by every call.
     */
    public static final GestureSuspendLambda horizontal = new GestureSuspendLambda(3, 0, null);
    public static final GestureSuspendLambda vertical = new GestureSuspendLambda(3, 1, null);

    public static Modifier draggable(Modifier modifier, DragState state, Orientation2 orientation, boolean enabled, InteractionSource interactionSource, boolean reverseDirection, ComposeFunction3 startDragImmediately, boolean z, int defaultFlags) {
        // Bits of defaultFlags mark parameters that take their default value.
        if ((defaultFlags & 4) != 0) {
            // Example: defaultFlags 12 sets enabled to true and interactionSource to null, keeping
            // reverseDirection and z as passed.
            enabled = true;
        }
        if ((defaultFlags & 8) != 0) {
            interactionSource = null;
        }
        if ((defaultFlags & 16) != 0) {
            reverseDirection = false;
        }
        if ((defaultFlags & 128) != 0) {
            z = false;
        }

        return modifier.then(new DraggableElement(state, orientation, enabled, interactionSource, reverseDirection, horizontal, startDragImmediately, z));
    }
}
