/*
 * Shared motion constants: a 22 dp default size and a default tween.
 */
package unnamed;

import unnamed.Dp;

public abstract class MotionDefaults {
    public static final float defaultSize = Dp.constructor_impl(22);
    /**
     * A 300 ms tween with no delay and FastOutSlowIn easing.
     */
    public static final androidx.compose.animation.core.TweenSpec defaultSpec =
        androidx.compose.animation.core.AnimationSpecKt.tween(300, 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing());
}
