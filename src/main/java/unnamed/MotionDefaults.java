package unnamed;

import unnamed.Dp;

public abstract class MotionDefaults {
    /**
     * Default size is 22 dp.
     */
    public static final float defaultSize = Dp.constructor_impl(22);
    /**
     * A 300 ms tween with no delay and fast-out-slow-in easing.
     */
    public static final TimedSpec defaultSpec =
        ResultUtils.tween(300, 0, Easings.FAST_OUT_SLOW_IN, 2);
}
