/*
 * Scroll listener for a ListPopup's list. When a touch scroll begins, it runs the popup's resize
 * task at once instead of leaving it queued.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final ListPopup popup;

    public PopupScrollListener(ListPopup listPopup) {
        this.popup = listPopup;
    }

    @Override
    public final void onScroll(AbsListView absListView, int n, int n2, int n3) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int n) {
        if (n == 1) {
            ListPopup listPopup = this.popup;
            PopupWindow popupWindow = listPopup.popupWindow;
            // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, and in that mode nothing happens.
            if (popupWindow.getInputMethodMode() == 2) {
                return;
            }
            if (popupWindow.getContentView() != null) {
                // Removing the queued callback first stops the handler from running the task a
                // second time later.
                listPopup.handler.removeCallbacks(listPopup.resizeTask);
                listPopup.resizeTask.run();
            }
        }
    }
}
