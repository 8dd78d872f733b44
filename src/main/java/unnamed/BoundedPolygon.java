/*
 * osmdroid polygon that skips drawing when a bounds box is set and does not overlap the map's
 * visible box at the current zoom. Shadow passes and a null canvas or map are never drawn.
 */
package unnamed;

import android.graphics.Canvas;

import kotlin.jvm.internal.Intrinsics;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polygon;

public final class BoundedPolygon extends Polygon {
    /**
     * Null turns off the overlap test, so the polygon is drawn on every non-shadow pass.
     */
    public BoundingBox bounds;

    @Override
    public final void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (!shadow && canvas != null && mapView != null) {
            BoundingBox boundingBox = this.bounds;
            if (boundingBox != null) {
                BoundingBox boundingBox2 = mapView.getBoundingBox();
                Intrinsics.checkNotNullExpressionValue(boundingBox2, "getBoundingBox(...)");
                if (!boundingBox2.overlaps(boundingBox, mapView.getZoomLevelDouble())) {
                    return;
                }
            }
            super.draw(canvas, mapView, shadow);
        }
    }
}
