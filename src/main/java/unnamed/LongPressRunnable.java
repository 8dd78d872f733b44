/*
 * Runnable posted on behalf of a LongPressDragListener, whose kind picks the action. Kind 0 asks
 * the view's parent to stop intercepting touches; any other kind tries to turn a long press into a
 * drag. The host's view, pending callbacks and dragging flag are the state it works on.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class LongPressRunnable
      implements Runnable
{
   public final int kind;
   public final LongPressDragListener host;

   public LongPressRunnable(LongPressDragListener host, int kind) {
      super();
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final void run() {
      ViewParent parent;
      switch(this.kind) {
      case 0:
         parent = this.host.view.getParent();
         if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
         }
         break;
      default:
         boolean shouldCancelTouch;
         label27: {
            boolean enabled;
            label26: {
               // Pending callbacks are cancelled first, whether or not the long press is accepted.
               this.host.cancelPendingCallbacks();
               enabled = this.host.view.isEnabled();
               // The touch is cancelled only when the view is enabled, is not long-clickable and
               // the host's onLongPress returns true; a long-clickable view skips onLongPress
               // entirely.
               if (enabled) {
                  boolean longPressed = this.host.view.isLongClickable();
                  if (!longPressed) {
                     longPressed = this.host.onLongPress();
                     if (longPressed) break label26;
                  }
               }

               shouldCancelTouch = false;
               break label27;
            }

            shouldCancelTouch = true;
         }

         if (shouldCancelTouch) {
            ViewParent viewParent = this.host.view.getParent();
            boolean disallow = true;
            viewParent.requestDisallowInterceptTouchEvent(disallow);
            long now = SystemClock.uptimeMillis();
            // 发送 ACTION_CANCEL 结束视图当前的触摸处理
            MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
            this.host.view.onTouchEvent(cancelEvent);
            cancelEvent.recycle();
            // dragging becomes true only after the cancel event has been delivered and recycled.
            this.host.dragging = disallow;
         }
         break;
      }

   }
}
