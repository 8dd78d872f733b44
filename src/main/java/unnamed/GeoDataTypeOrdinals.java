package unnamed;

import com.caldatia.ls_map_android.data.model.GeoDataType;

/**
 * Maps GeoDataType ordinals to the case labels used by switches over that enum.
 */
public abstract class GeoDataTypeOrdinals {
    public static final int[] $SwitchMap$com$caldatia$ls_map_android$data$model$GeoDataType;

    static {
        int[] ordinals = new int[GeoDataType.values().length];
        try {
            // Each entry is guarded on its own, so a constant absent at run time only leaves its
            // slot at 0 instead of failing class initialisation.
            ordinals[GeoDataType.POINT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GeoDataType.LINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GeoDataType.POLYGON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$caldatia$ls_map_android$data$model$GeoDataType = ordinals;
    }
}
