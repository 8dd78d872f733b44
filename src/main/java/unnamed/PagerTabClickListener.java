/*
 * Click listener that steps the ViewPager reached through the strip by one page. The direction is
 * fixed when the listener is built.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

// Case 0 moves the strip's pager back one page, any other case forward one page.
public final class PagerTabClickListener implements View.OnClickListener {
    public final PagerTabStrip strip;
    /**
     * Only 0 is treated specially; every other value takes the default branch.
     */
    public final int tab;

    public PagerTabClickListener(PagerTabStrip strip, int tab) {
        this.tab = tab;
        this.strip = strip;
    }

    @Override
    public final void onClick(View view) {
        switch (this.tab) {
            case 0:
                {
                    ViewPager pager = this.strip.e;
                    // The target is computed from the pager's current item at click time, not from
                    // a stored index.
                    pager.setCurrentItem(pager.getCurrentItem() - 1);
                    return;
                }
            default:
                {
                    ViewPager pager = this.strip.e;
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                    return;
                }
        }
    }
}
