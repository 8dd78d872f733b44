package unnamed

import org.osmdroid.util.GeoPoint

// A feature as the label layer sees it: id, anchor point, name, optional second line, and whether
// that line shows at every zoom.
data class MapFeature(
    @JvmField val id: Long,
    @JvmField val location: GeoPoint,
    @JvmField val name: String,
    @JvmField val subtitle: String? = null,
    @JvmField val showSubtitle: Boolean = false,
) {
    /** The Java call form of the defaulted constructor: [mask] 8 drops subtitle, 16 showSubtitle. */
    constructor(id: Long, location: GeoPoint, name: String, subtitle: String?, mask: Int) :
        this(id, location, name, if (mask and 8 != 0) null else subtitle, false)
}
