/*
 * Animation-end listener that finishes an action-bar animation in one of two ways, chosen by
 * variant. Variant 0 completes a hide and tears down the animator state. Any other value only
 * clears the current animator and relayouts the container. Both paths write the shared
 * ActionBarController fields directly.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class ActionBarHideAnimator extends AnimationEndListener {
    public final int variant;
    public final ActionBarController controller;

    public ActionBarHideAnimator(ActionBarController actionBarController, int i) {
        this.variant = i;
        this.controller = actionBarController;
    }

    @Override
    public final void onAnimationEnd() {
        int i = this.variant;
        ActionBarController actionBarController = this.controller;
        switch (i) {
            case 0:
                // When hideEnabled is set and a split view exists, both translations are reset to
                // 0 so the next show starts from rest.
                if (actionBarController.hideEnabled) {
                    View view = actionBarController.splitView;
                    if (view != null) {
                        view.setTranslationY(0.0f);
                        actionBarController.actionBarContainer.setTranslationY(0.0f);
                    }
                }
                // 8 is View.GONE, so the hidden container no longer takes layout space.
                actionBarController.actionBarContainer.setVisibility(8);
                actionBarController.actionBarContainer.setTransitioning(false);
                actionBarController.currentAnimator = null;
                // The listener is removed before the animator references are cleared, so the
                // finished animator can no longer call back into the controller.
                FrameProcessor frameProcessor = actionBarController.animator;
                if (frameProcessor != null) {
                    frameProcessor.removeListener(actionBarController.animatorListener);
                    actionBarController.animatorListener = null;
                    actionBarController.animator = null;
                }
                // With an overlay layout present, window insets are requested again because the
                // bar's visible area changed.
                ActionBarOverlayLayout actionBarOverlayLayout = actionBarController.overlayLayout;
                if (actionBarOverlayLayout != null) {
                    WeakHashMap views = ViewRegistry.views;
                    ViewInsetsHelper.requestApplyInsets(actionBarOverlayLayout);
                }
                break;
            // Any other variant: drop the animator reference and request layout so the container
            // is measured again.
            default:
                actionBarController.currentAnimator = null;
                actionBarController.actionBarContainer.requestLayout();
                break;
        }
    }
}
