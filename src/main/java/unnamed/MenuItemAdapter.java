/*
 * List adapter over a menu's visible items that hides the current item. syncSelectedPosition finds
 * that item's index, getCount drops one entry, and getItem shifts positions at or past the index
 * up by one. The index is resynced on construction and before every change notification, so it has
 * to match the item list whenever the list view reads from the adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.caldatia.ls_map_android.R;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    /**
     * -1 when there is no current item or it is not among the visible items.
     */
    public int selectedPosition;
    public final MenuListHost host;

    public MenuItemAdapter(MenuListHost host) {
        this.selectedPosition = -1;
        this.host = host;
        this.syncSelectedPosition();
    }

    public final void syncSelectedPosition() {
        ViewContext current = this.host.menu.currentItem;
        if(current != null) {
            ItemCollection menu = this.host.menu;
            menu.ensureItems();
            ArrayList items = menu.visibleItems;
            int size = items.size();
            for(int index = 0; index < size; ++index) {
                // Matches by identity, not by equals.
                if(((ViewContext)items.get(index)) == current) {
                    this.selectedPosition = index;
                    return;
                }
            }
        }
        this.selectedPosition = -1;
    }

    @Override  // android.widget.BaseAdapter
    public final int getCount() {
        ItemCollection menu = this.host.menu;
        menu.ensureItems();
        int size = menu.visibleItems.size();
        return this.selectedPosition < 0 ? size : size - 1;
    }

    @Override  // android.widget.BaseAdapter
    public final ViewContext getItem(int position) {
        ItemCollection menu = this.host.menu;
        menu.ensureItems();
        ArrayList items = menu.visibleItems;
        // Example: with selectedPosition 2, positions 0 and 1 map to items 0 and 1, and position 2
        // maps to item 3, skipping the hidden item.
        return (ViewContext)items.get(this.selectedPosition >= 0 && position >= this.selectedPosition ? position + 1 : position);
    }

    @Override  // android.widget.BaseAdapter
    public final long getItemId(int position) {
        return (long)position;
    }

    @Override  // android.widget.BaseAdapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = this.host.inflater.inflate(R.layout.abc_list_menu_item_layout, parent, false);
        }
        ((ItemView)convertView).bind(this.getItem(position));
        return convertView;
    }

    @Override  // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        // Resyncing first lets the views rebuilt after the notification use the new index.
        this.syncSelectedPosition();
        super.notifyDataSetChanged();
    }
}
