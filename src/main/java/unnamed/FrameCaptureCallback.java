/*
 * Completes queued request signals as camera capture results arrive. Both callbacks read the
 * REQUEST_NUMBER tag from the request metadata. Under the session lock, each callback then pops
 * head signals whose number is at or below that tag and releases one inFlight permit for each. A
 * completed capture resolves those signals with Unit; a failed capture resolves them exceptionally
 * with a Throwable that carries failure.getOrder().
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FrameCaptureCallback implements CaptureCallback {
   public final iw3 session;

   public FrameCaptureCallback(iw3 session) {
      this.session = session;
   }

   @Override
   public final void onCaptureCompleted(CaptureRequestInfo requestMetadata, long frameNumber, CaptureResultData result) {
      Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");
      // When the in-flight count is zero the metadata is not read; a request without
      // REQUEST_NUMBER leaves the queue untouched.
      if (this.session.inFlight.count != 0) {
         Integer requestNo = (Integer)requestMetadata.get(RequestTags.REQUEST_NUMBER);
         if (requestNo != null) {
            iw3 session = this.session;
            int current = requestNo;
            synchronized(session.lock) {
               CallbackStack pending = session.pendingSignals;

               // Only the head is examined, so the loop stops at the first larger number: with
               // queued numbers 3, 5 and 8 and a result for 5, signals 3 and 5 complete and 8
               // stays.
               while(!pending.isEmpty() && ((RequestSignal)pending.first()).requestNo <= current) {
                  ((RequestSignal)pending.first()).signal.complete(Unit.INSTANCE);
                  ListMutators.removeFirst(pending);
                  this.session.inFlight.release();
               }
            }
         }

      }
   }

   @Override
   public final void onCaptureFailed(CaptureRequestInfo requestMetadata, long frameNumber, TemplateItemSource failure) {
      if (this.session.inFlight.count != 0) {
         Integer requestNo = (Integer)requestMetadata.get(RequestTags.REQUEST_NUMBER);
         if (requestNo != null) {
            iw3 session = this.session;
            int current = requestNo;
            synchronized(session.lock) {
               CallbackStack pending = session.pendingSignals;
               String reason = " with CaptureFailure.reason = " + failure.getOrder();
               // One Throwable instance is shared by every signal failed in this pass.
               Throwable error = new Throwable("Failed in framework level" + reason);

               while(!pending.isEmpty() && ((RequestSignal)pending.first()).requestNo <= current) {
                  ((RequestSignal)pending.first()).signal.completeExceptionally(error);
                  ListMutators.removeFirst(pending);
                  this.session.inFlight.release();
               }
            }
         }

      }
   }
}
