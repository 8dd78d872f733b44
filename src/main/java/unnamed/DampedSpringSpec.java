/*
 * A spring animation spec, immutable, made of a damping ratio, a stiffness and an optional
 * visibility threshold. createSelector turns it into a GestureConfig, converting the threshold to
 * vector form with the given converter. equals and hashCode both use all three fields, so
 * instances built from the same values are interchangeable as keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DampedSpringSpec implements SelectorFactory {
    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DampedSpringSpec) {
            DampedSpringSpec springSpec = (DampedSpringSpec) obj;
            // Floats are compared with ==, and the threshold with a null-safe equality check.
            return springSpec.dampingRatio == this.dampingRatio && springSpec.stiffness == this.stiffness && Intrinsics.areEqual(springSpec.visibilityThreshold, this.visibilityThreshold);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        Object obj = this.visibilityThreshold;
        if (obj != null) {
            hashCode = obj.hashCode();
        } else {
            hashCode = 0;
        }
        // Mixes the threshold hash, multiplied by 31, with the damping ratio, then adds the
        // stiffness hash; a null threshold counts as 0.
        return Float.hashCode(this.stiffness) + CoreUtils.hashCombineFloat(hashCode * 31, 31, this.dampingRatio);
    }

    @Override
    public final ValueSelector createSelector(TypeConverter converter) {
        Instant2 threshold;
        Object obj = this.visibilityThreshold;
        if (obj == null) {
            threshold = null;
        } else {
            // A null threshold stays null instead of being passed through the converter.
            threshold = (Instant2) converter.toVector.invoke(obj);
        }
        return new GestureConfig(this.dampingRatio, this.stiffness, threshold);
    }

    public DampedSpringSpec(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    public DampedSpringSpec(Object obj) {
        // Defaults to a damping ratio of 1.0 and a stiffness of 1500.
        this(1.0f, 1500.0f, obj);
    }
}
