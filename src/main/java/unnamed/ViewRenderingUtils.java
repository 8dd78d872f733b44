/*
 * Static wrappers around two platform calls: one builds a ScrollCaptureTarget, the other sets a
 * RenderEffect on a RenderNode.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;

public abstract class ViewRenderingUtils {
    public static ScrollCaptureTarget createScrollCaptureTarget(View view, Rect rect, Point point, ScrollCaptureCallback scrollCaptureCallback) {
        // Per the platform constructor, rect is the visible area in the view's own coordinates and
        // point is the view's position in the window.
        return new ScrollCaptureTarget(view, rect, point, scrollCaptureCallback);
    }

    public static void setRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        // Passing a null effect clears any effect already on the node.
        renderNode.setRenderEffect(renderEffect);
    }
}
