/*
 * Maps each GeoDataType ordinal to a switch case number: POINT to 1, LINE to 2, POLYGON to 3, and
 * any other constant to 0.
 */
package unnamed;

import com.caldatia.ls_map_android.data.model.GeoDataType;

public abstract class GeoDataTypeSwitchMap2 {

    public static final int[] $SwitchMap$com$caldatia$ls_map_android$data$model$GeoDataType;

    static {
        int[] ordinals = new int[GeoDataType.values().length];
        // Each entry has its own try, so a missing enum constant leaves its slot at 0 and class
        // loading still succeeds.
        try {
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
