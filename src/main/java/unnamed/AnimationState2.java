package unnamed;

import android.view.animation.Interpolator;

public abstract class AnimationState2 {
    public final long duration;
    public float fraction;
    public final Interpolator interpolator;

    public AnimationState2(Interpolator interpolator, long duration) {
        this.interpolator = interpolator;
        this.duration = duration;
    }

    /**
     * @return the interpolated fraction of this animator if it has an interpolator, otherwise
     * the raw fraction.
     */
    public float getInterpolatedFraction() {
        if (this.interpolator != null) {
            return this.interpolator.getInterpolation(this.fraction);
        }
        return this.fraction;
    }

    public long getDuration() {
        return this.duration;
    }

    /**
     * Stored as given, with no clamping. getInterpolatedFraction passes it unchanged to the
     * interpolator.
     */
    public void setFraction(float fraction) {
        this.fraction = fraction;
    }
}
