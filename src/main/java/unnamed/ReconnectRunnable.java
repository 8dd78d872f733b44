/*
 * Hands a new request to a ReconnectTarget. If the target's current request has a future that is
 * not done, that request is cancelled. The flag, request and callback are then stored on the
 * target, and start is called with the request, the callback and true.
 */
package unnamed;

public final class ReconnectRunnable implements Runnable {
   public final ReconnectTarget target;
   public final SurfaceRequestHolder request;
   public final TimeBase callback;
   public final boolean flag;

   public ReconnectRunnable(ReconnectTarget target, SurfaceRequestHolder request, TimeBase callback, boolean flag) {
      this.target = target;
      this.request = request;
      this.callback = callback;
      this.flag = flag;
   }

   @Override
   public final void run() {
      ReconnectTarget target = this.target;
      SurfaceRequestHolder activeRequest = target.activeRequest;
      // Cancel a previous request that has not completed yet
      if (activeRequest != null && !activeRequest.completer.future.isDone()) {
         target.activeRequest.cancel();
      }

      target.pendingFlag = this.flag;
      target.start(target.activeRequest = this.request, target.activeCallback = this.callback, true);
   }
}
