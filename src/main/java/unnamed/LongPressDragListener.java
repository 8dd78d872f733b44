/*
 * Touch and attach listener that turns a drag out of a pressed view into a gesture forwarded to a
 * popup's list. When not dragging, a down posts two delayed runnables. A move beyond the view's
 * bounds plus the touch slop cancels them and asks the subclass, through onLongPress, whether to
 * start dragging; if so, the view is sent a synthetic cancel. While dragging, each event is moved
 * from the view's screen position into the list's and handed to the list. The drag ends when the
 * list stops consuming, or on up or cancel. Subclasses supply the popup and the start decision.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class LongPressDragListener implements View.OnTouchListener,
        View.OnAttachStateChangeListener {
    public final View view;
    public final int[] locationBuffer = new int[2];
    public boolean dragging;
    public int activePointerId;
    public final int tapTimeout;
    public final int longPressTimeout;
    public final float touchSlop;
    public y21 tapTimeoutRunnable;
    public y21 longPressRunnable;

    public LongPressDragListener(View forView) {
        view = forView;
        forView.setLongClickable(true);
        forView.addOnAttachStateChangeListener(this);
        ViewConfiguration config = ViewConfiguration.get(forView.getContext());
        touchSlop = config.getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
        // This delay is the mean of the tap and long-press timeouts, e.g. 100 ms and 500 ms give
        // 300 ms.
        longPressTimeout = (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    public abstract bb3 getPopup();

    public abstract boolean onLongPress();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean wasDragging = dragging;
        boolean interceptDrags;

        if (wasDragging) {
            boolean forwarded = false;
            bb3 popup = getPopup();
            if (popup != null && popup.a()) {
                dr0 listView = popup.i();
                if (listView != null && listView.isShown()) {
                    // A copy without history is shifted by the view's screen origin and then back
                    // by the list's, so its coordinates become list-relative. E.g. a view at x=100
                    // and a list at x=40 turn x=10 into x=70.
                    MotionEvent wrapped = MotionEvent.obtainNoHistory(event);
                    int[] anchorXY = locationBuffer;
                    view.getLocationOnScreen(anchorXY);
                    wrapped.offsetLocation(anchorXY[0], anchorXY[1]);
                    listView.getLocationOnScreen(anchorXY);
                    wrapped.offsetLocation(-anchorXY[0], -anchorXY[1]);
                    boolean consumed = listView.b(wrapped, activePointerId);
                    wrapped.recycle();
                    int action = event.getActionMasked();
                    // Even a consumed event stops forwarding when it is an up or cancel, so the
                    // drag ends with the gesture.
                    forwarded = consumed &&
                            (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
                }
            }
            // Keep forwarding while the popup list handles the gesture, otherwise dismiss the popup
            interceptDrags = forwarded || !dismissPopup();
        } else {
            interceptDrags = false;
            if (view.isEnabled()) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Later moves read only this first pointer. Both runnables are created
                        // once and reused, with kinds 0 and 1.
                        activePointerId = event.getPointerId(0);
                        if (tapTimeoutRunnable == null) {
                            tapTimeoutRunnable = new y21(this, 0);
                        }
                        view.postDelayed(tapTimeoutRunnable, tapTimeout);
                        if (longPressRunnable == null) {
                            longPressRunnable = new y21(this, 1);
                        }
                        view.postDelayed(longPressRunnable, longPressTimeout);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int pointerIndex = event.findPointerIndex(activePointerId);
                        // The move is ignored when the tracked pointer is no longer in the event.
                        if (pointerIndex < 0) break;
                        float x = event.getX(pointerIndex);
                        float y = event.getY(pointerIndex);
                        float slop = touchSlop;
                        // Moves within the view's size, widened by slop on every side, do nothing.
                        // E.g. a view 200 wide with slop 8 accepts x from -8 up to just under 208.
                        if (x >= -slop && y >= -slop && x < view.getRight() - view.getLeft() + slop &&
                                y < view.getBottom() - view.getTop() + slop) break;

                        // Once the finger leaves, the pending runnables are cancelled and
                        // ancestors are barred from intercepting, before the subclass decides
                        // whether to drag.
                        cancelPendingCallbacks();
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (onLongPress()) {
                            interceptDrags = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        cancelPendingCallbacks();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        cancelPendingCallbacks();
                        break;
                }
            }

            // When a drag starts, the synthetic cancel makes the view end its own handling of the
            // press.
            if (interceptDrags) {
                long time = SystemClock.uptimeMillis();
                MotionEvent cancelEvent = MotionEvent.obtain(time, time,
                        MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
                view.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }
        }

        dragging = interceptDrags;
        // The event that ends a drag is still reported as consumed, because wasDragging is true.
        return interceptDrags || wasDragging;
    }

    /**
     * The null checks cover runnables that were never created because no down has arrived yet.
     */
    public final void cancelPendingCallbacks() {
        if (longPressRunnable != null) {
            view.removeCallbacks(longPressRunnable);
        }
        if (tapTimeoutRunnable != null) {
            view.removeCallbacks(tapTimeoutRunnable);
        }
    }

    /**
     * The popup is dismissed only when its a() check passes. The method then returns true, so
     * onTouch ends the drag unless forwarding continues.
     */
    public boolean dismissPopup() {
        bb3 popup = getPopup();
        if (popup != null && popup.a()) {
            popup.dismiss();
        }
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View v) { }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // Clears the drag flag and pointer id, so a reattached view starts with no gesture in
        // progress.
        dragging = false;
        activePointerId = -1;
        if (tapTimeoutRunnable != null) {
            view.removeCallbacks(tapTimeoutRunnable);
        }
    }

}
