/*
 * Fills a lazily created vector with per-component values from the time source at a given play
 * time, using finalVector's components as inputs. The vector is created once, shaped like the
 * first inputVector, and reused, so each call overwrites and returns the same object.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VelocityCalculator {
   public final VelocityDecaySpec timeSource;
   public final float frameInterval;
   public Instant2 velocityVector;
   public Instant2 velocityVectorOld;
   public Instant2 scratchVector;

   public VelocityCalculator(VelocityDecaySpec timeSource) {
      this.timeSource = timeSource;
      this.frameInterval = timeSource.getDefaultVelocity();
   }

   public final Instant2 calculateVelocity(long playTime, Instant2 inputVector, Instant2 finalVector) {
      // Only the first call's inputVector matters; later calls keep that vector's size even if
      // inputVector differs.
      if (this.velocityVector == null) {
         this.velocityVector = inputVector.newVector();
      }

      Instant2 resultVelocity = this.velocityVector;
      if (resultVelocity == null) {
         Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
         throw null;
      } else {
         // The loop length comes from the stored vector, so finalVector must have at least that
         // many components.
         int count = resultVelocity.size();

         for (int i = 0; i < count; i++) {
            Instant2 result = this.velocityVector;
            if (result == null) {
               Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
               throw null;
            }

            // Example: finalVector (3, 4) at playTime 100 sets component 0 to getValueAtTime(3,
            // 100) and component 1 to getValueAtTime(4, 100).
            float value = finalVector.get(i);
            result.set(this.timeSource.getValueAtTime(value, playTime), i);
         }

         Instant2 result = this.velocityVector;
         if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
            throw null;
         } else {
            // Callers get the shared instance, so a reference kept across calls sees later
            // overwrites.
            return result;
         }
      }
   }
}
