/*
 * Static wrappers around platform RenderNode and WindowInsets.Builder calls, letting callers reach
 * these methods through one class. create names every node "Compose". The compositing-layer
 * helpers pass a null Paint, and the inset helpers set the system gesture, system window and
 * stable insets on a builder.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public abstract class RenderNodeCompat {
    public static RenderNode create() {
        return new RenderNode("Compose");
    }

    public static void offsetHorizontally(RenderNode renderNode, int i) {
        // Positive values move the node right and negative values move it left.
        renderNode.offsetLeftAndRight(i);
    }

    public static void offsetVertically(RenderNode renderNode, int i) {
        renderNode.offsetTopAndBottom(i);
    }

    public static void enableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(true, null);
    }

    public static void disableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(false, null);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setSystemInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
