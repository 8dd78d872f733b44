package unnamed

import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature

/** The feature selected on the map, as MapUiUtils.resolveSelectedFeature builds it. */
data class SelectedFeature(val id: Long, val type: GeoDataType, val feature: GeoFeature, val geometryEditable: Boolean)
