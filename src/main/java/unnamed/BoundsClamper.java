/*
 * Computes how much of a movement passes a bound, and returns a shared animation spec.
 */
package unnamed;

public interface BoundsClamper {
    SharedHolder holder = SharedHolder.INSTANCE;

    default float clampedDelta(float delta, float current, float bound) {
        holder.getClass();
        float newX = current + delta;

        if (delta >= 0.0f && newX <= bound) {
            return 0.0f;
        }
        if (delta < 0.0f && bound < newX) {
            return 0.0f;
        }

        // Example: current 8, delta 5, bound 10 gives newX 13 and overshoot 3, so 3 is returned.
        float limit = Math.abs(delta);
        float overshoot = Math.abs(newX - bound);

        if (limit < overshoot) {
            return delta;
        } else {
            return newX - bound;
        }
    }

    default AnimationSpec defaultSpec() {
        holder.getClass();
        return SharedHolder.lazyValue;
    }
}
