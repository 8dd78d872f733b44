/*
 * Builds a suspend block that exports the current data query as KMZ and returns an ExportResult.
 * Both branches load the filtered items, the full geodata list and a map from template id to
 * template name, then hand them to KmlConverter.exportKmz. Mode 0 passes "images" and false to the
 * converter; any other mode passes "ovatta" and true.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel
import kotlinx.coroutines.CoroutineScope

fun exportCurrentData(
    model: CurrentDataViewModel,
    type: GeoDataType?,
    parentId: Long?,
    resolver: ContentResolver,
    uri: Uri,
    mode: Int
): suspend CoroutineScope.() -> ExportResult = {
    when (mode) {
        0 -> {
            val items = CurrentDataViewModel.queryGeoData(model, type, parentId)
            val allGeoData = model.geoDataRepository.geoDataDao.getAllGeoDataList()
            // LinkedHashMap keeps the templates in snapshot order, and a repeated template id
            // keeps the last name seen.
            val templateNames = model.templateRepository.dao.getTemplatesWithFieldsSnapshot()
                .associateTo(LinkedHashMap()) { it.template.id to it.template.name }
            // Negative ids are treated as "no parent".
            val validParentId = if (parentId != null && parentId >= 0L) parentId else null
            val written = KmlConverter.exportKmz(
                resolver, uri, items, "images", false, allGeoData, validParentId, templateNames,
                model.exportListener
            )
            // ExportResult pairs the number of queried items with exportKmz's return value.
            ExportResult(items.size, written)
        }
        else -> {
            val items = CurrentDataViewModel.queryGeoData(model, type, parentId)
            val allGeoData = model.geoDataRepository.geoDataDao.getAllGeoDataList()
            val templateNames = model.templateRepository.dao.getTemplatesWithFieldsSnapshot()
                .associateTo(LinkedHashMap()) { it.template.id to it.template.name }
            // Negative ids are treated as "no parent".
            val validParentId = if (parentId != null && parentId >= 0L) parentId else null
            val written = KmlConverter.exportKmz(
                resolver, uri, items, "ovatta", true, allGeoData, validParentId, templateNames,
                model.exportListener
            )
            ExportResult(items.size, written)
        }
    }
}
