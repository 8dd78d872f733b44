/*
 * Checked exception for an absent expected camera, keeping an int error code alongside the runtime
 * cause.
 */
package unnamed;

public final class CameraMissingException extends Exception {
   public final int errorCode;

   public CameraMissingException(int errorCode, RuntimeException cause) {
      super("Expected camera missing from device.", cause);
      this.errorCode = errorCode;
   }
}
