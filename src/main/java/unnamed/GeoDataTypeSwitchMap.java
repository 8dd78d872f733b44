package unnamed;

import com.caldatia.ls_map_android.data.model.GeoDataType;

public abstract class GeoDataTypeSwitchMap {
    public static final int[] $SwitchMap$com$caldatia$ls_map_android$data$model$GeoDataType;

    static {
        int[] iArr = new int[GeoDataType.values().length];
        try {
            // A constant missing at run time throws NoSuchFieldError, which is caught, so its slot
            // keeps 0, the default case.
            iArr[GeoDataType.POINT.ordinal()] = 1;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[GeoDataType.LINE.ordinal()] = 2;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[GeoDataType.POLYGON.ordinal()] = 3;
        } catch (NoSuchFieldError e4) {
        }
        $SwitchMap$com$caldatia$ls_map_android$data$model$GeoDataType = iArr;
    }
}
