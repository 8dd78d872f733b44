/*
 * Singleton function object that adapts GeoFeatureGeometry.lineOf to Function1. It is described by
 * name and signature as parseLineStringFromGeometry, which returns a List.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.caldatia.ls_map_android.data.model.GeoFeature;
import kotlin.jvm.internal.Intrinsics;

public final class LineStringParser extends AdaptedFunctionReference2 implements Function1 {
    public static final LineStringParser INSTANCE = new LineStringParser(1, GeoFeatureGeometry.class, "parseLineStringFromGeometry", "parseLineStringFromGeometry(Lcom/caldatia/ls_map_android/data/model/GeoFeature;)Ljava/util/List;", 1);

    public LineStringParser(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        GeoFeature geoFeature = (GeoFeature) obj;
        // A non-GeoFeature argument fails the cast with ClassCastException, and null fails this
        // check. lineOf is always called with false.
        Intrinsics.checkNotNullParameter(geoFeature, "p0");
        return GeoFeatureGeometry.lineOf(geoFeature, false);
    }
}
