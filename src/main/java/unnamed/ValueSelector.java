/*
 * resolveValue chains the two abstract steps: computeKey derives a long key from three vectors,
 * and resolveAt maps that key and the same vectors to the chosen vector.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;

public interface ValueSelector {
    boolean isSettled();
    long computeKey(AnimationVector first, AnimationVector second, AnimationVector third);
    AnimationVector resolveAt(long key, AnimationVector first, AnimationVector second, AnimationVector third);
    AnimationVector resolveAlternate(long key, AnimationVector first, AnimationVector second, AnimationVector third);

    default AnimationVector resolveValue(AnimationVector first, AnimationVector second, AnimationVector third) {
        return this.resolveAt(this.computeKey(first, second, third), first, second, third);
    }
}
