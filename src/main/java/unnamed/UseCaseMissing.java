/*
 * Result object that names a feature and the use cases it requires. equals, hashCode and toString
 * are built from those two fields.
 */
package unnamed;

import androidx.camera.core.featuregroup.GroupableFeature;
import androidx.camera.core.featuregroup.impl.resolver.FeatureGroupResolutionResult;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a missing use case configuration.
 */
public final class UseCaseMissing implements FeatureGroupResolutionResult {
    public final String requiredUseCases;
    public final GroupableFeature featureRequiring;

    public UseCaseMissing(String str, GroupableFeature featureRequiring) {
        Intrinsics.checkNotNullParameter(featureRequiring, "featureRequiring");
        this.requiredUseCases = str;
        this.featureRequiring = featureRequiring;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof unnamed.UseCaseMissing)) {
            return false;
        }
        unnamed.UseCaseMissing that = (unnamed.UseCaseMissing) other;
        // areEqual treats two nulls as equal and otherwise calls equals on the first value.
        // requiredUseCases is compared first and decides alone when it differs.
        if (!Intrinsics.areEqual(this.requiredUseCases, that.requiredUseCases)) {
            return false;
        }
        return Intrinsics.areEqual(this.featureRequiring, that.featureRequiring);
    }

    @Override
    public final int hashCode() {
        // Thirty-one times the text hash plus the feature hash; for example, hashes 1 and 2 give
        // 33.
        return (this.requiredUseCases.hashCode() * 31) + this.featureRequiring.hashCode();
    }

    @Override
    public final String toString() {
        // Prints both fields in declaration order, using the feature's own toString.
        return "UseCaseMissing(requiredUseCases=" + this.requiredUseCases + ", featureRequiring=" + this.featureRequiring + ')';
    }

}
