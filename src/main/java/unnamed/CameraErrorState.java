/*
 * Immutable camera-graph status carrying the last camera error code, with value equality on that
 * code.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CameraErrorState implements CameraGraphStatus {
   public final CameraErrorCode errorCode;

   public CameraErrorState(CameraErrorCode errorCode) {
      this.errorCode = errorCode;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CameraErrorState)) {
         return false;
      } else {
         CameraErrorState that = (CameraErrorState)other;
         // Intrinsics.areEqual accepts a null errorCode on either side.
         return Intrinsics.areEqual(this.errorCode, that.errorCode);
      }
   }

   @Override
   public final int hashCode() {
      int hash;
      // A null code hashes to 0; otherwise the hash is the integer code's hash, so a code of 5
      // gives 5.
      if (this.errorCode == null) {
         hash = 0;
      } else {
         hash = Integer.hashCode(this.errorCode.code);
      }

      return hash;
   }

   @Override
   public final String toString() {
      String text = "Error(lastCameraError=" + this.errorCode + ")";
      return text;
   }
}
