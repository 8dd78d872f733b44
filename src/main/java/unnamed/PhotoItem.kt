package unnamed

import com.caldatia.ls_map_android.data.model.FeaturePhotoMapMetadata
import org.osmdroid.util.GeoPoint

/** A feature's photo placed on the map: where it is drawn, its metadata and its attachment index. */
class PhotoItem(@JvmField val point: GeoPoint, @JvmField val metadata: FeaturePhotoMapMetadata, @JvmField val index: Int)
