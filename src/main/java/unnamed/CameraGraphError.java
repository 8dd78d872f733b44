/*
 * Graph state named GRAPH_ERROR that carries a camera error code and whether a retry will follow;
 * toString prints the code through CameraErrorCode.describe instead of as a raw number.
 */
package unnamed;

public final class CameraGraphError extends GraphState {
   public final int cameraError;
   public final boolean willAttemptRetry;

   public CameraGraphError(int cameraError, boolean willAttemptRetry) {
      super("GRAPH_ERROR");
      this.cameraError = cameraError;
      this.willAttemptRetry = willAttemptRetry;
   }

   @Override
   public final String toString() {
      return this.name + "(cameraError=" + CameraErrorCode.describe(this.cameraError) + ", willAttemptRetry=" + this.willAttemptRetry + ")";
   }
}
