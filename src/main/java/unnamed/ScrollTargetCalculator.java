/*
 * Zero-argument lambda over a LayoutMeasure: kind 0 reports an index, and any other kind works out
 * a target index and returns whatever scrollTo gives for it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ScrollTargetCalculator extends Lambda<Object> implements NodeFactory {
    public final int kind;

    public final LayoutMeasure this$0;

    public ScrollTargetCalculator(LayoutMeasure layoutMeasure, int i) {
        super(0);
        this.kind = i;
        this.this$0 = layoutMeasure;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // While canScroll is active, the stored indexState value is returned in place of
                // currentIndex().
                if (this.this$0.canScroll.isActive()) {
                    return Integer.valueOf(this.this$0.indexState.getIntValue());
                }
                return Integer.valueOf(this.this$0.currentIndex());
            default:
                // Target order: currentIndex() when scrolling is inactive; else pendingIndex when
                // it is not -1; else, when |dragOffset| reaches |min(threshold in px, viewport/2)
                // / viewport|, anchorIndex+1 under reverseLayout or anchorIndex otherwise; else
                // currentIndex(). Example: a 1000 viewport and a threshold of 56 px give 0.056, so
                // an offset of 0.1 picks the anchor and 0.03 keeps currentIndex().
                return this.this$0.scrollTo(!this.this$0.canScroll.isActive() ? Integer.valueOf(this.this$0.currentIndex()) : this.this$0.pendingIndex.getIntValue() != -1 ? Integer.valueOf(this.this$0.pendingIndex.getIntValue()) : Math.abs(this.this$0.dragOffset()) >= Math.abs(Math.min(this.this$0.density.toPx_0680j_4(ScrollDefaults.threshold), this.this$0.viewportSize() / 2.0f) / this.this$0.viewportSize()) ? ((Boolean) this.this$0.reverseLayout.getValue()).booleanValue() ? Integer.valueOf(this.this$0.anchorIndex + 1) : Integer.valueOf(this.this$0.anchorIndex) : Integer.valueOf(this.this$0.currentIndex()));
        }
    }
}
