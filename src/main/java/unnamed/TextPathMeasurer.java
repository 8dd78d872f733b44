/*
 * Walks the text runs of a text element and collects their geometry, starting at startX on a fixed
 * baseline. In mode 0, handleError adds each run's glyph outline to a caller's Path. In mode 1, it
 * unions each run's bounds into an internal RectF. After each run, currentX moves forward by the
 * run's measured width, so runs are placed left to right. isEnabled decides whether to descend
 * into a child node. Mode 0 skips UseNode children. Mode 1 looks up the path a UseNode references,
 * applies that path's transform, unions its bounds and does not descend. The Paint of the
 * renderer's TextRenderContext supplies outlines, bounds and widths.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public final class TextPathMeasurer extends InteropHelpers {
    // 0: collects glyph outlines into a Path, 1: collects text bounds into a RectF
    public final int mode;
    public final SupervisedScopeHolder renderer;
    /**
     * The pen position, which grows by each run's advance width and is never reset.
     */
    public float currentX;
    public final float baselineY;
    public final Object target;

    public TextPathMeasurer(final SupervisedScopeHolder renderer, final float startX, final float baselineY) {
        this.mode = 1;
        this.renderer = renderer;
        // Starts empty, and the first non-empty union sets it to that rectangle.
        this.target = new RectF();
        this.currentX = startX;
        this.baselineY = baselineY;
    }

    public TextPathMeasurer(final SupervisedScopeHolder renderer, final float startX, final float baselineY, final Path target) {
        this.mode = 0;
        this.renderer = renderer;
        this.currentX = startX;
        this.baselineY = baselineY;
        this.target = target;
    }

    @Override
    public final boolean isEnabled(final FormFieldBase node) {
        switch (this.mode) {
            case 0:
                return !(node instanceof UseNode);
            default: {
                boolean descend = true;
                if (node instanceof UseNode) {
                    final UseNode useNode = (UseNode) node;
                    final ElementNode byId = node.document.findById(useNode.href);
                    if (byId == null) {
                        SupervisedScopeHolder.warn("TextPath path reference '%s' not found", useNode.href);
                    } else {
                        // The referenced element is assumed to be a PathElement; any other element
                        // type throws ClassCastException.
                        final PathElement pathElement = (PathElement) byId;
                        final Path path = (Path) new FlingPathBuilder(pathElement.data).path;
                        final Matrix transform = pathElement.transform;
                        if (transform != null) {
                            // The transform is applied before the bounds are computed, so they are
                            // in the same space as the text.
                            path.transform(transform);
                        }
                        final RectF rectF = new RectF();
                        path.computeBounds(rectF, true);
                        ((RectF) this.target).union(rectF);
                    }
                    // Not descending keeps the children of the use node from being measured again
                    // as text.
                    descend = false;
                }
                return descend;
            }
        }
    }

    @Override
    public final void handleError(final String s) {
        switch (this.mode) {
            case 0: {
                // When the renderer is not ready, no outline is added, but currentX still advances
                // below.
                if (!this.renderer.isReady()) {
                    break;
                }
                final Path path = new Path();
                ((TextRenderContext) this.renderer.context).paint.getTextPath(s, 0, s.length(), this.currentX, this.baselineY, path);
                ((Path) this.target).addPath(path);
                break;
            }
            default: {
                if (this.renderer.isReady()) {
                    final Rect rect = new Rect();
                    ((TextRenderContext) this.renderer.context).paint.getTextBounds(s, 0, s.length(), rect);
                    final RectF rectF = new RectF(rect);
                    // getTextBounds measures around the origin, so the bounds are moved to the pen
                    // position. For example, (0,-10,20,2) at x 5 on baseline 30 becomes
                    // (5,20,25,32).
                    rectF.offset(this.currentX, this.baselineY);
                    ((RectF) this.target).union(rectF);
                    break;
                }
                break;
            }
        }
        // The width is measured in both modes and whether or not the renderer is ready, so later
        // runs keep their positions.
        this.currentX += ((TextRenderContext) this.renderer.context).paint.measureText(s);
    }
}
