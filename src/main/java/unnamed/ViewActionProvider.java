/*
 * Supplies the popup, long-press handling and dismissal for a host view through
 * LongPressDragListener, with every override switching on type. The single-argument constructor
 * fixes type 0 and uses the same view as both host and listener source, while the other
 * constructor lets them differ. Each branch casts host to the class its type expects, so a type
 * that does not match the view fails with ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActivityChooserView;

// type 0: action menu item view, 1: overflow button, 2: activity chooser view
public final class ViewActionProvider extends LongPressDragListener {
    public final int type;
    public final View host;

    public ViewActionProvider(ActionMenuItemView view) {
        super(view);
        this.type = 0;
        this.host = view;
    }

    public ViewActionProvider(View host, View source, int type) {
        super(source);
        this.type = type;
        this.host = host;
    }

    @Override
    public final SpinnerPopup getPopup() {
        switch (this.type) {
            case 0: {
                // The popup is reached through a provider, presenter and helper chain, and any
                // missing link yields null.
                PopupProvider popupProvider = ((ActionMenuItemView) this.host).e0;
                if (popupProvider != null) {
                    PopupHelper helper = ((PresenterPopupCallback) popupProvider).presenter.actionButtonPopup;
                    if (helper != null) {
                        return helper.getPopup();
                    }
                }

                return null;
            }
            case 1:
                PopupHelper overflowPopup = ((OverflowButton) this.host).presenter.overflowPopup;
                return overflowPopup == null ? null : overflowPopup.getPopup();
            default:
                return ((ActivityChooserView) this.host).getListPopupWindow();
        }
    }

    @Override
    public final boolean onLongPress() {
        switch (type) {
            case 0:
                ActionMenuItemView itemView = (ActionMenuItemView) host;
                Predicate2 invoker = itemView.c0;
                // The press counts as handled only if the invoker accepts the item and the popup
                // is showing afterwards.
                if (invoker != null && invoker.test(itemView.z)) {
                    SpinnerPopup popup = this.getPopup();
                    if (popup != null && popup.isShowing()) {
                        return true;
                    }
                }

                return false;
            case 1:
                ((OverflowButton) host).presenter.showOverflowMenu();
                return true;
            default: {
                ActivityChooserView chooserView = (ActivityChooserView) host;
                if (!chooserView.b() && chooserView.f0) {
                    chooserView.e.getClass();
                    throw new IllegalStateException("No data model. Did you call #setDataModel?");
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public boolean dismissPopup() {
        switch (type) {
            case 1:
                ViewState state = ((OverflowButton) host).presenter;
                // A pending open runnable means the menu is about to open, so nothing is hidden
                // and false is returned; otherwise the menu is hidden and true is returned.
                boolean handled = state.postedOpenRunnable != null;

                if (handled) {
                    handled = false;
                } else {
                    state.hideOverflowMenu();
                    handled = true;
                }

                return handled;
            case 2:
                ((ActivityChooserView) host).a();
                return true;
            default:
                // Type 0 and any unknown type fall back to the base listener's dismissal.
                return super.dismissPopup();
        }
    }
}
