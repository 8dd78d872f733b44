/*
 * Supplies a tween spec built from 125, 0 and a Bézier easing as the default animation, and
 * reduces a delta against a limit f3.
 */
package unnamed;

public final class SpringOverscrollEffect implements BoundsClamper {
    public final TimedAnimationSpec animationSpec = ResultUtils.tweenSpec(125, 0, new BezierEasing(0.25f, 0.1f, 0.25f, 1.0f), 2);

    @Override
    public final AnimationSpecification defaultSpec() {
        return this.animationSpec;
    }

    @Override
    public final float clampedDelta(float f, float f2, float f3) {
        // (f2 + f) - f equals f2 up to rounding, so fAbs is about |f2|. The threshold is 0.3 × f3
        // because the second term is zero.
        float fAbs = Math.abs((f2 + f) - f);
        float threshold = 0.3f * f3 - 0.0f * fAbs;
        // Example with f=10 and f3=10: if f2=5, then 7 < 5 fails and the result is 10-3=7. If
        // f2=8, then 7 < 8 holds and the result is 10-2=8.
        return f - (((fAbs <= f3 ? 1 : 0) != 0 && f3 - threshold < fAbs) ? f3 - fAbs : threshold);
    }
}
