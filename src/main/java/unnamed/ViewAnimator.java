/*
 * Forwards animation settings to a view's ViewPropertyAnimator while holding the view only weakly,
 * so this object does not keep the view alive. Every method does nothing once the view has been
 * collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimator {
    public final WeakReference viewRef;

    public ViewAnimator(View view) {
        this.viewRef = new WeakReference(view);
    }

    public final void setAlpha(float alpha) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            // Only the target alpha is set; ViewPropertyAnimator starts the change on its own at
            // the next frame.
            view.animate().alpha(alpha);
        }
    }

    public final void cancel() {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setDuration(long duration) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
    }

    public final void setListener(ActionCallbacks actionCallbacks) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            if (actionCallbacks != null) {
                // The callbacks are wrapped together with the view in an OverlayAnimatorListener;
                // passing null clears any listener.
                view.animate().setListener(new OverlayAnimatorListener(actionCallbacks, view));
            } else {
                view.animate().setListener(null);
            }
        }
    }

    public final void setTranslationY(float translationY) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().translationY(translationY);
        }
    }
}
