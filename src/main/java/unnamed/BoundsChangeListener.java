/*
 * Single-method callback that receives a change source, old and new Float values, an update
 * function and a continuation.
 */
package unnamed;

public interface BoundsChangeListener {
    Object onBoundsChanged(ChangeSource source, Float from, Float to, Function1 onUpdate, ComputeContinuation continuation);
}
