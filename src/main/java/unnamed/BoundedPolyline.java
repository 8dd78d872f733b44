/*
 * Polyline overlay that can be limited to a bounding box. When bounds are set and do not overlap
 * the map's visible box at the current zoom, drawing is skipped; without bounds it always draws.
 */
package unnamed;

import android.graphics.Canvas;

import kotlin.jvm.internal.Intrinsics;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polyline;

//限制边界轨迹
public final class BoundedPolyline extends Polyline {
    public BoundingBox bounds;

    @Override
    public final void draw(Canvas canvas, MapView mapView, boolean shadow) {
        // The shadow pass and calls with a null canvas or map view draw nothing.
        if (shadow || canvas == null || mapView == null) return;

        BoundingBox ownBounds = this.bounds;
        if (ownBounds != null) {
            BoundingBox currentViewBounds = mapView.getBoundingBox();
            Intrinsics.checkNotNullExpressionValue(currentViewBounds, "getBoundingBox(...)");

            // Drawing only what may be on screen: a track fully outside the view returns before
            // the parent's drawing work runs.
            if (!currentViewBounds.overlaps(ownBounds, mapView.getZoomLevelDouble())) {
                return;
            }
        }
        super.draw(canvas, mapView, shadow);
    }
}
