/*
 * Shows a menu and its submenus as a cascade of drop-down popups, each submenu placed beside its
 * parent item's row when that row is visible. Menus added before show() wait in pendingMenus; once
 * showing, addMenu shows them at once. showingPopups acts as a stack: index 0 is the root, the
 * last entry is the deepest open submenu, and each entry keeps the cascade direction in effect
 * when it opened. Closing a menu also closes the one opened after it. When the stack empties, the
 * layout and attach-state listeners put on the anchor by show() are removed, and the callback and
 * dismiss listener are notified.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldatia.ls_map_android.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * Acts as key listener for every popup's list and as dismiss listener for every popup window, so
 * both kinds of event come back to this object.
 */
public final class CascadingMenuPopup extends MenuPopupBase implements View.OnKeyListener, PopupWindow.OnDismissListener {
    public final Context context;
    public final int popupStyleAttr;
    public final boolean forceOverflow;
    public final Handler handler;
    public View anchor;
    /**
     * Captured by show(); listeners are attached to this view and removed from it later, so a
     * later setAnchorView does not change which view they come off.
     */
    public View shownAnchor;
    /**
     * Menus queued while nothing is showing; show() drains them in insertion order and then clears
     * the list.
     */
    public final ArrayList pendingMenus = new ArrayList();
    /**
     * Stack of ShownMenuInfo entries, root first and deepest submenu last.
     */
    public final ArrayList showingPopups = new ArrayList();
    /**
     * Registered on the anchor's tree observer in show() and removed when the last menu closes.
     */
    public final ViewCallbackProxy globalLayoutListener = new ViewCallbackProxy(this, 3);
    public final AttachStateProxy attachStateListener = new AttachStateProxy(this, 0);
    /**
     * Installed as the hover listener of each popup this object creates.
     */
    public final ObjectHolder itemListener = new ObjectHolder(this, 13);
    public int gravity = 0;
    /**
     * The gravity resolved against the anchor's layout direction; recomputed whenever gravity or
     * the anchor changes, and used for every popup's drop-down gravity.
     */
    public int absoluteGravity = 0;
    public boolean forceShowIcon;
    /**
     * Upper bound handed to measureContentWidth for each popup's width.
     */
    public final int contentWidth;
    public boolean showHeaderTitle;
    /**
     * The offset flags mean the stored offsets are applied only after the matching setter ran, and
     * only to popups not placed beside a parent row.
     */
    public boolean horizontalOffsetSet;
    public boolean verticalOffsetSet;
    public int horizontalOffset;
    public int verticalOffset;
    public StateListener callback;
    /**
     * Non-null once the global layout listener has been registered, which stops show() from adding
     * it twice.
     */
    public ViewTreeObserver treeObserver;
    public PopupWindow.OnDismissListener dismissListener;
    public boolean useExitAnimation;
    /**
     * 1 when submenus open to the right, 0 when they open to the left; updated as each submenu is
     * placed and restored from the stack when one closes.
     */
    public int cascadeDirection;

    public CascadingMenuPopup(Context context, View anchor, int popupStyleAttr, boolean forceOverflow) {
        this.context = context;
        this.anchor = anchor;
        this.popupStyleAttr = popupStyleAttr;
        this.forceOverflow = forceOverflow;
        this.forceShowIcon = false;
        WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
        // Layout direction 1 is right-to-left, so a left-to-right anchor starts cascading right
        // and a right-to-left one starts cascading left.
        this.cascadeDirection = anchor.getLayoutDirection() != 1 ? 1 : 0;
        Resources resources = context.getResources();
        // Width cap is the larger of half the screen width and the dimension; on a 1080-pixel-wide
        // screen half is 540, used unless the dimension is larger.
        this.contentWidth = Math.max(resources.getDisplayMetrics().widthPixels / 2, resources.getDimensionPixelSize(R.dimen.abc_config_prefDialogWidth));
        this.handler = new Handler();
    }


    @Override
    public final void addMenu(AppMenuBuilder menu) {
        // Registers this object as a presenter of the menu; onMenuClosed removes it again with
        // removeMenuPresenter.
        menu.addMenuPresenter(this, this.context);
        if (isShowing()) {
            showMenu(menu);
        } else {
            this.pendingMenus.add(menu);
        }
    }

    @Override
    public final boolean isShowing() {
        ArrayList popups = this.showingPopups;
        // Only the root popup decides; with an empty stack this is false.
        return popups.size() > 0 && ((ShownMenuInfo) popups.get(0)).popup.popupWindow.isShowing();
    }

    /**
     * Runs when any popup window is dismissed; the first entry whose window is no longer showing
     * has its menu closed, and nothing happens if every window is still showing.
     */
    @Override
    public final void onDismiss() {
        ShownMenuInfo info;
        ArrayList popups = this.showingPopups;
        int size = popups.size();
        int i = 0;
        while (true) {
            if (i < size) {
                info = (ShownMenuInfo) popups.get(i);
                if (!info.popup.popupWindow.isShowing()) {
                    break;
                } else {
                    i++;
                }
            } else {
                info = null;
                break;
            }
        }
        if (info != null) {
            info.menu.close(false);
        }
    }

    @Override
    public final void setAnchorView(View view) {
        if (this.anchor != view) {
            this.anchor = view;
            int gravity = this.gravity;
            WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
            // Gravity.getAbsoluteGravity maps relative START and END values to LEFT or RIGHT for
            // the new anchor's direction.
            this.absoluteGravity = Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection());
        }
    }

    @Override
    public final void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
    }

    @Override
    public final void setGravity(int gravity) {
        if (this.gravity != gravity) {
            this.gravity = gravity;
            View view = this.anchor;
            WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
            this.absoluteGravity = Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection());
        }
    }

    @Override
    public final void setHorizontalOffset(int offset) {
        this.horizontalOffsetSet = true;
        this.horizontalOffset = offset;
    }

    @Override
    public final void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    @Override
    public final void setHasHeaderTitle(boolean showHeaderTitle) {
        this.showHeaderTitle = showHeaderTitle;
    }

    @Override
    public final void setVerticalOffset(int offset) {
        this.verticalOffsetSet = true;
        this.verticalOffset = offset;
    }

    @Override
    public final void show() {
        // A second call while showing does nothing, so pending menus queued after the first show
        // are not drained here.
        if (isShowing()) {
            return;
        }
        // The first pending menu becomes the root, because showMenu treats the last shown entry as
        // the parent.
        Iterator it = this.pendingMenus.iterator();
        while (it.hasNext()) {
            showMenu((AppMenuBuilder) it.next());
        }
        this.pendingMenus.clear();
        View view = this.anchor;
        this.shownAnchor = view;
        if (view != null) {
            // The observer is fetched again each time, but the listener is added only when no
            // observer was held, so it is never registered twice.
            boolean addListener = this.treeObserver == null;
            this.treeObserver = view.getViewTreeObserver();
            if (addListener) {
                this.treeObserver.addOnGlobalLayoutListener(this.globalLayoutListener);
            }
            this.shownAnchor.addOnAttachStateChangeListener(this.attachStateListener);
        }
    }


    /**
     * Builds one popup for the menu, places it beside the matching row of the deepest open popup
     * when that row can be found on screen, otherwise positions it as a root popup, then pushes it
     * on the stack and shows it.
     */
    public final void showMenu(AppMenuBuilder menu) {
        int xOffset;
        int yOffset;
        boolean hasIcon;
        Context context = this.context;
        LayoutInflater from = LayoutInflater.from(context);
        MenuAdapter adapter = new MenuAdapter(menu, from, this.forceOverflow, R.layout.abc_cascading_menu_item_layout);
        // The root menu shows icons only if forceShowIcon is set; a submenu opened while showing
        // reserves icon space exactly when at least one visible item has an icon.
        if (!isShowing() && this.forceShowIcon) {
            adapter.forceShowIcon = true;
        } else if (isShowing()) {
            int size = menu.items.size();
            int itemIndex = 0;
            while (true) {
                if (itemIndex < size) {
                    MenuItem item = menu.getItem(itemIndex);
                    if (item.isVisible() && item.getIcon() != null) {
                        hasIcon = true;
                        break;
                    }
                    itemIndex++;
                } else {
                    hasIcon = false;
                    break;
                }
            }
            adapter.forceShowIcon = hasIcon;
        }
        MenuDropDownPopup popup = new MenuDropDownPopup(context, null, this.popupStyleAttr, 0);
        popup.hoverListener = this.itemListener;
        popup.itemClickListener = this;
        CompatPopupWindow popupWindow = popup.popupWindow;
        popupWindow.setOnDismissListener(this);
        popup.anchorView = this.anchor;
        popup.dropDownGravity = this.absoluteGravity;
        popup.modal = true;
        popupWindow.setFocusable(true);
        // Input method mode 2 is INPUT_METHOD_NOT_NEEDED, so the menu popup does not bring up the
        // soft keyboard.
        popupWindow.setInputMethodMode(2);
        popup.setAdapter(adapter);
        // The measured width is capped at contentWidth and is also the width later used to decide
        // which side a submenu fits on.
        int width = MenuPopupBase.measureContentWidth(adapter, context, this.contentWidth);
        popup.setContentWidth(width);
        popup.dropDownGravity = this.absoluteGravity;
        ArrayList popups = this.showingPopups;
        ShownMenuInfo parentInfo = null;
        View view = null;
        // The deepest shown popup is taken as the parent; its menu is scanned for the item whose
        // submenu is this menu, and parentItem stays null when none matches.
        if (popups.size() > 0) {
            parentInfo = (ShownMenuInfo) popups.get(popups.size() - 1);
            AppMenuBuilder parentMenu = parentInfo.menu;
            int parentSize = parentMenu.items.size();
            int itemIndex = 0;
            MenuItem parentItem;
            while (true) {
                if (itemIndex >= parentSize) {
                    parentItem = null;
                    break;
                }
                parentItem = parentMenu.getItem(itemIndex);
                if (parentItem.hasSubMenu() && menu == parentItem.getSubMenu()) {
                    break;
                }
                itemIndex++;
            }
            if (parentItem != null) {
                PopupListView parentList = parentInfo.popup.listView;
                ListAdapter parentAdapter = parentList.getAdapter();
                int headersCount;
                MenuAdapter menuAdapter;
                // The parent list is wrapped in a HeaderViewListAdapter when a header title row
                // was added, so its header count must be added to adapter positions.
                if (parentAdapter instanceof HeaderViewListAdapter) {
                    HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) parentAdapter;
                    headersCount = headerAdapter.getHeadersCount();
                    menuAdapter = (MenuAdapter) headerAdapter.getWrappedAdapter();
                } else {
                    menuAdapter = (MenuAdapter) parentAdapter;
                    headersCount = 0;
                }
                int position = 0;
                int count = menuAdapter.getCount();
                while (true) {
                    if (position >= count) {
                        position = -1;
                        break;
                    }
                    if (parentItem == menuAdapter.getItem(position)) {
                        break;
                    }
                    position++;
                }
                if (position != -1) {
                    // Adapter position plus headers, minus the first visible position, gives the
                    // child index: position 5 with 1 header and first visible 2 is child 4. A row
                    // scrolled out of view leaves view null, and the submenu is then positioned
                    // like a root popup.
                    int childIndex = (position + headersCount) - parentList.getFirstVisiblePosition();
                    if (childIndex >= 0 && childIndex < parentList.getChildCount()) {
                        view = parentList.getChildAt(childIndex);
                    }
                }
            }
        }
        if (view != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            // Touch-modal is switched off through a reflective method up to API 28 and through the
            // helper from API 29; errors from the reflective call are ignored and the popup is
            // shown anyway.
            if (sdkInt <= 28) {
                Method method = MenuDropDownPopup.setTouchModalMethod;
                if (method != null) {
                    try {
                        method.invoke(popupWindow, Boolean.FALSE);
                    } catch (Exception ignored) {
                    }
                }
            } else {
                PopupCompatApi29.clearTouchModal(popupWindow);
            }
            popupWindow.setEnterTransition(null);
            PopupListView lastList = ((ShownMenuInfo) popups.get(popups.size() - 1)).popup.listView;
            int[] listLocation = new int[2];
            lastList.getLocationOnScreen(listLocation);
            Rect rect = new Rect();
            this.shownAnchor.getWindowVisibleDisplayFrame(rect);
            // When cascading right, it stays right only if the new popup fits: list at x 600,
            // width 400, new width 300 gives 1300, which is past a frame right of 1080, so it
            // flips left. When cascading left, it switches right only if opening left would pass x
            // 0.
            boolean showOnRight = this.cascadeDirection == 1 ? listLocation[0] + lastList.getWidth() + width <= rect.right : listLocation[0] - width < 0;
            this.cascadeDirection = showOnRight ? 1 : 0;
            // From API 26 the parent row itself is the anchor and offsets start at zero; earlier
            // versions keep the original anchor and offset by the screen distance from it to the
            // row, measured between right edges when horizontal gravity is RIGHT.
            if (sdkInt >= 26) {
                popup.anchorView = view;
                xOffset = 0;
                yOffset = 0;
            } else {
                int[] anchorLocation = new int[2];
                this.anchor.getLocationOnScreen(anchorLocation);
                int[] viewLocation = new int[2];
                view.getLocationOnScreen(viewLocation);
                if ((this.absoluteGravity & 7) == 5) {
                    anchorLocation[0] = this.anchor.getWidth() + anchorLocation[0];
                    viewLocation[0] = view.getWidth() + viewLocation[0];
                }
                xOffset = viewLocation[0] - anchorLocation[0];
                yOffset = viewLocation[1] - anchorLocation[1];
            }
            // With the right-gravity bits set the popup is measured from its right edge, so going
            // right adds the popup width and going left subtracts the row width; otherwise going
            // right adds the row width and going left subtracts the popup width. Row 400, popup
            // 300, left gravity, going right: offset plus 400.
            if ((this.absoluteGravity & 5) == 5) {
                xOffset = showOnRight ? width + xOffset : xOffset - view.getWidth();
            } else if (showOnRight) {
                xOffset += view.getWidth();
            } else {
                xOffset -= width;
            }
            popup.dropDownHorizontalOffset = xOffset;
            // Overlap is forced on only for submenus beside a parent row; root popups leave it
            // untouched.
            popup.overlapAnchorSet = true;
            popup.overlapAnchor = true;
            popup.setDropDownVerticalOffset(yOffset);
        } else {
            // Root popups, or submenus whose parent row is not visible, use the stored offsets
            // only if their setters were called.
            if (this.horizontalOffsetSet) {
                popup.dropDownHorizontalOffset = this.horizontalOffset;
            }
            if (this.verticalOffsetSet) {
                popup.setDropDownVerticalOffset(this.verticalOffset);
            }
            Rect bounds = this.epicenterBounds;
            // A copy is given to the popup, so later changes to epicenterBounds do not move an
            // already built popup.
            popup.epicenterRect = bounds != null ? new Rect(bounds) : null;
        }
        // The entry stores the direction decided above so onMenuClosed can restore it when a
        // deeper submenu closes.
        popups.add(new ShownMenuInfo(popup, menu, this.cascadeDirection));
        popup.show();
        PopupListView listView = popup.listView;
        listView.setOnKeyListener(this);
        // The header title row is added only to the root menu, and show() is called again so the
        // popup shows with the new header.
        if (parentInfo == null && this.showHeaderTitle && menu.headerTitle != null) {
            FrameLayout frameLayout = (FrameLayout) from.inflate(R.layout.abc_popup_menu_header_item_layout, listView, false);
            TextView textView = (TextView) frameLayout.findViewById(android.R.id.title);
            frameLayout.setEnabled(false);
            textView.setText(menu.headerTitle);
            listView.addHeaderView(frameLayout, null, false);
            popup.show();
        }
    }

    @Override
    public final void setCallback(StateListener stateListener) {
        this.callback = stateListener;
    }

    @Override
    public final void updateMenuAdapters() {
        // Each list adapter is unwrapped from its header wrapper, if any, before its data-change
        // notification.
        Iterator it = this.showingPopups.iterator();
        while (it.hasNext()) {
            ListAdapter adapter = ((ShownMenuInfo) it.next()).popup.listView.getAdapter();
            ((adapter instanceof HeaderViewListAdapter ? (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter() : (MenuAdapter) adapter)).notifyDataSetChanged();
        }
    }

    @Override
    public final PopupListView getListView() {
        ArrayList popups = this.showingPopups;
        if (popups.isEmpty()) {
            return null;
        }
        // Returns the deepest open popup's list, or null when nothing is shown.
        return ((ShownMenuInfo) popups.get(popups.size() - 1)).popup.listView;
    }

    @Override
    public final boolean overlapsAnchor() {
        return false;
    }

    /**
     * Menus not on the stack are ignored. The next deeper menu is closed before this entry is
     * removed and its popup dismissed.
     */
    @Override
    public final void onMenuClosed(AppMenuBuilder menu, boolean closeAll) {
        ArrayList popups = this.showingPopups;
        int size = popups.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((ShownMenuInfo) popups.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i < 0) {
            return;
        }
        int nextIndex = i + 1;
        if (nextIndex < popups.size()) {
            ((ShownMenuInfo) popups.get(nextIndex)).menu.close(false);
        }
        ShownMenuInfo info = (ShownMenuInfo) popups.remove(i);
        AppMenuBuilder closedMenu = info.menu;
        DropDownPopup dropDown = info.popup;
        PopupWindow popupWindow = dropDown.popupWindow;
        closedMenu.removeMenuPresenter(this);
        // When useExitAnimation is set, the exit transition and animation style are cleared before
        // dismissing.
        if (this.useExitAnimation) {
            popupWindow.setExitTransition(null);
            popupWindow.setAnimationStyle(0);
        }
        dropDown.dismiss();
        int remaining = popups.size();
        // The direction reverts to that of the new top entry, or to the anchor's layout-based
        // default when the stack is empty.
        if (remaining > 0) {
            this.cascadeDirection = ((ShownMenuInfo) popups.get(remaining - 1)).direction;
        } else {
            View view = this.anchor;
            WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
            this.cascadeDirection = view.getLayoutDirection() == 1 ? 0 : 1;
        }
        // Full teardown happens only when the last popup is gone; otherwise closeAll closes the
        // root menu to unwind the rest.
        if (remaining == 0) {
            dismiss();
            StateListener stateListener = this.callback;
            if (stateListener != null) {
                stateListener.applyState(menu, true);
            }
            ViewTreeObserver viewTreeObserver = this.treeObserver;
            if (viewTreeObserver != null) {
                if (viewTreeObserver.isAlive()) {
                    this.treeObserver.removeGlobalOnLayoutListener(this.globalLayoutListener);
                }
                this.treeObserver = null;
            }
            this.shownAnchor.removeOnAttachStateChangeListener(this.attachStateListener);
            this.dismissListener.onDismiss();
        } else if (closeAll) {
            ((ShownMenuInfo) popups.get(0)).menu.close(false);
        }
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the release of the menu key (ACTION_UP with KEYCODE_MENU) dismisses the cascade;
        // other keys return false so the list handles them.
        if (keyEvent.getAction() != 1 || keyCode != 82) {
            return false;
        }
        dismiss();
        return true;
    }

    @Override
    public final boolean onSubMenuSelected(AppSubMenuBuilder subMenu) {
        // A submenu already on the stack only takes focus; a submenu with no visible items is
        // refused; otherwise it is added, which shows it at once when the cascade is visible.
        ArrayList popups = this.showingPopups;
        Iterator it = popups.iterator();
        while (it.hasNext()) {
            ShownMenuInfo info = (ShownMenuInfo) it.next();
            if (subMenu == info.menu) {
                info.popup.listView.requestFocus();
                return true;
            }
        }
        if (!subMenu.hasVisibleItems()) {
            return false;
        }
        addMenu(subMenu);
        StateListener stateListener = this.callback;
        if (stateListener != null) {
            stateListener.matches(subMenu);
        }
        return true;
    }

    @Override
    public final void dismiss() {
        ArrayList popups = this.showingPopups;
        int size = popups.size();
        if (size > 0) {
            // Works on a snapshot because dismissing reports back through onDismiss, which can
            // change showingPopups; popups are dismissed deepest first and those already hidden
            // are skipped.
            ShownMenuInfo[] infos = (ShownMenuInfo[]) popups.toArray(new ShownMenuInfo[size]);
            for (int i = size - 1; i >= 0; i--) {
                ShownMenuInfo info = infos[i];
                if (info.popup.popupWindow.isShowing()) {
                    info.popup.dismiss();
                }
            }
        }
    }
}
