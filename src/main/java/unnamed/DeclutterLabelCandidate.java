/*
 * Value class for one decluttering candidate, identified by its feature, kind and feature id
 * together.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DeclutterLabelCandidate {
    public final MapFeature feature;
    public final CandidateKind kind;
    public final long featureId;

    public DeclutterLabelCandidate(MapFeature item, CandidateKind kind, long featureId) {
        this.feature = item;
        this.kind = kind;
        this.featureId = featureId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeclutterLabelCandidate)) {
            return false;
        }
        DeclutterLabelCandidate declutterLabelCandidate = (DeclutterLabelCandidate) obj;
        // Intrinsics.areEqual compares features null-safely. Kind is compared by reference and the
        // id numerically.
        if (!Intrinsics.areEqual(this.feature, declutterLabelCandidate.feature)) {
            return false;
        }
        if (this.kind != declutterLabelCandidate.kind) {
            return false;
        }
        return this.featureId == declutterLabelCandidate.featureId;
    }

    public final int hashCode() {
        // The same 31-based combination a data class uses: (feature * 31 + kind) * 31 + id hash.
        // Equal candidates therefore hash alike.
        return Long.hashCode(this.featureId) + (this.kind.hashCode() + (this.feature.hashCode() * 31)) * 31;
    }

    public final String toString() {
        // The feature is printed under the label "item".
        return "DeclutterLabelCandidate(item=" + this.feature + ", kind=" + this.kind + ", featureId=" + this.featureId + ")";
    }
}
