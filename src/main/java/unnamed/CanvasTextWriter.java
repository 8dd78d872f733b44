/*
 * Writes text at a moving pen position on the renderer's canvas, stroking or filling it as the
 * paint state enables. It then advances x by the measured width of the text.
 */
package unnamed;

import android.graphics.Canvas;

public class CanvasTextWriter extends InteropHelpers {
    public final SupervisedScopeHolder renderer;
    public float x;
    public float y;

    public CanvasTextWriter(SupervisedScopeHolder renderer, float x, float y) {
        this.renderer = renderer;
        this.x = x;
        this.y = y;
    }

    @Override
    public void handleError(String str) {
        SupervisedScopeHolder renderer = this.renderer;
        // The pen advances even when the renderer is inactive, because the width update sits
        // outside this check.
        if (renderer.isActive()) {
            // The stroke is drawn before the fill, so the fill paints over the stroke where the
            // two overlap.
            if (((TextPaints) renderer.paintState).strokeEnabled) {
                ((Canvas) renderer.canvas).drawText(str, this.x, this.y, ((TextPaints) renderer.paintState).strokePaint);
            }
            if (((TextPaints) renderer.paintState).fillEnabled) {
                ((Canvas) renderer.canvas).drawText(str, this.x, this.y, ((TextPaints) renderer.paintState).fillPaint);
            }
        }
        // Advance the pen position past the written text
        this.x += ((TextPaints) renderer.paintState).strokePaint.measureText(str);
    }
}
