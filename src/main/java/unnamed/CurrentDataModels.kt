package unnamed

import android.net.Uri
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.model.MapFocusBounds

// State and result records of the data screen (current_data) and its import/export engines.

/**
 * What the data screen shows: all folders, the features of each geometry, whether an import is
 * running (loading; menus are disabled meanwhile) and the last error.
 */
data class UiState(
    @JvmField val geoData: List<GeoData> = emptyList(),
    @JvmField val points: List<GeoFeature> = emptyList(),
    @JvmField val lines: List<GeoFeature> = emptyList(),
    @JvmField val polygons: List<GeoFeature> = emptyList(),
    @JvmField val loading: Boolean = false,
    @JvmField val error: String? = null,
) {
    /** The combine step's form: the four lists, the loading flag, and a default mask. */
    constructor(geoData: List<GeoData>, points: List<GeoFeature>, lines: List<GeoFeature>, polygons: List<GeoFeature>, loading: Boolean, mask: Int) :
        this(geoData, points, lines, polygons, loading)

    val features: List<GeoFeature> get() = points + lines + polygons

    /** The loading flag under the name the folder menus read. */
    val busy: Boolean get() = loading

    companion object {
        /** Sets the loading flag; clearError also drops a previous error. */
        @JvmStatic
        fun withBusy(state: UiState, busy: Boolean, clearError: Boolean): UiState =
            state.copy(loading = busy, error = if (clearError) null else state.error)
    }
}

typealias CurrentDataUiState = UiState
typealias DataUiState = UiState

/** Geometry filter of an export; label is the button text. */
enum class GeoDataMode(@JvmField val label: String, val type: GeoDataType?) {
    ALL("全部", null),
    POINT("点", GeoDataType.POINT),
    LINE("线", GeoDataType.LINE),
    POLYGON("面", GeoDataType.POLYGON),
}

/** Records written and attachment files packed by one export. */
data class ExportResult(@JvmField val recordCount: Int, @JvmField val attachmentCount: Int)

/** What the xlsx export wrote. */
data class LoadedGeoData(val recordCount: Int)

/** Outcome of one import: features and folders created, the folder they went to, and where they lie. */
data class GeoImportResult(
    val featureCount: Int,
    val folderCount: Int,
    val rootFolderId: Long,
    val bounds: MapFocusBounds?,
    val warnings: List<String> = emptyList(),
)

/** Hands an import outcome to the screen's callback. */
class ImportCallback(private val onImported: (Any?) -> Unit) {
    fun invoke(result: Result<GeoImportResult>) = onImported(result)
}

/** Drafts read from a KML or CSV source, with their bounding box when any coordinate was read. */
class ParseResult(
    @JvmField val drafts: List<Draft>,
    @JvmField val count: Int,
    @JvmField val minLat: Double?,
    @JvmField val minLng: Double?,
    @JvmField val maxLat: Double?,
    @JvmField val maxLng: Double?,
)

/** geofeatures.csv text of an app ZIP and its media, by file name. */
class ZipImportResult(@JvmField val csv: String, @JvmField val media: Map<String, Uri>)

/** A KMZ's parsed KML and its copied attachments, by relative path and by file name. */
class BaseMapResources(@JvmField val parsed: ParseResult, @JvmField val mediaUriByRel: Map<String, Uri>)

/** One KML folder of an export: the folder, its subfolders, its own features. */
class FolderNode(@JvmField val folder: GeoData, @JvmField val children: ArrayList<FolderNode>, @JvmField val features: List<GeoFeature>)

/** The import dialog's options, named after their use at each caller. */
typealias ChainageOptions = ImportPositionOptions
typealias ImportOptions = ImportPositionOptions
