/*
 * Runs a contextual action mode on top of an ActionBarContextView. Title, subtitle, custom view
 * and the title-optional flag are read from and written straight to that view, while menu
 * preparation, item clicks and teardown go to the presenter's callbacks. When the menu model
 * reports a change, invalidate asks the presenter to prepare the menu again, and the overflow menu
 * is then shown if the view has an overflow presenter. finish runs once, guarded by the finished
 * flag.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends BaseActionMode implements MenuCallback {
    public ActionBarContextView contextView;
    public Context context;
    public ActionModeCallbacks presenter;
    /**
     * Set by the first finish call; later calls return at once, so onDestroyActionMode reaches the
     * presenter at most once.
     */
    public boolean finished;
    /**
     * Held weakly, so the view can be collected; getCustomView then returns null, as it does when
     * no view was ever set.
     */
    public WeakReference customView;
    public MenuModel menu;

    @Override
    public final void onMenuModeChange(MenuModel changedMenu) {
        // Re-prepares the menu first, so the overflow shown next reflects the changed items.
        invalidate();
        // The context view's overflow presenter is optional
        ViewState state = this.contextView.y;
        if (state != null) {
            state.showOverflowMenu();
        }
    }

    @Override
    public final void finish() {
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.contextView.sendAccessibilityEvent(32);
        this.presenter.onDestroyActionMode(this);
    }

    @Override
    public final View getCustomView() {
        WeakReference reference = this.customView;
        if (reference != null) {
            return (View) reference.get();
        }
        return null;
    }

    @Override
    public final MenuModel getMenu() {
        return this.menu;
    }

    @Override
    public final ContextMenuInflater getMenuInflater() {
        return new ContextMenuInflater(this.contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        this.presenter.onPrepareActionMode(this, this.menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.contextView.m0;
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        // Item clicks go to the presenter's delegate, which must be an ActionItemHandler or the
        // cast throws ClassCastException.
        return ((ActionItemHandler) this.presenter.delegate).onActionItemClicked(this, menuItem);
    }

    @Override
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        this.customView = view != null ? new WeakReference(view) : null;
    }

    @Override
    public final void setSubtitleRes(int i) {
        // The string resource is resolved with the stored context, not the context view's own
        // context that getMenuInflater uses.
        setSubtitle(this.context.getString(i));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitleRes(int i) {
        setTitle(this.context.getString(i));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptionalHint(boolean titleOptional) {
        this.titleOptionalHint = titleOptional;
        this.contextView.setTitleOptional(titleOptional);
    }
}
