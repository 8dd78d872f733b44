/*
 * Wraps MapUtils2.pointFeatureBounds as a one-argument function object, so it can be passed
 * wherever a Function1 is expected.
 */
package unnamed;

import com.caldatia.ls_map_android.data.model.GeoFeature;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PointFeatureBoundsFunction2 extends x41 implements Function1<Object, Object> {
    /**
     * One shared instance; the descriptor string records that the target takes a GeoFeature and
     * returns an osmdroid BoundingBox.
     */
    public static final PointFeatureBoundsFunction2 instance = new PointFeatureBoundsFunction2(1, MapUtils2.class, "pointFeatureBounds", "pointFeatureBounds(Lcom/caldatia/ls_map_android/data/model/GeoFeature;)Lorg/osmdroid/util/BoundingBox;", 1);

    public PointFeatureBoundsFunction2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object feature) {
        GeoFeature geoFeature = (GeoFeature) feature;
        // A null feature is rejected with an exception before MapUtils2 is called.
        Intrinsics.checkNotNullParameter(geoFeature, "p0");
        return MapUtils2.pointFeatureBounds(geoFeature);
    }
}
