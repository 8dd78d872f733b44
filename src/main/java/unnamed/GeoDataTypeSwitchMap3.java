package unnamed;

import com.caldatia.ls_map_android.data.model.GeoDataType;

/**
 * Maps GeoDataType ordinals to switch case numbers 1 to 3. Unmapped constants stay 0.
 */
public abstract class GeoDataTypeSwitchMap3 {

    public static final int[] $SwitchMap$com$caldatia$ls_map_android$data$model$GeoDataType;

    static {
        int[] iArr = new int[GeoDataType.values().length];
        // NoSuchFieldError is ignored so that a missing constant leaves its slot at 0 instead of
        // failing class initialisation.
        try {
            iArr[GeoDataType.POINT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr[GeoDataType.LINE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr[GeoDataType.POLYGON.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$caldatia$ls_map_android$data$model$GeoDataType = iArr;
    }
}
