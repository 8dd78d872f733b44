package unnamed

import java.io.File

/**
 * State of the map screen held by MapViewModel. Callers read one field per meaning:
 * [useMapsforge] is the offline vector (mapsforge) mode, [mapFile] the chosen `.map` file,
 * [locationTracking] the follow-my-location switch, [annotationEnabled] the TDT annotation layer.
 */
data class MapUiState(
    @JvmField val useMapsforge: Boolean = false,
    @JvmField val mapFile: File? = null,
    @JvmField val locationTracking: Boolean = true,
    @JvmField val loading: Boolean = false,
    @JvmField val annotationEnabled: Boolean = true,
    @JvmField val compassMode: CompassMode = CompassMode.NORMAL,
    @JvmField val errorMessage: String? = null
) {
    companion object {
        /** The copy with a default mask (bit i set keeps field i) in the form the decompiled Java calls it. */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyWithMask(
            s: MapUiState, useMapsforge: Boolean, mapFile: File?, locationTracking: Boolean, loading: Boolean,
            annotationEnabled: Boolean, compassMode: CompassMode?, errorMessage: String?, mask: Int
        ) = MapUiState(
            if (mask and 1 != 0) s.useMapsforge else useMapsforge,
            if (mask and 2 != 0) s.mapFile else mapFile,
            if (mask and 4 != 0) s.locationTracking else locationTracking,
            if (mask and 8 != 0) s.loading else loading,
            if (mask and 16 != 0) s.annotationEnabled else annotationEnabled,
            if (mask and 32 != 0) s.compassMode else compassMode!!,
            if (mask and 64 != 0) s.errorMessage else errorMessage
        )
    }
}
