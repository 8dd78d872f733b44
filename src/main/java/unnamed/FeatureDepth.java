/*
 * Section entry that pairs a GeoFeature with an integer depth. Both values take part in equality
 * and hashing.
 */
package unnamed;

import com.caldatia.ls_map_android.data.model.GeoFeature;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureDepth extends BaseSection {
    public final int depth;
    public final GeoFeature feature;

    public FeatureDepth(GeoFeature feature, int depth) {
        super();
        // A null feature is rejected here, and hashCode relies on that.
        Intrinsics.checkNotNullParameter(feature, "feature");
        this.feature = feature;
        this.depth = depth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureDepth)) {
            return false;
        }
        FeatureDepth other = (FeatureDepth) obj;
        // Two entries for the same feature at different depths count as different.
        return Intrinsics.areEqual(this.feature, other.feature) && this.depth == other.depth;
    }

    @Override
    public final int hashCode() {
        // The hash is the feature hash times 31 plus the depth. For example, feature hash 2 and
        // depth 3 give 65.
        return Integer.hashCode(this.depth) + (this.feature.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The text starts with Feature, not with the class name.
        return "Feature(feature=" + this.feature + ", depth=" + this.depth + ")";
    }
}
