/*
 * Builds static tables that map enum ordinals to small consecutive case numbers, for switching on
 * those enums. Each table is sized to its enum, and every slot starts at 0, so a constant left
 * unassigned maps to 0. Each write sits in its own try, so a constant missing at run time raises
 * NoSuchFieldError, which is caught, and the remaining writes still run.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import com.caldatia.ls_map_android.data.model.GeoDataType;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;
    public static final int[] $SwitchMap$com$caldatia$ls_map_android$data$model$GeoDataType;

    static {
        int[] lifecycleMap = new int[Lifecycle.Event.values().length];
        try {
            // ON_RESUME's slot gets 1 and ON_PAUSE's gets 2; every other lifecycle event stays 0.
            lifecycleMap[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            lifecycleMap[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = lifecycleMap;
        int[] geoDataTypeMap = new int[GeoDataType.values().length];
        try {
            // POINT, LINE and POLYGON map to 1, 2 and 3 in that order, whatever their ordinals
            // are.
            geoDataTypeMap[GeoDataType.POINT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            geoDataTypeMap[GeoDataType.LINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            geoDataTypeMap[GeoDataType.POLYGON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$caldatia$ls_map_android$data$model$GeoDataType = geoDataTypeMap;
        // Slots 0, 1 and 2 are written directly rather than by ordinal. This needs CompassMode to
        // have at least three constants, since the catches cover only NoSuchFieldError.
        int[] displayModeMap = new int[CompassMode.values().length];
        try {
            displayModeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CompassMode mode = CompassMode.NORMAL;
            displayModeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CompassMode mode = CompassMode.NORMAL;
            displayModeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
