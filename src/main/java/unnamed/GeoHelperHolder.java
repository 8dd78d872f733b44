/*
 * Wraps one map-tile helper reference in a final field.
 */
package unnamed;

public final class GeoHelperHolder {
    public final MapTileUtils geoHelper;

    public GeoHelperHolder(MapTileUtils geoHelper) {
        this.geoHelper = geoHelper;
    }
}
