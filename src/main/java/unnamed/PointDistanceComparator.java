/*
 * Orders label candidates by their squared pixel distance to a touch position, nearest first. Both
 * distances come from MapLabelLayout.squaredPixelDistance, which gets the same projection, touch
 * point and touch coordinates held by the comparator.
 */
package unnamed;

import android.graphics.Point;

import java.util.Comparator;

import org.osmdroid.views.Projection;

public final class PointDistanceComparator implements Comparator {
    public final Projection projection;
    public final float touchX;
    public final float touchY;
    public final Point touchPoint;

    public PointDistanceComparator(
            Projection projection,
            Point touchPoint,
            float touchX,
            float touchY
    ) {
        this.projection = projection;
        this.touchPoint = touchPoint;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public final int compare(
            Object object_a,
            Object object_b
    ) {
        DeclutterLabelCandidate a = (DeclutterLabelCandidate) object_a;
        DeclutterLabelCandidate b = (DeclutterLabelCandidate) object_b;
        // Both distances are recomputed on every comparison and never cached. Float.compare ranks
        // a NaN distance after every number.
        return Float.compare(MapLabelLayout.squaredPixelDistance(
                a,
                projection,
                touchPoint,
                touchX,
                touchY
        ), MapLabelLayout.squaredPixelDistance(
                b,
                projection,
                touchPoint,
                touchX,
                touchY
        ));
    }
}
