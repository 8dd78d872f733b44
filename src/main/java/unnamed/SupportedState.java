/*
 * Feature-group resolution result saying the group is supported, carrying the resolved group and
 * compared by value on it.
 */
package unnamed;

import androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup;
import androidx.camera.core.featuregroup.impl.resolver.FeatureGroupResolutionResult;

import kotlin.jvm.internal.Intrinsics;

public final class SupportedState implements FeatureGroupResolutionResult {
   public final ResolvedFeatureGroup resolvedFeatureGroup;

   public SupportedState(ResolvedFeatureGroup resolvedFeatureGroup) {
      this.resolvedFeatureGroup = resolvedFeatureGroup;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SupportedState)) {
         return false;
      } else {
         SupportedState that = (SupportedState)other;
         // Equality delegates to the resolved group and accepts null on either side.
         return Intrinsics.areEqual(this.resolvedFeatureGroup, that.resolvedFeatureGroup);
      }
   }

   @Override
   public final int hashCode() {
      // Unlike equals, hashing needs a non-null group.
      return this.resolvedFeatureGroup.hashCode();
   }

   @Override
   public final String toString() {
      // The printed name is Supported, not the class name.
      String text = "Supported(resolvedFeatureGroup=" + this.resolvedFeatureGroup + ")";
      return text;
   }
}
