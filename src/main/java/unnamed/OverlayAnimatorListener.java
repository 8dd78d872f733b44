/*
 * Animator listener serving one of two targets, chosen by the constructor. Kind 0 resets two
 * fields of an ActionBarOverlayLayout when its animation is cancelled or ends. Kind 1 forwards
 * start, cancel and end to onSecondAction, onFirstAction and onThirdAction of an ActionCallbacks.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Either 0 or 1, fixed by the constructor. Each switch treats any value other than its named
     * case as the other mode, and target is cast to match.
     */
    public final int kind;
    public final Object target;

    public OverlayAnimatorListener(ActionBarOverlayLayout actionBarOverlayLayout) {
        this.kind = 0;
        this.target = actionBarOverlayLayout;
    }

    public OverlayAnimatorListener(ActionCallbacks actionCallbacks, View view) {
        this.kind = 1;
        this.target = actionCallbacks;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // For kind 0, cancel and end do the same thing: r0 becomes null and f0 becomes false.
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.r0 = null;
                actionBarOverlayLayout.f0 = false;
                return;
            default:
                ((ActionCallbacks) this.target).onFirstAction();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.r0 = null;
                actionBarOverlayLayout.f0 = false;
                return;
            default:
                ((ActionCallbacks) this.target).onThirdAction();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        // Start has work only for kind 1; kind 0 falls back to the adapter's default.
        switch (this.kind) {
            case 1:
                ((ActionCallbacks) this.target).onSecondAction();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
