/*
 * Builds two lookup tables that turn enum ordinals into small case numbers for switch statements.
 * Shape types POINT, POLYLINE and POLYGON map to 1, 2 and 3, and GeoDataType POINT, LINE and
 * POLYGON map to the same 1, 2 and 3.
 */
package unnamed;

import com.caldatia.ls_map_android.data.model.GeoDataType;

import org.arakhne.afc.io.shape.ShapeElementType;

public abstract class ShapeTypeMaps {
    public static final int[] $SwitchMap$org$fenvivio$afc$io$shape$ShapeElementType;
    public static final int[] $SwitchMap$com$caldatia$ls_map_android$data$model$GeoDataType;

    static {
        // Each array is sized to the enum's full length, so any other constant reads 0. Each
        // NoSuchFieldError catch keeps the table usable if that constant is absent at run time.
        int[] shapeTypes = new int[ShapeElementType.values().length];
        try {
            shapeTypes[ShapeElementType.POINT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            shapeTypes[ShapeElementType.POLYLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            shapeTypes[ShapeElementType.POLYGON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$fenvivio$afc$io$shape$ShapeElementType = shapeTypes;
        int[] geoDataTypes = new int[GeoDataType.values().length];
        try {
            geoDataTypes[GeoDataType.POINT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            geoDataTypes[GeoDataType.LINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            geoDataTypes[GeoDataType.POLYGON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$caldatia$ls_map_android$data$model$GeoDataType = geoDataTypes;
    }
}
