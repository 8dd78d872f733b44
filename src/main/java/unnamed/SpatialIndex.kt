package unnamed

import com.caldatia.ls_map_android.data.model.GeoFeature
import org.osmdroid.util.BoundingBox
import kotlin.math.floor

/**
 * Grid index of feature bounds: [index] maps a cell key to the ids of the features whose bounds
 * touch that cell (filled by DispatchLambda kind 13, read by kind 12); [query] answers a box.
 */
class SpatialIndex {
    @JvmField val entries = HashMap<Long, BoundingBox>()
    @JvmField val index = HashMap<Long, MutableSet<Long>>()

    fun add(feature: GeoFeature, bounds: BoundingBox) {
        entries[feature.id] = bounds
        cells(bounds).forEach { DispatchLambda(13, this, feature).invoke(it) }
    }

    // Ids whose bounds overlap box; the grid only narrows the candidates.
    fun query(box: BoundingBox): Set<Long> {
        val result = LinkedHashSet<Long>()
        cells(box).forEach { DispatchLambda(12, this, result).invoke(it) }
        result.retainAll { id ->
            val b = entries[id]
            b != null && b.latSouth <= box.latNorth && b.latNorth >= box.latSouth &&
                b.lonWest <= box.lonEast && b.lonEast >= box.lonWest
        }
        return result
    }

    // Cells of CELL degrees; a key packs the row and the column.
    private fun cells(b: BoundingBox): List<Long> {
        val rows = cell(b.latSouth)..cell(b.latNorth)
        val cols = cell(b.lonWest)..cell(b.lonEast)
        return rows.flatMap { r -> cols.map { c -> (r shl 32) or (c and 0xFFFFFFFFL) } }
    }

    private fun cell(degrees: Double): Long = floor(degrees / CELL).toLong()

    companion object {
        const val CELL = 0.01
    }
}
