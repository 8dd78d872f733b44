/*
 * Action mode shown in a decor action bar's context view: title, subtitle and custom view are read
 * from and written to that view, and its own menu reports item clicks and changes back here for
 * the callback. Only the mode the action bar currently holds may invalidate or finish. Finishing
 * either destroys through the callback at once or hands mode and callback to the action bar when
 * destruction is deferred, then clears the callback so later menu events are ignored.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends ActionModeBase implements MenuBuilderCallback {
    public final Context context;
    /**
     * Set to null by finish(), after which item clicks return false and menu changes do nothing.
     */
    public FrameProcessor callback;
    public final AppMenuBuilder menu;
    public final DecorActionBar toolbarPresenter;
    /**
     * Held weakly; getCustomView returns null if none was set or the view was collected.
     */
    public WeakReference customViewRef;

    public ToolbarActionMode(DecorActionBar actionBar, Context context, FrameProcessor callback) {
        this.toolbarPresenter = actionBar;
        this.context = context;
        this.callback = callback;
        AppMenuBuilder menuBuilder = new AppMenuBuilder(context);
        menuBuilder.defaultShowAsAction = 1;
        this.menu = menuBuilder;
        // The menu's callback is this object, so its item clicks and changes arrive in
        // onActionItemClicked and onMenuItemsChanged.
        menuBuilder.menuCallback = this;
    }

    @Override
    public final CharSequence getTitle() {
        return this.toolbarPresenter.contextView.getTitle();
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.toolbarPresenter.contextView.getSubtitle();
    }

    @Override
    public final void invalidate() {
        // Calls on a mode the action bar no longer holds are ignored.
        if (this.toolbarPresenter.actionMode != this) {
            return;
        }
        AppMenuBuilder menuBuilder = this.menu;
        // Item-change dispatch is suspended while the callback prepares the menu; the finally
        // block resumes it even if the callback throws.
        menuBuilder.stopDispatchingItemsChanged();
        try {
            this.callback.onPrepareActionMode(this, menuBuilder);
        } finally {
            menuBuilder.startDispatchingItemsChanged();
        }
    }

    @Override
    public final void finish() {
        DecorActionBar actionBar = this.toolbarPresenter;
        if (actionBar.actionMode != this) {
            return;
        }
        // With deferDestroy set, the mode and its callback are stored on the action bar for later
        // instead of destroyed here.
        if (actionBar.deferDestroy) {
            actionBar.deferredActionMode = this;
            actionBar.deferredCallback = this.callback;
        } else {
            this.callback.onDestroyActionMode(this);
        }
        this.callback = null;
        actionBar.animateToMode(false);
        ActionBarContextView actionBarContextView = actionBar.contextView;
        if (actionBarContextView.f0 == null) {
            actionBarContextView.removeAllViews();
            actionBarContextView.g0 = null;
            actionBarContextView.x = null;
        }
        ((ToolbarWrapper) actionBar.decorToolbar).toolbar.sendAccessibilityEvent(32);
        // Restores the action bar's hide-on-scroll setting; actionMode is cleared last, so later
        // invalidate or finish calls on this mode return early.
        actionBar.overlayLayout.setHideOnContentScrollEnabled(actionBar.hideOnContentScroll);
        actionBar.actionMode = null;
    }

    @Override
    public final AppMenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final boolean isTitleOptional() {
        return this.toolbarPresenter.contextView.m0;
    }

    @Override
    public final void setCustomView(View view) {
        this.toolbarPresenter.contextView.setCustomView(view);
        this.customViewRef = new WeakReference(view);
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.toolbarPresenter.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.toolbarPresenter.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptional(boolean titleOptional) {
        // The flag is kept on the mode and also pushed to the context view, which isTitleOptional
        // reads back.
        this.titleOptionalHint = titleOptional;
        this.toolbarPresenter.contextView.setTitleOptional(titleOptional);
    }

    @Override
    public final void setSubtitle(int resId) {
        // Resource IDs are resolved with the action bar's context, not the context given to this
        // mode.
        setSubtitle(this.toolbarPresenter.context.getResources().getString(resId));
    }

    @Override
    public final void setTitle(int resId) {
        setTitle(this.toolbarPresenter.context.getResources().getString(resId));
    }

    @Override
    public final AppMenuInflater getMenuInflater() {
        return new AppMenuInflater(this.context);
    }

    @Override
    public final View getCustomView() {
        Reference reference = this.customViewRef;
        if (reference != null) {
            return (View) reference.get();
        }
        return null;
    }


    @Override
    public final boolean onActionItemClicked(AppMenuBuilder menuBuilder, MenuItem menuItem) {
        FrameProcessor frameProcessor = this.callback;
        if (frameProcessor != null) {
            // Clicks are forwarded to the callback's delegate, so a finished mode reports every
            // click as unhandled.
            return ((CameraAdapterFactory) frameProcessor.delegate).handleItemClick(this, menuItem);
        }
        return false;
    }

    @Override
    public final void onMenuItemsChanged(AppMenuBuilder menuBuilder) {
        // Changes after finish are ignored; otherwise the menu is prepared again and the context
        // view's presenter, if it has one, shows its overflow menu.
        if (this.callback != null) {
            invalidate();
            OverflowMenuPresenter presenter = this.toolbarPresenter.contextView.y;
            if (presenter != null) {
                presenter.showOverflowMenu();
            }
        }
    }
}
