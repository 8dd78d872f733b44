/*
 * List adapter over a menu model that hides the currently expanded item. syncSelection finds that
 * item's index among the prepared items and stores it in checkedPosition, and getCount and getItem
 * then drop and skip that index. getView inflates or reuses a row, enables a group divider where
 * the group changes between adjacent rows, and binds the item. notifyDataSetChanged re-syncs the
 * hidden index before observers are told.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {
	/**
	 * -1 means no item is hidden; otherwise it holds the expanded item's index in the prepared
	 * list.
	 */
	public int checkedPosition = -1;
	public boolean forceShowIcon;
	public final LayoutInflater inflater;
	public final MenuModel menuBuilder;
	public final int itemLayoutRes;
	public final boolean showAll;
	public MenuAdapter(MenuModel menu, LayoutInflater inflater, boolean showAll, int itemLayoutRes) {
		this.showAll = showAll;
		this.inflater = inflater;
		this.menuBuilder = menu;
		this.itemLayoutRes = itemLayoutRes;
		this.syncSelection();
	}

	/**
	 * Linear scan for the expanded item by identity that stops at the first match; it falls back
	 * to -1 when nothing is expanded or the item is not found.
	 */
	public final void syncSelection() {
		MenuModel menu = this.menuBuilder;
		ViewContext expanded = menu.expandedItem;
		if (expanded != null) {
			menu.prepareItems();
			ArrayList items = menu.preparedItems;
			int count = items.size();

			for(int index = 0; index < count; ++index) {
				if ((ViewContext)items.get(index) == expanded) {
					this.checkedPosition = index;
					return;
				}
			}
		}

		this.checkedPosition = -1;
	}

	@Override
	public final ViewContext getItem(int position) {
		MenuModel menu = this.menuBuilder;
		ArrayList items;
		if (this.showAll) {
			menu.prepareItems();
			items = menu.preparedItems;
		} else {
			items = menu.getVisibleItems();
		}

		// Example: items [A, B, C, D] with B hidden at index 1 give positions 0→A, 1→C, 2→D.
		int checked = this.checkedPosition;
		// The checked item is hidden, so positions after it shift by one
		return (ViewContext)items.get(checked >= 0 && position >= checked ? position + 1 : position);
	}

	@Override
	public final int getCount() {
		MenuModel menu = this.menuBuilder;
		ArrayList items;
		if (this.showAll) {
			menu.prepareItems();
			items = menu.preparedItems;
		} else {
			items = menu.getVisibleItems();
		}

		// The count drops by one while an item is hidden, matching the skip in getItem.
		return this.checkedPosition < 0 ? items.size() : items.size() - 1;
	}

	@Override
	public final long getItemId(int position) {
		return (long)position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = this.inflater.inflate(this.itemLayoutRes, parent, false);
		}

		// The first row compares against its own group, so it never gets a divider; later rows get
		// one only when dividers are enabled and the group id differs from the row above.
		int groupId = this.getItem(position).groupId;
		int previous = position - 1;
		int previousGroupId;
		if (previous >= 0) {
			previousGroupId = this.getItem(previous).groupId;
		} else {
			previousGroupId = groupId;
		}

		boolean dividerEnabled = this.menuBuilder.isGroupDividerEnabled();
		boolean showDivider = true;
		if (!dividerEnabled || groupId == previousGroupId) {
			showDivider = false;
		}

		((ListMenuItemView)convertView).setGroupDividerEnabled(showDivider);
		MenuItemViewBinder binder = (MenuItemViewBinder)convertView;
		// Only ever sets the flag to true.
		if (this.forceShowIcon) {
			((ListMenuItemView)convertView).setForceShowIcon(true);
		}

		binder.bind(this.getItem(position));
		return convertView;
	}

	@Override
	public final void notifyDataSetChanged() {
		// Re-syncing first makes count and positions match the current expanded item when
		// observers re-query.
		this.syncSelection();
		super.notifyDataSetChanged();
	}
}
