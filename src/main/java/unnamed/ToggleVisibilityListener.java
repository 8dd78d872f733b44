/*
 * Animator listener that makes a tab container visible when an animation starts and again when it
 * ends, unless the animation was cancelled in between. The flag is cleared on each start, so one
 * listener can serve repeated runs.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ScrollingTabContainerView;

public final class ToggleVisibilityListener extends AnimatorListenerAdapter {
    public final ScrollingTabContainerView tabContainer;
    public boolean cancelled = false;

    public ToggleVisibilityListener(ScrollingTabContainerView scrollingTabContainerView) {
        this.tabContainer = scrollingTabContainerView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Animator still calls onAnimationEnd after a cancel, so this flag is what keeps that end
        // callback from acting.
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (this.cancelled) {
            return;
        }
        // 0 is View.VISIBLE.
        this.tabContainer.setVisibility(0);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.tabContainer.setVisibility(0);
        this.cancelled = false;
    }
}
