/*
 * Click listener that reports one fixed menu item, titled with the toolbar's title, to the window
 * callback once the menu has been prepared.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class ToolbarMenuClickListener implements View.OnClickListener {
    public final ToolbarDecor host;
    public final SimpleMenuItem menuItem;

    public ToolbarMenuClickListener(ToolbarDecor host) {
        this.host = host;
        Context context = host.toolbar.getContext();
        CharSequence title = host.title;
        SimpleMenuItem item = new SimpleMenuItem();
        // The item is built only once, so its title is the host's title at construction time.
        item.numericModifiers = 4096;
        item.alphaModifiers = 4096;
        item.tintList = null;
        item.tintMode = null;
        item.tintListSet = false;
        item.tintModeSet = false;
        item.flags = 16;
        item.context = context;
        item.title = title;
        this.menuItem = item;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        ToolbarDecor host = this.host;
        Window.Callback callback = host.windowCallback;
        // Clicks are ignored when there is no callback or before the menu is prepared; feature id
        // 0 is the options panel.
        if(callback != null && host.menuPrepared) {
            callback.onMenuItemSelected(0, this.menuItem);
        }
    }
}
