package unnamed

import com.caldatia.ls_map_android.data.model.MapFocusBounds

/** Outcome of a map import: counts, the landing-point corrections, the new feature ids and where they lie. */
data class ImportSummary(
    @JvmField val addedCount: Int,
    @JvmField val skippedCount: Int,
    @JvmField val mappedImageCount: Int,
    @JvmField val corrections: List<String>,
    @JvmField val importedIds: List<Long>,
    @JvmField val focusBounds: MapFocusBounds?,
)
