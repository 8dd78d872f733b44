@file:JvmName("OsmMapViewKt")
@file:JvmMultifileClass

package unnamed

import android.os.Looper
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.model.isFeatureGeometryEditable
import com.caldatia.ls_map_android.data.model.withFeatureGeometryEditable
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/**
 * Editing chrome of the selected feature: mapBottomActionBar (editable switch, delete, last-vertex
 * removal, line/polygon tools), the equal-split / rotate / delete dialogs of InteropHelpers, and the
 * multi-select bars of MultiSelectUi with the merge chooser. Every edit goes through SurveyViewModel
 * and the feature repository, so sync records it; the map redraws from the repository's flows.
 */
@Composable
internal fun MapEditChrome(modifier: Modifier, selected: MutableState<GeoFeature?>, multiIds: SnapshotStateList<Long>,
                          multiType: MutableState<GeoDataType>, editable: MutableState<Boolean>, features: List<GeoFeature>,
                          survey: SurveyViewModel, onNavigateToRoute: (String) -> Any?,
                          drawMode: MutableState<DrawMode>, sketchPoints: SnapshotStateList<GeoPoint>, map: MapView? = null) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val dialog = remember { mutableStateOf<String?>(null) }
    val text = remember { mutableStateOf("") }
    val keepId = remember { mutableStateOf<Long?>(null) }
    val multiMode = remember { mutableStateOf(RenderMode.NONE) }
    val tools = remember { mutableStateOf(false) }
    // Free split of the selected polygon: the cut line is sketched in POLYGON mode (as SketchTapHandler
    // did with canSplitPolygon); the other states are the sketch states SplitPolygonsCoroutine resets.
    val splitMode = remember { mutableStateOf(false) }
    val attributeDialog = remember { mutableStateOf(false) }
    val drawnLines = remember { mutableStateListOf<List<GeoPoint>>() }
    val drawnPolygon = remember { mutableStateOf<List<GeoPoint>>(emptyList()) }
    val temporary = remember { mutableStateOf<Pair<GeoPoint, GeoPoint>?>(null) }
    val editingVertices = remember { mutableStateOf(false) }
    val vertexIndex = remember { mutableStateOf<Int?>(null) }
    val finger = remember { mutableStateOf<Pair<Double, Double>?>(null) }
    val vertexSet = remember { mutableStateOf<Set<Int>>(emptySet()) }
    val splitLine = remember { mutableStateOf<List<GeoPoint>>(emptyList()) }
    // A line split at a picked point (LineSplitModeAction): the next map tap picks the place.
    val lineSplit = remember { mutableStateOf(false) }
    LaunchedEffect(splitMode.value) { if (!splitMode.value && drawMode.value == DrawMode.POLYGON) drawMode.value = DrawMode.NONE }
    // An edit through SurveyViewModel off the main thread; a delete, split or merge ends the selection.
    fun edit(done: String?, fail: String, clear: Boolean = true, block: suspend () -> Unit) {
        dialog.value = null
        scope.launch {
            val result = runCatching { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { block() } }
            result.exceptionOrNull()?.let { if (it is kotlinx.coroutines.CancellationException) throw it }
            android.os.Handler(Looper.getMainLooper()).post {
                result.onSuccess { done?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }; if (clear) { selected.value = null; multiIds.clear() } }
                    .onFailure { ComposeNodeUpdater.showToast(fail, it.message, context, Toast.LENGTH_SHORT) }
            }
        }
    }
    fun handler(block: () -> Unit) = object : () -> Any? { override fun invoke(): Any? { block(); return Unit } }
    val feature = selected.value
    // The parts replace the line, named as SplitLineJob names them.
    suspend fun saveLineParts(line: GeoFeature, parts: List<List<GeoPoint>>) {
        parts.forEachIndexed { i, part -> survey.createGeoData(GeoDataType.LINE, part, line.name + "_分段" + (i + 1), featureId = line.geoDataId) }
        survey.removeGeoData(line.id)
    }
    // SketchTapHandler's split branch: a tap near the line splits it there; a tap off it (or the
    // line's end) leaves the mode without a word.
    LaunchedEffect(sketchPoints.size) {
        val tap = sketchPoints.lastOrNull()
        if (!lineSplit.value || tap == null || feature == null) return@LaunchedEffect
        sketchPoints.clear(); lineSplit.value = false; drawMode.value = DrawMode.NONE
        if (map == null) { Toast.makeText(context, "分割失败：未找到目标线", Toast.LENGTH_SHORT).show(); return@LaunchedEffect }
        splitLineAt(featurePoints(feature), tap, map)?.let { halves -> edit("已分割", "分割失败：") { saveLineParts(feature, halves.toList()) } }
    }
    LaunchedEffect(feature?.id, feature?.extraJson) { editable.value = feature != null && isFeatureGeometryEditable(feature.extraJson) }
    // A split mode belongs to the feature it was started on (LineSplitModeAction keeps its source id): another selection ends it.
    LaunchedEffect(feature?.id) { lineSplit.value = false; splitMode.value = false }
    // The selection follows its saved row, so handles and later edits start from the stored geometry.
    LaunchedEffect(features) { feature?.let { s -> features.firstOrNull { it.id == s.id }?.let { if (it != s) selected.value = it } } }
    if (multiIds.isNotEmpty()) {
        val onCancel = handler { multiIds.clear(); selected.value = null }
        val onMerge = handler { keepId.value = multiIds.first(); dialog.value = "merge" }
        val onDelete = handler { dialog.value = "multiDelete" }
        if (multiType.value == GeoDataType.LINE) MultiSelectUi.LineMultiSelectBar(modifier, multiIds.size, multiMode.value, onMerge, onDelete, onCancel, currentComposer, 0)
        else MultiSelectUi.PolygonMultiSelectBar(modifier, multiIds.size, multiMode.value, onMerge, onDelete, onCancel, currentComposer, 0)
    } else if (feature != null) {
        val pts = featurePoints(feature)
        val ring = feature.type == GeoDataType.POLYGON
        fun id(type: GeoDataType) = feature.id.takeIf { feature.type == type }
        val onTools = { tools.value = true }
        val onDel = { dialog.value = "delete" }
        // The selection row's camera and edit-property buttons open the feature's form (its 附件 takes photos; the routes'
        // openCamera argument is the form's date switch).
        val form = feature.type.name.lowercase() + "_setting?featureId=" + feature.id
        Box(modifier.padding(8.dp)) {
            // withFeatureGeometryEditable keeps a project base-map feature read-only.
            mapBottomActionBar(Modifier, false, true, editable.value, { on ->
                edit(null, "更新要素可编辑状态失败", false) { survey.geoFeatureRepository.updateFeature(feature.copy(extraJson = withFeatureGeometryEditable(feature.extraJson, on)), true) }
            }, pts.isNotEmpty(), true, AttachmentParser.parseUris(feature.attachmentsJson).size, feature.type.drawMode(), id(GeoDataType.POINT), id(GeoDataType.LINE), id(GeoDataType.POLYGON), null, splitMode.value,
                if (splitMode.value) sketchPoints.isNotEmpty() else editable.value && feature.type != GeoDataType.POINT, splitMode.value && sketchPoints.size >= 2, false, { dialog.value = "navigate" }, {
                    if (splitMode.value) { sketchPoints.removeLastOrNull(); return@mapBottomActionBar }
                    // The last vertex goes through MapAction kind 0 (a line keeps 2 vertices) or 1 (a polygon keeps 3); the rest is saved.
                    val vertices = (if (ring) pts.dropLast(1) else pts).toMutableStateList()
                    MapAction(setOf(vertices.lastIndex), vertices, context, { vertexSet.value = it as Set<Int> }, { editingVertices.value = it as Boolean },
                        NodeFactory {}, NodeFactory {}, NodeFactory {
                            edit(null, "保存失败：", false) { survey.updateGeoPoints(feature.id, feature.type, vertices.toList().let { if (ring) it + it.first() else it }) }
                        }, {}, if (ring) 1 else 0).invoke()
                }, {}, {
                    // On the main thread, where its toasts and state writes belong, whatever the scope's dispatcher.
                    scope.launch(kotlinx.coroutines.Dispatchers.Main) {
                        splitPolygonsCoroutine(feature, PolygonSplitterKt.parseGeometry(feature.geometryJson), sketchPoints.toList(), survey, feature.id, context,
                            selected, attributeDialog, sketchPoints, drawnLines, drawnPolygon, temporary, editingVertices, vertexIndex, finger, vertexSet, splitMode, splitLine)
                    }
                }, {
                    ClearSketchReference(sketchPoints, drawnLines, drawnPolygon, temporary, editingVertices, vertexIndex, finger, vertexSet, splitMode, splitLine, 0).invoke()
                }, onTools, onTools, {
                    if (feature.type != GeoDataType.POINT) { multiType.value = feature.type; multiMode.value = RenderMode.DELETE; multiIds.add(feature.id) }
                }, onDel, onDel, onDel, { onNavigateToRoute(form) }, { onNavigateToRoute(form) })
            DropdownMenu(expanded = tools.value, onDismissRequest = { tools.value = false }) {
                // The tools under the titles the code gives them: the split and rotate dialogs' own title
                // composables, the multi-select bar's merge label and the free-split mode its toasts name.
                val merge: @Composable () -> Unit = { Text("合并") }
                val freeSplit: @Composable () -> Unit = { Text("任意分割") }
                val items: List<Pair<@Composable () -> Unit, String>> = if (feature.type == GeoDataType.LINE)
                    listOf(composableCast<@Composable () -> Unit>(ComposableSingletons8.splitTitle) to "split", freeSplit to "freeSplit", merge to "merge")
                    else listOf(composableCast<@Composable () -> Unit>(ComposableSingletons8.rotateTitle) to "rotate", freeSplit to "freeSplit", merge to "merge")
                items.forEach { (label, key) ->
                    DropdownMenuItem(text = label, onClick = {
                        tools.value = false; text.value = ""
                        when (key) {
                            "merge" -> { multiType.value = feature.type; multiMode.value = RenderMode.MERGE; multiIds.add(feature.id) }
                            "freeSplit" -> if (ring) { sketchPoints.clear(); splitMode.value = true; drawMode.value = DrawMode.POLYGON } else {
                                // LineSplitModeAction toggles the pick mode (on: its toast, then the sketch starts; off: its toast).
                                val off = { _: Any? -> Unit }
                                LineSplitModeAction(feature.id, lineSplit.value, { on: Any? -> lineSplit.value = on == true; if (on != true) drawMode.value = DrawMode.NONE; Unit },
                                    off, off, context, off, off, off, off, NodeFactory { sketchPoints.clear(); drawMode.value = DrawMode.LINE }).invoke()
                            }
                            else -> dialog.value = key
                        }
                    })
                }
            }
        }
    } else if (drawMode.value == DrawMode.LINE || drawMode.value == DrawMode.POLYGON) {
        // A line or polygon being sketched: undo takes its last vertex, 完成 opens its form once it has 2 (3) vertices.
        Box(modifier.padding(8.dp)) {
            mapBottomActionBar(Modifier, false, false, false, {}, false, false, 0, drawMode.value, null, null, null, null, false,
                sketchPoints.isNotEmpty(), sketchPoints.size >= (if (drawMode.value == DrawMode.POLYGON) 3 else 2), map != null, {},
                // The centre-vertex button adds the map's centre (the crosshair) as the next vertex.
                { sketchPoints.removeLastOrNull() }, { map?.mapCenter?.let { sketchPoints.add(GeoPoint(it.latitude, it.longitude)) } }, {
                    submitSketch(drawMode.value, sketchPoints.toList(), onNavigateToRoute)?.let { sketchPoints.clear(); drawMode.value = DrawMode.NONE }
                }, {}, {}, {}, {}, {}, {}, {}, {}, {})
        }
    }
    val dismiss = NodeFactory { dialog.value = null }
    val onText = object : ValueCallback { override fun invoke(p1: Any?): Any? { text.value = p1.toString(); return Unit } }
    when (dialog.value) {
        // The feature's point (a line's or polygon's first vertex) handed to a navigation app.
        "navigate" -> feature?.let { f -> featurePoints(f).firstOrNull() }?.let { p ->
            NavigationAppChooserSheet(feature!!.name, p.latitude, p.longitude) { dialog.value = null }
        }
        "delete" -> InteropHelpers.ConfirmDeleteDialog(dismiss, NodeFactory { edit("已删除", "删除失败：") { survey.removeGeoData(feature!!.id) } }, currentComposer, 0)
        "split" -> InteropHelpers.LineSplitEqualDialog(text.value, onText, dismiss, dismiss, NodeFactory {
            edit("已分割", "分割失败：") {
                val parts = splitEqually(featurePoints(feature!!), text.value.toIntOrNull() ?: 0)
                saveLineParts(feature, parts)
            }
        }, currentComposer, 0)
        "rotate" -> InteropHelpers.PolygonRotateDialog(text.value, onText, dismiss, NodeFactory {
            // RotatePointsAction's rule: an angle that does not parse turns by 0.
            val deg = text.value.toDoubleOrNull() ?: 0.0
            edit(null, "保存失败：", false) {
                val current = survey.geoFeatureRepository.geoFeatureDao.getById(feature!!.id) ?: throw NullPointerException()
                survey.geoFeatureRepository.updateFeature(current.copy(geometryJson = rotatePolygon(current.geometryJson, deg)), true)
            }
        }, currentComposer, 0)
        "multiDelete" -> MultiSelectUi.MultiSelectDeleteDialog("删除选中的" + multiIds.size + "个要素？", handler { dialog.value = null },
            handler {
                // SurveyPointFetchJob deletes each id, kind 2 for lines, 3 for polygons (as SurveyMergeDeleteEffect picks it).
                val ids = multiIds.toList(); val job = SurveyPointFetchJob(if (multiType.value == GeoDataType.LINE) 2 else 3, survey, 0L)
                edit("已删除", "删除失败：") { ids.forEach { job(it) } }
            }, currentComposer, 0)
        "merge" -> MultiSelectUi.PolygonMergeChooseDialog(multiIds.toList(), keepId.value,
            object : (Any?) -> Any? { override fun invoke(p1: Any?): Any? { keepId.value = p1 as Long?; return Unit } }, handler { dialog.value = null },
            handler {
                val ids = multiIds.toList(); val keep = keepId.value ?: ids.first()
                edit("已合并", "合并失败：") {
                    if (multiType.value == GeoDataType.LINE) {
                        // The lines joined where their ends meet (JTS LineMerger) become the kept line (SurveyLoadSuspend
                        // kind 0); the others are deleted (SurveyPointFetchJob kind 2), as SurveyMergeDeleteEffect runs it.
                        val merger = org.locationtech.jts.operation.linemerge.LineMerger()
                        ids.forEach { id -> merger.add(org.locationtech.jts.geom.GeometryFactory().createLineString(featurePoints(features.first { it.id == id })
                            .map { org.locationtech.jts.geom.Coordinate(it.longitude, it.latitude) }.toTypedArray())) }
                        val merged = merger.mergedLineStrings.singleOrNull() as? org.locationtech.jts.geom.LineString ?: throw IllegalStateException("")
                        SurveyLoadSuspend(survey, 0)(keep, merged.coordinates.map { GeoPoint(it.y, it.x) })
                        ids.filter { it != keep }.forEach { SurveyPointFetchJob(2, survey, 0L)(it) }
                    } else
                    MapUiUtils.unionSelectedFeatures(ids, keep, features, { id, json ->
                        survey.geoFeatureRepository.updateFeature(features.first { it.id == id }.copy(geometryJson = json), true)
                    }, { survey.removeGeoData(it) })
                }
            },
            object : (Any?) -> Any? { override fun invoke(p1: Any?): Any? = features.firstOrNull { it.id == p1 }?.name ?: p1.toString() }, currentComposer, 0)
    }
}

/** Back to no sketch: the ten sketch states of the map screen emptied, its flags off (SplitPolygonsCoroutine's reset). */
fun clearSketchOverlays(points: SnapshotStateList<GeoPoint>, lines: SnapshotStateList<List<GeoPoint>>, polygon: MutableState<List<GeoPoint>>,
                        temporary: MutableState<Pair<GeoPoint, GeoPoint>?>, editingVertices: MutableState<Boolean>, vertexIndex: MutableState<Int?>,
                        finger: MutableState<Pair<Double, Double>?>, vertices: MutableState<Set<Int>>, splitMode: MutableState<Boolean>,
                        splitLine: MutableState<List<GeoPoint>>) {
    points.clear(); lines.clear(); polygon.value = emptyList(); temporary.value = null; editingVertices.value = false
    vertexIndex.value = null; finger.value = null; vertices.value = emptySet(); splitMode.value = false; splitLine.value = emptyList()
}

/** The attribute dialog closed. */
fun resetDialogState(showAttributeDialog: MutableState<Boolean>) { showAttributeDialog.value = false }

private fun GeoDataType.drawMode() = when (this) { GeoDataType.POINT -> DrawMode.POINT; GeoDataType.LINE -> DrawMode.LINE; GeoDataType.POLYGON -> DrawMode.POLYGON }

/** A line cut into [parts] pieces of equal length (geodesic, as the line form measures it); fewer than 2 parts is refused. */
internal fun splitEqually(points: List<GeoPoint>, parts: Int): List<List<GeoPoint>> {
    require(parts >= 2 && points.size >= 2) { "请输入分割条数（>=2）" }
    val seg = points.zipWithNext { a, b -> GeoMeasure.distanceBetween(a, b) }
    val step = seg.sum() / parts
    val out = mutableListOf(mutableListOf(points[0]))
    var walked = 0.0
    seg.forEachIndexed { i, len ->
        while (out.size < parts && step * out.size <= walked + len) {
            val t = if (len == 0.0) 0.0 else (step * out.size - walked) / len
            // A cut that falls on a vertex is that vertex, taken once.
            val cut = when {
                t < 1e-9 -> points[i]
                t > 1 - 1e-9 -> points[i + 1]
                else -> GeoPoint(points[i].latitude + (points[i + 1].latitude - points[i].latitude) * t,
                    points[i].longitude + (points[i + 1].longitude - points[i].longitude) * t)
            }
            if (out.last().last() !== cut) out.last().add(cut)
            out.add(mutableListOf(cut))
        }
        walked += len
        if (out.last().last() !== points[i + 1]) out.last().add(points[i + 1])
    }
    return out
}

/**
 * The line split at the point nearest to [tap] (SketchTapHandler's rule): the tap must lie within
 * 36dp of the line on screen and leave two parts of 2 or more vertices, which meet at that point.
 */
internal fun splitLineAt(source: List<GeoPoint>, tap: GeoPoint, map: MapView): Pair<List<GeoPoint>, List<GeoPoint>>? {
    if (source.size < 2) return null
    val meanLat = source.map { it.latitude }.average()
    val meanLon = source.map { it.longitude }.average()
    val cosLat = Math.cos(Math.toRadians(meanLat))
    fun xy(p: GeoPoint) = Pair((p.longitude - meanLon) * cosLat, p.latitude - meanLat)
    val (tx, ty) = xy(tap)
    var best = -1; var bestT = 0.0; var bestD = Double.MAX_VALUE
    for (i in 0 until source.size - 1) {
        val (ax, ay) = xy(source[i]); val (bx, by) = xy(source[i + 1])
        val lenSq = (bx - ax) * (bx - ax) + (by - ay) * (by - ay)
        if (lenSq <= 1e-18) continue
        val t = (((tx - ax) * (bx - ax) + (ty - ay) * (by - ay)) / lenSq).coerceIn(0.0, 1.0)
        val d = (tx - ax - (bx - ax) * t).let { it * it } + (ty - ay - (by - ay) * t).let { it * it }
        if (d < bestD) { bestD = d; best = i; bestT = t }
    }
    if (best < 0) return null
    val a = source[best]; val b = source[best + 1]
    val cut = GeoPoint(a.latitude + (b.latitude - a.latitude) * bestT, a.longitude + (b.longitude - a.longitude) * bestT)
    val tapPx = map.projection.toPixels(tap, null); val cutPx = map.projection.toPixels(cut, null)
    val maxPx = 36.0 * map.context.resources.displayMetrics.density
    if (Math.hypot((tapPx.x - cutPx.x).toDouble(), (tapPx.y - cutPx.y).toDouble()) > maxPx) return null
    if ((best == 0 && bestT <= 0.0) || (best == source.size - 2 && bestT >= 1.0)) return null
    val withCut = source.toMutableList().apply { add(best + 1, cut) }
    val left = withCut.subList(0, best + 2).toList(); val right = withCut.subList(best + 1, withCut.size).toList()
    return if (left.size >= 2 && right.size >= 2) Pair(left, right) else null
}

/**
 * A polygon turned by [degrees] counter-clockwise about its outer rings' vertices' centre (RotatePointsAction's rule):
 * every part and hole turns with it.
 */
internal fun rotatePolygon(geometryJson: String, degrees: Double): String {
    val geometry = parseGeometry(geometryJson) ?: throw IllegalStateException("")
    val centre = ComparatorUtils.centerOf(ParsedGeometry.parse(geometryJson)!!.polygons.flatMap { it.exterior })
    val cLat = centre.latitude; val cLon = centre.longitude
    val a = Math.toRadians(degrees)
    // A degree of longitude spans cos(latitude) of a degree of latitude: the turn is made in that scale.
    val k = Math.cos(Math.toRadians(cLat))
    geometry.apply(org.locationtech.jts.geom.CoordinateFilter { p ->
        val dx = (p.x - cLon) * k; val dy = p.y - cLat
        p.y = cLat + dy * Math.cos(a) + dx * Math.sin(a); p.x = cLon + (dx * Math.cos(a) - dy * Math.sin(a)) / k
    })
    geometry.geometryChanged()
    return geometry.toGeoJson() ?: throw IllegalStateException("")
}

/** Draggable vertex handles of an editable feature; a dropped handle saves the moved vertex. */
internal fun vertexMarkers(map: MapView, feature: GeoFeature?, survey: SurveyViewModel) {
    if (feature == null) return
    // A polygon of several parts gets no handles: saved, they would keep its first part alone.
    if (feature.type == GeoDataType.POLYGON && (ParsedGeometry.parse(feature.geometryJson)?.polygons?.size ?: 1) > 1) return
    val pts = featurePoints(feature).toMutableList()
    val ring = feature.type == GeoDataType.POLYGON && pts.size > 1 && pts.first() == pts.last()
    pts.forEachIndexed { i, p ->
        if (ring && i == pts.lastIndex) return@forEachIndexed
        map.overlays.add(Marker(map).apply {
            // MarkerDragListener writes the handle's position into pts at its index (relatedObject); a ring's
            // closing vertex follows the first; the drop saves.
            position = p; id = "vertex_$i"; isDraggable = true; relatedObject = i
            setOnMarkerDragListener(MarkerDragListener(pts, { if (ring) pts[pts.lastIndex] = pts[0]; Unit },
                { kotlinx.coroutines.MainScope().launch { survey.updateGeoPoints(feature.id, feature.type, pts) }; Unit }))
        })
    }
    // The shape's move handle at its vertices' centre (refreshSketchMoveHandle): dropped, it moves every vertex as far.
    if (feature.type == GeoDataType.POINT) return
    val vertices = if (ring) pts.dropLast(1) else pts
    val centre = GeoPoint(vertices.sumOf { it.latitude } / vertices.size, vertices.sumOf { it.longitude } / vertices.size)
    map.overlays.add(Marker(map).apply {
        position = centre; id = "move_handle"; isDraggable = true
        setOnMarkerDragListener(object : Marker.OnMarkerDragListener {
            override fun onMarkerDrag(marker: Marker) {}
            override fun onMarkerDragStart(marker: Marker) {}
            override fun onMarkerDragEnd(marker: Marker) {
                val dLat = marker.position.latitude - centre.latitude; val dLon = marker.position.longitude - centre.longitude
                val moved = pts.map { GeoPoint(it.latitude + dLat, it.longitude + dLon) }
                // A moved line is saved as MarkerDragHandler saves it: SketchLineCall through loadLine, which toasts a failure.
                kotlinx.coroutines.MainScope().launch {
                    if (feature.type == GeoDataType.LINE) MediaActionCoroutine.loadLine(SketchLineCall(survey, 1), feature.id, moved, map.context)
                    else survey.updateGeoPoints(feature.id, feature.type, moved)
                }
            }
        })
    })
}
