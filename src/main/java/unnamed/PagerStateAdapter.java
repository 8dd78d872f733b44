package unnamed;

import androidx.compose.ui.layout.Remeasurement;

import java.util.Collection;
import java.util.List;

/**
 * Adapts lazy list scroll state to ValueProvider by reporting item count, first and last visible
 * index, readiness and a forced remeasure.
 */
public final class PagerStateAdapter implements ValueProvider {
    public final ListScrollState state;

    public PagerStateAdapter(ListScrollState state) {
        this.state = state;
    }

    @Override
    public final int getCount() {
        // The smaller of the last item index and the last visible item's index. With 50 items and
        // items up to index 7 visible, the result is 7. If the end is visible, it is 49.
        return Math.min(this.state.getItemCount() - 1, ((VisibleItem) ListUtils2.last((List) this.state.getLayoutInfo().visibleItems)).index);
    }

    @Override
    public final int getIndex() {
        // Clamped so a negative first index reports as 0.
        return Math.max(0, this.state.firstVisibleIndex);
    }

    @Override
    public final int getSize() {
        return this.state.getItemCount();
    }

    @Override
    public final boolean isReady() {
        // Ready once at least one item has been laid out and is visible.
        return !((Collection) this.state.getLayoutInfo().visibleItems).isEmpty();
    }

    @Override
    public final void reset() {
        Remeasurement remeasurement = (Remeasurement) this.state.remeasurement.getValue();
        // Remeasurement stays null until one is attached, so the call is skipped until then.
        if (remeasurement != null) {
            remeasurement.forceRemeasure();
        }
    }
}
