/*
 * Function object that adapts GeoJsonParser.parsePointFromGeometry to a one-argument Function1, so
 * it can be passed wherever a mapper from GeoFeature to point is expected.
 */
package unnamed;

import com.caldatia.ls_map_android.data.model.GeoFeature;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PointFromGeometryFunction extends AdaptedFunctionReference2 implements Function1<Object, Object> {
    public static final PointFromGeometryFunction INSTANCE = new PointFromGeometryFunction(1, GeoJsonParser.class, "parsePointFromGeometry", "parsePointFromGeometry(Lcom/caldatia/ls_map_android/data/model/GeoFeature;)Lorg/osmdroid/util/GeoPoint;", 1);

    public PointFromGeometryFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to GeoFeature, so other types throw ClassCastException, and null is
        // rejected before parsing starts.
        GeoFeature geoFeature = (GeoFeature) obj;
        Intrinsics.checkNotNullParameter(geoFeature, "");
        return GeoJsonParser.parsePointFromGeometry(geoFeature);
    }
}
