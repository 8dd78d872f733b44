/*
 * Holds four nullable drawing objects (a border path, an image bitmap, a canvas and a canvas draw
 * scope) that start null and are assigned by callers, and gives the holder value semantics over
 * all four. Equality and hashing both use every field, so two holders are equal only when each
 * pair of fields is equal or both are null.
 */
package unnamed;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import kotlin.jvm.internal.Intrinsics;

public final class BorderCache {
    public Path borderPath = null;
    public ImageBitmap imageBitmap = null;
    public Canvas canvas = null;
    public CanvasDrawScope canvasDrawScope = null;

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof BorderCache) && Intrinsics.areEqual(this.imageBitmap, ((BorderCache) obj).imageBitmap) && Intrinsics.areEqual(this.canvas, ((BorderCache) obj).canvas) && Intrinsics.areEqual(this.canvasDrawScope, ((BorderCache) obj).canvasDrawScope) && Intrinsics.areEqual(this.borderPath, ((BorderCache) obj).borderPath));
    }

    @Override
    public final int hashCode() {
        ImageBitmap imageBitmap = this.imageBitmap;
        int hashCode3 = imageBitmap == null ? 0 : imageBitmap.hashCode();
        Canvas canvas = this.canvas;
        int hashCode4 = canvas == null ? 0 : canvas.hashCode();
        CanvasDrawScope canvasDrawScope = this.canvasDrawScope;
        int hashCode5 = canvasDrawScope == null ? 0 : canvasDrawScope.hashCode();
        Path path = this.borderPath;
        // The four hashes are folded in the order bitmap, canvas, draw scope, path with multiplier
        // 31, and a null field adds 0. For example, all-null fields give 0, and a holder with only
        // a path of hash 5 gives ((0*31+0)*31+0)*31+5 = 5.
        return (((((hashCode3 * 31) + hashCode4) * 31) + hashCode5) * 31) + (path != null ? path.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BorderCache(imageBitmap=" + this.imageBitmap + ", canvas=" + this.canvas + ", canvasDrawScope=" + this.canvasDrawScope + ", borderPath=" + this.borderPath + ")";
    }
}
