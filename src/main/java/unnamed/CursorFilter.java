/*
 * Drives a query-based suggestion list: performFiltering asks the owner, cast to yf3, for a cursor
 * that matches the typed text and packs it with its row count, and publishResults hands a new
 * cursor back to the owner. Android's Filter runs performFiltering off the main thread and
 * publishResults on it.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

public final class CursorFilter extends Filter {
    public th0 owner;

    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        return ((yf3) this.owner).c((Cursor) resultValue);
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Cursor cursor;
        yf3 adapter = (yf3) this.owner;
        View view = adapter.g0;
        // Null text becomes an empty string, so the query always receives a string.
        String string = charSequence == null ? "" : charSequence.toString();
        // Queries only while the owning view is actually shown.
        if (view.getVisibility() != 0 || view.getWindowVisibility() != 0) {
            cursor = null;
        } else {
            try {
                cursor = adapter.g(adapter.h0, string);
                if (cursor != null) {
                    // This count runs inside the try, so a RuntimeException from it is handled
                    // like a failed query and gives no cursor.
                    cursor.getCount();
                }
            } catch (RuntimeException ignored) {
                cursor = null;
            }
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        th0 owner = this.owner;
        Cursor cursor = owner.x;
        Object values = filterResults.values;
        // A missing cursor, or the one the owner already holds, is not handed over again.
        if (values == null || values == cursor) {
            return;
        }
        ((yf3) owner).b((Cursor) values);
    }
}
