/*
 * Thins a path of geo points into labelled map features, each tagged with the distance travelled
 * along the path so far, and picks a size bucket from a zoom level. sampleGeoPoints walks the list
 * once, adding up segment lengths through GeoMeasure and keeping every step-th point plus the
 * last.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;

public abstract class GeoPointSampler {
    public static final MultiTypeLruMap cache = new MultiTypeLruMap(512, 0.75f, true, 2);

    // Keeps about i evenly spaced points (always the last one) with their cumulative distance,
    // optionally only those inside the bounding box
    public static final SampleResult sampleGeoPoints(List list, Function1<Object, Object> function1, BoundingBox boundingBox, int i) {
        double d;
        List list2;
        if (list.size() < 2) {
            // Fewer than two points have no segment, so the result is an empty list with a zero
            // count.
            return new SampleResult(kotlin.collections.CollectionsKt.emptyList(), 0);
        }
        // Number of points beyond the limit, clamped at zero and returned with the sample; for
        // example, 11 points with i = 4 gives 10 - 4 = 6.
        int size = (list.size() - 1) - i;
        if (size < 0) {
            size = 0;
        }
        // Step is the ceiling of (size - 1) / i; with 11 points and i = 4 it is (10 + 3) / 4 = 3,
        // so indices 3, 6, 9 and 10 are kept.
        int size2 = list.size() - 1 <= i ? 1 : ((list.size() - 1) + i - 1) / i;
        list2 = new ArrayList(Math.min(list.size() - 1, i));
        d = 0.0d;
        int count = list.size();
        for (int i2 = 1; i2 < count; i2++) {
            // Distance grows on every segment, even for skipped or out-of-box points, so each
            // label shows the full length up to that point.
            d += GeoMeasure.distanceBetween((GeoPoint) list.get(i2 - 1), (GeoPoint) list.get(i2));
            if (i2 == list.size() - 1 || i2 % size2 == 0) {
                GeoPoint geoPoint = (GeoPoint) list.get(i2);
                if (boundingBox == null) {
                    list2.add(new MapFeature(((Number) function1.invoke(Integer.valueOf(i2))).longValue(), (GeoPoint) list.get(i2), GeoMeasure.formatDistance(d), (String) null, 24));
                } else if (boundingBox.getLatSouth() <= geoPoint.getLatitude() && geoPoint.getLatitude() <= boundingBox.getLatNorth() && boundingBox.getLonWest() <= geoPoint.getLongitude() && geoPoint.getLongitude() <= boundingBox.getLonEast()) {
                    list2.add(new MapFeature(((Number) function1.invoke(Integer.valueOf(i2))).longValue(), (GeoPoint) list.get(i2), GeoMeasure.formatDistance(d), (String) null, 24));
                }
            }
        }
        return new SampleResult(list2, size);
    }

    /**
     * Zoom below 12 gives 32, below 14 gives 64, below 16 gives 128, and anything higher gives
     * 256; for example, 13.5 gives 64.
     */
    public static final int tileSizeForZoom(double d) {
        if (d < 12.0d) {
            return 32;
        }
        if (d < 14.0d) {
            return 64;
        }
        if (d < 16.0d) {
            return 128;
        }
        return 256;
    }
}
