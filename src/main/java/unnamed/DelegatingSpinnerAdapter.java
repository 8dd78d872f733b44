/*
 * Wraps a SpinnerAdapter so it can also act as a ListAdapter. Item data, ids, views and observer
 * registration all go to spinnerDelegate, while the two enable checks go to listDelegate. Either
 * delegate may be null: the adapter then reports a count of 0, id -1, and null items and views,
 * and treats every position as enabled. getView reuses the drop-down view, so the collapsed
 * spinner and its popup show the same row, and only one view type is reported.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

public final class DelegatingSpinnerAdapter implements ListAdapter, SpinnerAdapter {
    /**
     * Source of counts, items, ids, views and observers; it is public and mutable, so each method
     * reads it once into a local before the null check.
     */
    public SpinnerAdapter spinnerDelegate;
    /**
     * Consulted only by isEnabled and areAllItemsEnabled; null makes every position count as
     * enabled.
     */
    public ListAdapter listDelegate;

    @Override
    public final int getCount() {
        SpinnerAdapter spinnerAdapter = this.spinnerDelegate;
        if (spinnerAdapter == null) {
            return 0;
        }
        return spinnerAdapter.getCount();
    }

    @Override
    public final long getItemId(int i) {
        SpinnerAdapter spinnerAdapter = this.spinnerDelegate;
        if (spinnerAdapter == null) {
            return -1L;
        }
        return spinnerAdapter.getItemId(i);
    }

    @Override
    public final Object getItem(int i) {
        SpinnerAdapter spinnerAdapter = this.spinnerDelegate;
        if (spinnerAdapter == null) {
            return null;
        }
        return spinnerAdapter.getItem(i);
    }

    @Override
    public final boolean hasStableIds() {
        SpinnerAdapter spinnerAdapter = this.spinnerDelegate;
        return spinnerAdapter != null && spinnerAdapter.hasStableIds();
    }

    @Override
    public final boolean isEnabled(int i) {
        ListAdapter listAdapter = this.listDelegate;
        if (listAdapter != null) {
            return listAdapter.isEnabled(i);
        }
        return true;
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        SpinnerAdapter spinnerAdapter = this.spinnerDelegate;
        if (spinnerAdapter == null) {
            return null;
        }
        return spinnerAdapter.getDropDownView(i, view, viewGroup);
    }

    @Override
    public final boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        // With no spinner delegate the observer is dropped, so it is not told of changes even if a
        // delegate is set later.
        SpinnerAdapter spinnerAdapter = this.spinnerDelegate;
        if (spinnerAdapter != null) {
            spinnerAdapter.registerDataSetObserver(dataSetObserver);
        }
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        SpinnerAdapter spinnerAdapter = this.spinnerDelegate;
        if (spinnerAdapter != null) {
            spinnerAdapter.unregisterDataSetObserver(dataSetObserver);
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // With a null delegate this returns null, the same as getDropDownView.
        return getDropDownView(i, view, viewGroup);
    }

    @Override
    public final int getItemViewType(int i) {
        // Always type 0, which matches the count of 1 below, so a recycled view may be passed back
        // for any position.
        return 0;
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public final boolean areAllItemsEnabled() {
        ListAdapter listAdapter = this.listDelegate;
        if (listAdapter != null) {
            return listAdapter.areAllItemsEnabled();
        }
        return true;
    }
}
