/*
 * Camera state meaning the camera is closing, holding an optional error code and compared by value
 * on it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CameraStateClosing extends CameraState {
   public final CameraErrorCode errorCode;

   public CameraStateClosing(CameraErrorCode errorCode) {
      this.errorCode = errorCode;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CameraStateClosing)) {
         return false;
      } else {
         CameraStateClosing that = (CameraStateClosing)other;
         // Two closing states are equal when both codes are null or both are equal.
         return Intrinsics.areEqual(this.errorCode, that.errorCode);
      }
   }

   @Override
   public final int hashCode() {
      int hash;
      // The hash is 0 without a code, otherwise the hash of its integer code.
      if (this.errorCode == null) {
         hash = 0;
      } else {
         hash = Integer.hashCode(this.errorCode.code);
      }

      return hash;
   }

   @Override
   public final String toString() {
      String text = "CameraStateClosing(cameraErrorCode=" + this.errorCode + ")";
      return text;
   }
}
