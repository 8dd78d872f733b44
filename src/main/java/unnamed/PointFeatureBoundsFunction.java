/*
 * Singleton function object that adapts MapUtils2.pointFeatureBounds to a one-argument function
 * taking a GeoFeature and returning its bounding box.
 */
package unnamed;

import com.caldatia.ls_map_android.data.model.GeoFeature;
import kotlin.jvm.internal.Intrinsics;

public final class PointFeatureBoundsFunction extends AdaptedFunctionReference2 implements UnaryFunction {
    /**
     * Arity 1, owner class, name and JVM signature describe the referenced function to the
     * superclass.
     */
    public static final PointFeatureBoundsFunction pointFeatureBoundsInstance = new PointFeatureBoundsFunction(1, MapUtils2.class, "pointFeatureBounds", "pointFeatureBounds(Lcom/caldatia/ls_map_android/data/model/GeoFeature;)Lorg/osmdroid/util/BoundingBox;", 1);

    @Override
    public final Object invoke(Object p0) {
        GeoFeature feature = (GeoFeature) p0;
        // A null argument is rejected under the parameter name "p0" before delegating.
        Intrinsics.checkNotNullParameter(feature, "p0");
        return MapUtils2.pointFeatureBounds(feature);
    }

    public PointFeatureBoundsFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
