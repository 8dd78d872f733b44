/*
 * Describes a float animation by its duration, its value and velocity at a given time, and a
 * default velocity.
 */
package unnamed;

public interface FloatMotionSpec {
    float getAnimationDelta(float f, float f2);

    long getDurationNanos(float f);

    float getDefaultVelocity();

    float getValueAtTime(float f, long j);

    float getVelocityAtTime(float f, float f2, long j);
}
