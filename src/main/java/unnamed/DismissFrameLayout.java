/*
 * Content frame that routes key events to a PopupController before normal dispatch and closes the
 * controller's panel on an outside touch.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class DismissFrameLayout extends ContentFrameLayout {
    public final PopupController controller;

    public DismissFrameLayout(PopupController controller, ThemedContextWrapper context) {
        super(context);
        this.controller = controller;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The controller gets the first chance at every key event; when it returns true, the view
        // hierarchy never sees the event.
        if (this.controller.handleKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    // A touch that starts outside the view, allowing a 5px margin, closes the panel.
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        PopupController popupController;
        // Only ACTION_DOWN (0) is tested, so moves and releases pass straight to the superclass.
        if (ev.getAction() == 0) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            // Coordinates are truncated to int; example: with width 100, x 105 stays inside, while
            // x 106 closes the panel and consumes the touch.
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                popupController = this.controller;
                popupController.closePanel(popupController.getPanelState(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final void setBackgroundResource(int resId) {
        setBackgroundDrawable(DrawableResources.getDrawable(getContext(), resId));
    }
}
