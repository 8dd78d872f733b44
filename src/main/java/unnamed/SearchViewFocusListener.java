/*
 * Relays focus changes to the wrapped SearchView's F0 when it is set, passing the SearchView
 * rather than the view handed in as the view whose focus changed.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class SearchViewFocusListener implements View.OnFocusChangeListener {
    public final SearchView searchView;

    public SearchViewFocusListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (this.searchView.F0 != null) {
            SearchView searchView = this.searchView;
            searchView.F0.onFocusChange(searchView, hasFocus);
        }
    }
}
