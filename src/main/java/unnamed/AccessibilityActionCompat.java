/*
 * Wraps a platform accessibility action together with an integer id, and builds a fixed table of
 * standard actions once, when the class loads. The constructor always ends with a non-null
 * platform action: it keeps the one passed in, or builds one from the id and label. Equality and
 * hashing use only that platform action. toString uses the id first and falls back to the action's
 * label.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {
    /**
     * Declared as Object but set only by the constructor. A given platform action is kept as is;
     * otherwise a new AccessibilityAction is built from the id and label, so the field is not null
     * after construction.
     */
    public final Object action;
    public final int actionId;

    /**
     * Passing null as the action makes the constructor build AccessibilityAction(1, null), so the
     * id alone defines this entry.
     */
    public static final AccessibilityActionCompat FOCUS = new AccessibilityActionCompat(null, 1, null, null);
    public static final AccessibilityActionCompat CLEAR_FOCUS = new AccessibilityActionCompat(null, 2, null, null);
    public static final AccessibilityActionCompat ACCESSIBILITY_FOCUS;
    public static final AccessibilityActionCompat CLEAR_ACCESSIBILITY_FOCUS;
    public static final AccessibilityActionCompat SCROLL_FORWARD;
    public static final AccessibilityActionCompat SCROLL_BACKWARD;
    public static final AccessibilityActionCompat SCROLL_UP;
    public static final AccessibilityActionCompat SCROLL_LEFT;
    public static final AccessibilityActionCompat SCROLL_DOWN;
    public static final AccessibilityActionCompat SCROLL_RIGHT;

    static {
        new AccessibilityActionCompat(null, 4, null, null);
        new AccessibilityActionCompat(null, 8, null, null);
        new AccessibilityActionCompat(null, 16, null, null);
        new AccessibilityActionCompat(null, 32, null, null);
        ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(null, 64, null, null);
        CLEAR_ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(null, 128, null, null);
        new AccessibilityActionCompat(null, 256, null, MoveAtGranularityArguments.class);
        new AccessibilityActionCompat(null, 512, null, MoveAtGranularityArguments.class);
        new AccessibilityActionCompat(null, 1024, null, MoveHtmlArguments.class);
        new AccessibilityActionCompat(null, 2048, null, MoveHtmlArguments.class);
        SCROLL_FORWARD = new AccessibilityActionCompat(null, 4096, null, null);
        SCROLL_BACKWARD = new AccessibilityActionCompat(null, 8192, null, null);
        new AccessibilityActionCompat(null, 16384, null, null);
        new AccessibilityActionCompat(null, 32768, null, null);
        new AccessibilityActionCompat(null, 65536, null, null);
        new AccessibilityActionCompat(null, 131072, null, SetSelectionArguments.class);
        new AccessibilityActionCompat(null, 262144, null, null);
        new AccessibilityActionCompat(null, 524288, null, null);
        new AccessibilityActionCompat(null, 1048576, null, null);
        new AccessibilityActionCompat(null, 2097152, null, SetTextArguments.class);
        // Read once so that every version gate below compares against the same platform level.
        int sdkInt = Build.VERSION.SDK_INT;
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, ScrollToPositionArguments.class);
        // SCROLL_UP through SCROLL_RIGHT take the platform's ready-made action objects together
        // with their framework resource ids.
        SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null);
        SCROLL_LEFT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null);
        SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null);
        SCROLL_RIGHT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null);
        // When the platform constant is newer than the device, null is passed and the constructor
        // builds a plain action from the resource id. For example, on level 28 the page-up entry
        // becomes AccessibilityAction(accessibilityActionPageUp, null).
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, SetProgressArguments.class);
        new AccessibilityActionCompat(sdkInt >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null, android.R.id.accessibilityActionMoveWindow, null, MoveWindowArguments.class);
        new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, null, null);
        new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, null, null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, null, null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, null, null);
        new AccessibilityActionCompat(sdkInt >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, null, null);
        // The helper is only called on level 34 or later, so older devices never reach it and get
        // an action built from the id alone.
        new AccessibilityActionCompat(sdkInt >= 34 ? AccessibilityApi34.scrollInDirectionAction() : null, android.R.id.accessibilityActionScrollInDirection, null, null);
    }

    /**
     * Compares only the wrapped platform actions and never actionId, so equality follows the
     * platform action's own equals. Two wrappers whose actions are both null count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object obj2 = this.action;
        Object obj3 = ((AccessibilityActionCompat) obj).action;
        if (obj2 == null) {
            if (obj3 != null) {
                return false;
            }
        } else if (!obj2.equals(obj3)) {
            return false;
        }
        return true;
    }

    /**
     * Kept consistent with equals by hashing only the wrapped action, with 0 when it is null.
     */
    @Override
    public final int hashCode() {
        Object obj = this.action;
        return obj != null ? obj.hashCode() : 0;
    }

    /**
     * Starts from the symbolic name for actionId and tries the platform action's label only when
     * that lookup returns ACTION_UNKNOWN. For example, an unknown id with a label prints the
     * label, and one without a label stays ACTION_UNKNOWN.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AccessibilityActionCompat: ");
        String name = AccessibilityActionNames.symbolicName(this.actionId);
        if (name.equals("ACTION_UNKNOWN")) {
            Object obj = this.action;
            // The cast relies on action being a platform AccessibilityAction, which holds whenever
            // the constructor built it; an object of another type passed to the constructor would
            // throw ClassCastException here.
            if (((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel() != null) {
                name = ((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel().toString();
            }
        }
        return builder.append(name).toString();
    }

    /**
     * The label is used only when obj is null. When obj is given, actionId still comes from i and
     * is not read from obj, so callers must keep the two consistent.
     */
    public AccessibilityActionCompat(Object obj, int i, CharSequence charSequence, Class cls) {
        this.actionId = i;
        if (obj == null) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(i, charSequence);
        } else {
            this.action = obj;
        }
    }
}
