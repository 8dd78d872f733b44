/*
 * On each invoke, returns the stored fraction clamped to 0..1 and boxed. For example, 1.5f yields
 * 1.0f and -0.2f yields 0.0f.
 */
package unnamed;

public final class ClampFractionFunction implements ActionHandler {
    public final float fraction;

    public ClampFractionFunction(float fraction) {
        this.fraction = fraction;
    }

    @Override
    public final Object invoke() {
        return kotlin.ranges.RangesKt.coerceIn(this.fraction, 0.0f, 1.0f);
    }
}
