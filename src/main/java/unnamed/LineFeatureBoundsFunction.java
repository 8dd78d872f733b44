/*
 * Function object that wraps OverlayMounter.lineFeatureBounds. It maps a GeoFeature to a
 * BoundingBox by first looking in OverlayMounter.boundsCache under the feature's key, and parses
 * the line geometry only on a miss. A computed box is stored back under that key. When the
 * geometry does not parse or yields no box, null is returned and nothing is cached, so the next
 * call for that feature parses again.
 */
package unnamed;

import com.caldatia.ls_map_android.data.model.GeoFeature;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.osmdroid.util.BoundingBox;

public final class LineFeatureBoundsFunction extends AdaptedFunctionReference2 implements Function1<Object, Object> {
    /**
     * Shared instance. The constructor arguments describe the referenced lineFeatureBounds
     * function to AdaptedFunctionReference2.
     */
    public static final LineFeatureBoundsFunction INSTANCE = new LineFeatureBoundsFunction(1, OverlayMounter.class, "lineFeatureBounds", "lineFeatureBounds(Lcom/caldatia/ls_map_android/data/model/GeoFeature;)Lorg/osmdroid/util/BoundingBox;", 1);

    public LineFeatureBoundsFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        BoundingBox boundingBox;
        GeoFeature geoFeature = (GeoFeature) obj;
        // A null feature throws here, before the key is built or the cache is read.
        Intrinsics.checkNotNullParameter(geoFeature, "");
        String featureKey = OverlayMounter.featureKey(geoFeature);
        ObjectHolder objectHolder = OverlayMounter.boundsCache;
        BoundingBox boundingBox2 = objectHolder.getBoundingBox(featureKey);
        if (boundingBox2 != null) {
            return boundingBox2;
        }
        List parseLineGeometry = GeoJsonParser.parseLineGeometry(geoFeature, false);
        if (parseLineGeometry != null && (boundingBox = Utf8Checks.boundingBoxOf(parseLineGeometry)) != null) {
            objectHolder.putBoundingBox(featureKey, boundingBox);
            return boundingBox;
        }
        return null;
    }
}
