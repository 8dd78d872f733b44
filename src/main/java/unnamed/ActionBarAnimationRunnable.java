/*
 * Runnable that animates the layout's y view vertically, picking the direction from kind: 0 moves
 * it back to translation zero, and any other value moves it up by its own full height.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarAnimationRunnable implements Runnable {
    public final int kind;
    public final ActionBarOverlayLayout layout;

    public ActionBarAnimationRunnable(ActionBarOverlayLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ActionBarOverlayLayout layout = this.layout;
        // Only 0 is tested, so kind 1, 2 or -5 all take the default branch and hide the bar.
        switch (kind) {
            case 0:
                // Slides the action bar back into view.
                layout.b();
                // The running animator is kept in the layout's r0 field, and the layout's s0
                // listener is attached to it.
                layout.r0 = layout.y.animate().translationY(0.0f).setListener(layout.s0);
                break;
            default:
                // Slides the action bar up out of view.
                layout.b();
                // The offset is read when the runnable runs, so a view 56 px tall moves to -56.
                layout.r0 = layout.y.animate().translationY(-layout.y.getHeight()).setListener(layout.s0);
                break;
        }
    }
}
