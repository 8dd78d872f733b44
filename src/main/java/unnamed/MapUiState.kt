package unnamed

import java.io.File

/**
 * State of the map screen held by MapViewModel. Callers read one field per meaning:
 * [useMapsforge] is the offline vector (mapsforge) mode, [mapFile] the chosen `.map` file,
 * [locationTracking] the follow-my-location switch, [annotationEnabled] the TDT annotation layer.
 */
data class MapUiState(
    val useMapsforge: Boolean = false,
    val mapFile: File? = null,
    val locationTracking: Boolean = true,
    val loading: Boolean = false,
    val annotationEnabled: Boolean = true,
    val compassMode: CompassMode = CompassMode.NORMAL,
    val errorMessage: String? = null
)
