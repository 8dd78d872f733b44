/*
 * Pairs a request number with the deferred that signals it, with value equality on both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableDeferred;

public final class RequestSignal {
   public final int requestNo;
   public final CompletableDeferred signal;

   public RequestSignal(int requestNo, CompletableDeferred signal) {
      // A null signal throws here, which hashCode relies on.
      Intrinsics.checkNotNullParameter(signal, "signal");
      this.requestNo = requestNo;
      this.signal = signal;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RequestSignal)) {
         return false;
      } else {
         RequestSignal that = (RequestSignal)other;
         // Numbers are compared first, so the signal comparison is skipped when they differ.
         if (this.requestNo != that.requestNo) {
            return false;
         } else {
            return Intrinsics.areEqual(this.signal, that.signal);
         }
      }
   }

   @Override
   public final int hashCode() {
      // For example, request 3 with a signal hash of 10 gives 3*31+10 = 103.
      return Integer.hashCode(this.requestNo) * 31 + this.signal.hashCode();
   }

   @Override
   public final String toString() {
      String text = "RequestSignal(requestNo=" + this.requestNo + ", signal=" + this.signal + ")";
      return text;
   }
}
