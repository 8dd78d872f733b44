/*
 * Splits the selected polygon along the given points, stores each piece as a new feature copied
 * from the stored original, then removes the original. Everything runs inside runCatching. On
 * success a toast is shown and the selection, attribute dialog and sketch overlay states are
 * cleared. Any error thrown, including those raised here with error, ends in a failure toast
 * showing its message. Only the database reads and inserts are moved to the IO dispatcher; toasts
 * and state writes run on the caller's dispatcher.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.model.withFeatureGeometryEditable
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.locationtech.jts.geom.Geometry
import org.osmdroid.util.GeoPoint
import unnamed.PolygonSplitterKt.splitPolygon
import unnamed.PolygonSplitterKt.toGeoJson

suspend fun splitPolygonsCoroutine(
    selectedFeature: GeoFeature?,
    originalGeometry: Geometry?,
    splitPolygons: List<GeoPoint>,
    viewModel: SurveyViewModel,
    selectedFeatureId: Long,
    context: Context,
    selectedFeatureState: MutableState<GeoFeature?>,
    showAttributeDialogState: MutableState<Boolean>,
    drawnPointsState: SnapshotStateList<GeoPoint>,
    drawnLinesState: SnapshotStateList<List<GeoPoint>>,
    drawnPolygonState: MutableState<List<GeoPoint>>,
    temporaryXsState: MutableState<Pair<GeoPoint, GeoPoint>?>,
    isEditingVerticesState: MutableState<Boolean>,
    selectedVertexIndexState: MutableState<Int?>,
    fingerPositionState: MutableState<Pair<Double, Double>?>,
    selectedVerticesState: MutableState<Set<Int>>,
    isSplitModeState: MutableState<Boolean>,
    splitLineState: MutableState<List<GeoPoint>>
) {
    runCatching {
        if (selectedFeature == null || originalGeometry == null) {
            // error throws IllegalStateException, so this message reaches the failure toast.
            error("分割失败：未找到面或几何无效")
        }

        val parts = splitPolygon(originalGeometry, splitPolygons)
        parts.forEachIndexed { index, polygon ->
            val geoJson = toGeoJson(polygon) ?: error("分割失败：生成 GeoJSON 失败")
            val type = GeoDataType.POLYGON
            // Parts are numbered from 1, so the second piece gets suffix number 2.
            val nameSuffix = "_分割${index + 1}"
            val time = System.currentTimeMillis()
            // Each part is stored as a new copy of the original feature
            withContext<Long>(Dispatchers.IO) {
                val repository = viewModel.geoFeatureRepository
                // If the original row is missing, this part is skipped without an insert and the
                // loop goes on to the next part.
                val origin = repository.dao.getById(selectedFeatureId) ?: return@withContext -1L
                val name = if (nameSuffix.isNotBlank()) origin.name + nameSuffix else origin.name
                // The id is set to 0, and name, type, geometry, extra data and creation time are
                // replaced; every other field is carried over from the original.
                val newFeature = origin.copy(
                    id = 0L,
                    name = name,
                    type = type,
                    geometryJson = geoJson,
                    extraJson = withFeatureGeometryEditable(origin.extraJson, false),
                    createdAt = time
                )
                repository.insertFeature(newFeature, true)
            }
        }
        // This is reached only after every part has been processed without throwing.
        viewModel.removeGeoData(selectedFeatureId)
    }.onSuccess {
        Toast.makeText(context, "已分割", Toast.LENGTH_SHORT).show()
        selectedFeatureState.value = null
        resetDialogState(
            showAttributeDialogState,
        )
        clearSketchOverlays(
            drawnPointsState,
            drawnLinesState,
            drawnPolygonState,
            temporaryXsState,
            isEditingVerticesState,
            selectedVertexIndexState,
            fingerPositionState,
            selectedVerticesState,
            isSplitModeState,
            splitLineState
        )
    }.onFailure { t ->
        if (t is CancellationException) throw t
        // Cancellation is rethrown just above so that a cancelled coroutine stops instead of
        // showing this toast; otherwise runCatching would catch it.
        Toast.makeText(context, "分割失败：${t.message}", Toast.LENGTH_SHORT).show()
    }
}
