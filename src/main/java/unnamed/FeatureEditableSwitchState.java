/*
 * Immutable record of a feature's editable switch: id, data type, the feature itself and the
 * editable flag, compared and hashed by value. type and feature are required non-null.
 */
package unnamed;

import com.caldatia.ls_map_android.data.model.GeoDataType;
import com.caldatia.ls_map_android.data.model.GeoFeature;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureEditableSwitchState {

    public final GeoDataType type;
    public final GeoFeature feature;
    public final long featureId;
    public final boolean editable;

    public FeatureEditableSwitchState(long featureId, GeoDataType type, GeoFeature feature, boolean editable) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(feature, "feature");
        this.featureId = featureId;
        this.type = type;
        this.feature = feature;
        this.editable = editable;
    }

    public String toString() {
        return "FeatureEditableSwitchState(featureId=" + featureId + ", type=" + type + ", feature=" + feature + ", editable=" + editable + ")";
    }

    public int hashCode() {
        int iHashCode = Long.hashCode(this.featureId);
        // Example: featureId 5, editable true gives ((5 * 31 + type.hashCode()) * 31 +
        // feature.hashCode()) * 31 + 1231, with int overflow wrapping.
        return (((((iHashCode * 31) + this.type.hashCode()) * 31) + this.feature.hashCode()) * 31) + Boolean.hashCode(this.editable);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureEditableSwitchState)) {
            return false;
        }
        FeatureEditableSwitchState featureEditableSwitchState = (FeatureEditableSwitchState) obj;
        // type is compared by identity, while feature uses Intrinsics.areEqual, which calls its
        // equals.
        return this.featureId == featureEditableSwitchState.featureId && this.type == featureEditableSwitchState.type && Intrinsics.areEqual(this.feature, featureEditableSwitchState.feature) && this.editable == featureEditableSwitchState.editable;
    }
}
