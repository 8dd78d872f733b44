/*
 * Static pass-throughs to the PopupWindow getters and setters for anchor overlap and window layout
 * type, forwarding arguments unchanged.
 */
package unnamed;

import android.widget.PopupWindow;

public abstract class PopupWindowAccess {
    public static boolean isOverlapAnchor(PopupWindow popupWindow) {
        return popupWindow.getOverlapAnchor();
    }

    public static int getWindowLayoutType(PopupWindow popupWindow) {
        return popupWindow.getWindowLayoutType();
    }

    public static void setOverlapAnchor(PopupWindow popupWindow, boolean z) {
        popupWindow.setOverlapAnchor(z);
    }

    /**
     * The int is a WindowManager.LayoutParams window type.
     */
    public static void setWindowLayoutType(PopupWindow popupWindow, int i) {
        popupWindow.setWindowLayoutType(i);
    }
}
