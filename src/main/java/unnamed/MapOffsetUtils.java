/*
 * Places a label a fixed screen distance from a map point. computeLabelOffset picks a pixel
 * offset. addOffset and subtractOffset project the point to pixels, apply that offset in opposite
 * directions and project the result back to a GeoPoint. Both use the MapView's current projection,
 * so one call undoes the other only if the view has not moved or zoomed in between.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

public abstract class MapOffsetUtils {
    public static final GeoPoint addOffset(MapView mapView, GeoPoint point, List points, boolean alongLine, boolean largeOffset) {
        Point pixel = mapView.getProjection().toPixels(point, new Point());
        PixelOffset offset = computeLabelOffset(mapView, points, alongLine, largeOffset);
        IGeoPoint shifted = mapView.getProjection().fromPixels(pixel.x + offset.dx, pixel.y + offset.dy);
        return new GeoPoint(shifted.getLatitude(), shifted.getLongitude());
    }

    public static final PixelOffset computeLabelOffset(MapView mapView, List points, boolean alongLine, boolean largeOffset) {
        Context context = mapView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // 92 dp for the large offset and 70 dp otherwise, converted to pixels for this context.
        int distance = MapMarkers.dpToPx(context, largeOffset ? 92.0F : 70.0F);
        // With fewer than two points there is no line direction, so the label goes straight up;
        // screen y grows downward, hence -distance.
        if (!alongLine || points.size() < 2) {
            return new PixelOffset(0, -distance);
        } else {
            Point start = mapView.getProjection().toPixels((IGeoPoint) ListUtils2.firstItem(points), new Point());
            Point end = mapView.getProjection().toPixels((IGeoPoint) ListUtils2.lastItem(points), new Point());
            double dx = end.x - start.x;
            double dy = end.y - start.y;
            double len = Math.hypot(dx, dy);
            // When the endpoints are under 1 px apart, dividing by len would blow up tiny
            // differences, so this also falls back to straight up.
            if (len < 1.0) {
                return new PixelOffset(0, -distance);
            } else {
                // Unit normal of the line, flipped so that it points up the screen.
                double px = -dy / len;
                double py = dx / len;
                // For example, a line from (0,0) to (30,40) gives (-0.8, 0.6), which flips to
                // (0.8, -0.6); at 100 px the offset is (80, -60). A horizontal line gives (0,
                // -distance).
                if (py > 0.0) {
                    px = -px;
                    py = -py;
                }

                return new PixelOffset(DateFormats.round(px * (double) distance), DateFormats.round(py * (double) distance));
            }
        }
    }

    public static final GeoPoint subtractOffset(MapView mapView, GeoPoint point, List points, boolean alongLine, boolean largeOffset) {
        Point pixel = mapView.getProjection().toPixels(point, new Point());
        PixelOffset offset = computeLabelOffset(mapView, points, alongLine, largeOffset);
        IGeoPoint shifted = mapView.getProjection().fromPixels(pixel.x - offset.dx, pixel.y - offset.dy);
        return new GeoPoint(shifted.getLatitude(), shifted.getLongitude());
    }
}
