/*
 * Models an animation as a function of play time in nanoseconds: its value, velocity, target,
 * length, converter and whether it runs forever.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;

public interface AnimationTimeline {
    long getDuration();

    Object getTargetValue();

    Object getValueAt(long nanos);

    AnimationVector getVelocityAt(long nanos);

    boolean getIsInfinite();

    TwoWayConverter getTypeConverter();

    default boolean isAtOrAfter(long playTime) {
        // A play time equal to the duration already counts as finished.
        return playTime >= getDuration();
    }
}
