/*
 * Turns single taps and long presses on an osmdroid map into sketch edits: inserting a vertex into
 * the sketch polygon or line, splitting a line at the tapped spot, selecting an existing vertex,
 * clearing the view, or appending a new point. SketchTapHandler keeps no state of its own; every
 * constructor argument is a Compose state holder or list created elsewhere, so each write made
 * here is seen by whatever reads that holder. singleTapConfirmedHelper tests the modes in a fixed
 * order (polygon insert, line insert, split, then drawMode), and the first match returns. Geometry
 * runs on the shared points list, and follow-up work is handed to SurveyMapLaunchAction,
 * SplitLineJob, handleMissedTap, onVertexSelected and appendSketchPoint.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.caldatia.ls_map_android.ui.map.SurveyViewModel

import kotlin.math.cos

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

/**
 * The constructor parameters are the handler's entire state. points is read and mutated in place,
 * while most other holders are only forwarded to helpers by reference. Callers must therefore pass
 * the same instances the UI observes.
 */
class SketchTapHandler(
    val points: SnapshotStateList<GeoPoint>,
    val scope: CoroutineScope,
    val context: Context,
    val savedShapes: SnapshotStateList<GeoJsonShape>,
    val markers: SnapshotStateList<SketchMarker>,
    val onCoordinatesPicked: (String) -> Unit,
    val isPolygonInsertEnabled: State<Boolean>,
    val selectedIds: MutableState<Set<Int>>,
    val mapView: MutableState<MapView?>,
    val pendingLine: MutableState<PendingLineInsert?>,
    val editState: MutableState<EditState?>,
    val lineList: MutableList<LineEntry>,
    val pointList: MutableList<PointEntry>,
    val hiddenIds: Set<Long>,
    val history: SnapshotStateList<List<GeoPoint>>,
    val selectedMarker: MutableState<MarkerSelection?>,
    val hoverPoint: MutableState<HoverPoint?>,
    val dragState: MutableState<Int?>,
    val cursor: MutableState<CursorInfo>,
    val tempMarker: MutableState<GeoPoint?>,
    val lineSource: State<Long?>,
    val polygonSource: State<Long?>,
    val selectionState: MutableState<Set<Long>>,
    val measureState: MutableState<List<GeoPoint>>,
    val hitState: MutableState<Boolean>,
    val segmentState: MutableState<Boolean>,
    val pointInsertState: MutableState<Boolean>,
    val lineInsertState: MutableState<Boolean>,
    val polygonInsertState: MutableState<Boolean>,
    val splitState: MutableState<Boolean>,
    val selectState: MutableState<Boolean>,
    val measureStateTwo: MutableState<Boolean>,
    val tapTarget: MutableState<Int>,
    val viewModel: SurveyViewModel,
    val lastLineId: State<Long?>,
    val pendingAction: MutableState<Boolean?>,
    val isLineMode: State<Boolean>,
    val lineInsertDone: MutableState<Boolean>,
    val isSplitMode: State<Boolean>,
    val selectedLineId: MutableState<Long?>,
    val splitSource: MutableState<List<GeoPoint>>,
    val splitTarget: MutableState<Long?>,
    val pendingPolyline: MutableState<List<GeoPoint>?>,
    val splitPreview: MutableState<List<List<GeoPoint>>?>,
    val drawMode: State<DrawMode>,
    val selectedFeature: MutableState<SelectedFeature?>,
    val pendingHint: MutableState<String?>,
    val activeLabel: MutableState<String?>,
    val statusMessage: MutableState<List<String>>,
    val hoverState: MutableState<String?>,
    val editHandle: MutableState<Boolean>,
    val dragHandle: MutableState<String?>,
    val dragOrigin: MutableState<EditSnapshot?>,
    val lastTap: MutableState<Long>,
    val canSplitLine: State<Boolean>,
    val canSplitPolygon: State<Boolean>,
    val pendingSplitId: State<Long?>
) : MapEventsReceiver {

    // Long presses are consumed only when nothing is being drawn or split; in every other mode,
    // false lets other map listeners see the press.
    override fun longPressHelper(p: GeoPoint?): Boolean {
        val mode = drawMode.value
        // All four conditions must hold: a non-null point, drawMode NONE, split mode off, and no
        // pending split id.
        if (p != null && mode == DrawMode.NONE && !isSplitMode.value && pendingSplitId.value == null) {
            val text = formatCoordinates(p.latitude, p.longitude)
            onCoordinatesPicked(text)
            return true
        }
        return false
    }

    // Returning true consumes the tap for osmdroid; false lets it reach other overlays. Each mode
    // branch below returns, so at most one mode acts per tap.
    override fun singleTapConfirmedHelper(p: GeoPoint?): Boolean {
        // A tap with no geographic position is ignored and left unconsumed.
        if (p == null) {
            return false
        }

        // Polygon insert is checked first, so it wins over line insert and split mode if several
        // flags are set at once.
        val polygonInsertMode = isPolygonInsertEnabled.value
        if (polygonInsertMode) {
            var handled = false
            // Insert the tapped point after the polygon edge (closing edge included) nearest to it
            if (points.size >= 3) {
                // The mean centre is computed fresh on every tap, which is a linear pass over
                // points.
                val meanLat = points.map { it.latitude }.average()
                val meanLon = points.map { it.longitude }.average()
                val cosLat = cos(Math.toRadians(meanLat))
                // The tap and every vertex are projected with the same centre and cosine, so their
                // first/second values share one planar frame and can be subtracted directly.
                val tappedXY = projectForPolygonInsert(meanLon, cosLat, meanLat, p)
                val tappedX = tappedXY.first
                val tappedY = tappedXY.second

                // bestIndex starts at -1 as a no-edge sentinel. The strict comparison below keeps
                // the earliest edge when two are equally close.
                var bestIndex = -1
                var bestDistSq = Double.POSITIVE_INFINITY
                for (i in points.indices) {
                    val ptEdgeStart = points[i]
                    // The modulo wraps the last vertex back to the first, so the closing edge is
                    // tested too; with four points, i = 3 tests edge 3→0.
                    val ptEdgeEnd = points[(i + 1) % points.size]
                    val aXY = projectForPolygonInsert(meanLon, cosLat, meanLat, ptEdgeStart)
                    val aX = aXY.first
                    val aY = aXY.second
                    val bXY = projectForPolygonInsert(meanLon, cosLat, meanLat, ptEdgeEnd)
                    val bX = bXY.first
                    val bY = bXY.second
                    val edgeDX = bX - aX
                    val edgeDY = bY - aY
                    val toPtX = tappedX - aX
                    val toPtY = tappedY - aY
                    // The dot product tells where the tap projects along edge A→B. At or below
                    // zero it lies before A; at or above lenSq it lies past B.
                    val dot = edgeDX * toPtX + edgeDY * toPtY
                    // A zero-length edge gives dot = 0 and lands here, so the division in the last
                    // branch never runs with lenSq = 0.
                    val distSq = if (dot <= 0.0) {
                        toPtX * toPtX + toPtY * toPtY
                    } else {
                        val lenSq = edgeDX * edgeDX + edgeDY * edgeDY
                        // For A=(0,0), B=(4,0) and a tap at (6,1): dot = 24 ≥ lenSq = 16, so the
                        // distance is measured to B: 2² + 1² = 5.
                        if (lenSq <= dot) {
                            val dx = tappedX - bX
                            val dy = tappedY - bY
                            dx * dx + dy * dy
                        } else {
                            // For A=(0,0), B=(4,0) and a tap at (1,2): dot = 4 and lenSq = 16, so
                            // t = 0.25, the projection is (1,0) and distSq = 4.
                            val t = dot / lenSq
                            val projX = aX + edgeDX * t
                            val projY = aY + edgeDY * t
                            val dx = tappedX - projX
                            val dy = tappedY - projY
                            dx * dx + dy * dy
                        }
                    }
                    if (distSq < bestDistSq) {
                        bestDistSq = distSq
                        bestIndex = i
                    }
                }

                if (bestIndex >= 0) {
                    // Inserting at bestIndex + 1 places the tap between the edge's two ends. For
                    // the closing edge (i = size − 1) it is appended at the end of the list, which
                    // lies between the last and first vertex of the ring.
                    points.add(bestIndex + 1, p)
                    handled = true
                }
            }

            // The action is built on both outcomes but invoked only after a successful insert;
            // kind 0 marks the polygon path.
            val action = SurveyMapLaunchAction(
                kind = 0,
                context = context,
                selectedIds = selectedIds,
                mapView = mapView,
                pendingLine = pendingLine,
                editState = editState,
                selectedMarker = selectedMarker,
                hoverPoint = hoverPoint,
                dragHandle = dragState,
                tappedPoint = cursor,
                inputCoord = tempMarker,
                selectionState = selectionState,
                measureMode = measureState,
                pointInsertMode = hitState,
                lineInsertMode = segmentState,
                polygonInsertMode = pointInsertState,
                splitLineMode = lineInsertState,
                splitPolygonMode = polygonInsertState,
                pendingSplitLine = splitState,
                pendingSplitPolygon = selectState,
                pendingSplitAction = measureStateTwo,
                penTapTarget = tapTarget,
                lineSourceId = lineSource,
                polygonSourceId = polygonSource,
                selectedLineId = lastLineId,
                sketchPoints = points,
                undoStack = history,
                viewModel = viewModel,
                lineStore = lineList,
                pointStore = pointList,
                hiddenSketchIds = hiddenIds,
                scope = scope
            )
            if (handled) {
                action.invoke()
            } else {
                // The vertex list is left unchanged when this toast is shown.
                Toast.makeText(context, "插入失败：面点集无效", Toast.LENGTH_SHORT).show()
            }
            // pendingAction is cleared and true returned on both success and failure, so a tap in
            // polygon insert mode is always consumed.
            pendingAction.value = false
            return true
        }

        val lineInsertMode = isLineMode.value
        // Line insert is reached only when polygon insert is off.
        if (lineInsertMode) {
            var handled = false
            // Insert the tapped point after the line segment nearest to it
            if (points.size >= 2) {
                val meanLat = points.map { it.latitude }.average()
                val meanLon = points.map { it.longitude }.average()
                val cosLat = cos(Math.toRadians(meanLat))
                val tappedXY = projectForLineInsert(meanLon, cosLat, meanLat, p)
                val tappedX = tappedXY.first
                val tappedY = tappedXY.second

                var bestIndex = -1
                var bestDistSq = Double.POSITIVE_INFINITY
                // Unlike the polygon path, there is no wrap-around: only open segments i→i+1 up to
                // size − 2 are tested. With two points, only i = 0 exists, so the tap is always
                // inserted at index 1.
                for (i in 0 until (points.size - 1)) {
                    val ptEdgeStart = points[i]
                    val ptEdgeEnd = points[i + 1]
                    val aXY = projectForLineInsert(meanLon, cosLat, meanLat, ptEdgeStart)
                    val aX = aXY.first
                    val aY = aXY.second
                    val bXY = projectForLineInsert(meanLon, cosLat, meanLat, ptEdgeEnd)
                    val bX = bXY.first
                    val bY = bXY.second
                    val edgeDX = bX - aX
                    val edgeDY = bY - aY
                    val toPtX = tappedX - aX
                    val toPtY = tappedY - aY
                    val dot = edgeDX * toPtX + edgeDY * toPtY
                    // This uses the same three-way clamp as the polygon path: nearest to A,
                    // nearest to B, or the perpendicular foot on the segment.
                    val distSq = if (dot <= 0.0) {
                        toPtX * toPtX + toPtY * toPtY
                    } else {
                        val lenSq = edgeDX * edgeDX + edgeDY * edgeDY
                        if (lenSq <= dot) {
                            val dx = tappedX - bX
                            val dy = tappedY - bY
                            dx * dx + dy * dy
                        } else {
                            val t = dot / lenSq
                            val projX = aX + edgeDX * t
                            val projY = aY + edgeDY * t
                            val dx = tappedX - projX
                            val dy = tappedY - projY
                            dx * dx + dy * dy
                        }
                    }
                    if (distSq < bestDistSq) {
                        bestDistSq = distSq
                        bestIndex = i
                    }
                }

                if (bestIndex >= 0) {
                    points.add(bestIndex + 1, p)
                    handled = true
                }
            }

            // This is the same hand-off as the polygon branch but with kind 1, and it is again
            // invoked only when a point was inserted.
            val action = SurveyMapLaunchAction(
                kind = 1,
                context = context,
                selectedIds = selectedIds,
                mapView = mapView,
                pendingLine = pendingLine,
                editState = editState,
                selectedMarker = selectedMarker,
                hoverPoint = hoverPoint,
                dragHandle = dragState,
                tappedPoint = cursor,
                inputCoord = tempMarker,
                selectionState = selectionState,
                measureMode = measureState,
                pointInsertMode = hitState,
                lineInsertMode = segmentState,
                polygonInsertMode = pointInsertState,
                splitLineMode = lineInsertState,
                splitPolygonMode = polygonInsertState,
                pendingSplitLine = splitState,
                pendingSplitPolygon = selectState,
                pendingSplitAction = measureStateTwo,
                penTapTarget = tapTarget,
                lineSourceId = lineSource,
                polygonSourceId = polygonSource,
                selectedLineId = lastLineId,
                sketchPoints = points,
                undoStack = history,
                viewModel = viewModel,
                lineStore = lineList,
                pointStore = pointList,
                hiddenSketchIds = hiddenIds,
                scope = scope
            )
            if (handled) {
                action.invoke()
            } else {
                Toast.makeText(context, "插入失败：线点集无效", Toast.LENGTH_SHORT).show()
            }
            // lineInsertDone is reset on both outcomes before the tap is consumed.
            lineInsertDone.value = false
            return true
        }

        val splitMode = isSplitMode.value
        // Split mode cuts the current sketch line into two pieces at the tap, provided the tap is
        // close enough on screen.
        if (splitMode) {
            val view = mapView.value
            // The explicitly selected line takes priority; lineSource is the fallback target id.
            val splitTargetId = selectedLineId.value ?: lineSource.value
            val outcome = when {
                // A missing target or map view is checked before the point count and produces the
                // failure toast.
                splitTargetId == null || view == null -> SplitFailure
                // Fewer than two points is skipped silently, with no toast.
                points.size < 2 -> SplitSkipped
                else -> {
                    // Split the sketch line at the point nearest to the tap
                    val source = points.toList()
                    // source is a copy of points taken before the scan. Both pieces are built from
                    // this copy, and points itself is not edited by this branch.
                    var splitResult: Pair<List<GeoPoint>, List<GeoPoint>>? = null
                    if (source.size >= 2) {
                        val meanLat = source.map { it.latitude }.average()
                        val meanLon = source.map { it.longitude }.average()
                        val cosLat = cos(Math.toRadians(meanLat))
                        val tappedXY = projectForSplit(meanLon, cosLat, meanLat, p)
                        val tappedX = tappedXY.first
                        val tappedY = tappedXY.second

                        // This initial value is only a placeholder; closestPoint is read only when
                        // bestIndex ≥ 0, and by then the loop has overwritten it.
                        var closestPoint = source.last()
                        var bestDistSq = Double.MAX_VALUE
                        var bestIndex = -1
                        var bestT = 0.0
                        for (i in 0 until (source.size - 1)) {
                            val aXY = projectForSplit(meanLon, cosLat, meanLat, source[i])
                            val aX = aXY.first
                            val aY = aXY.second
                            val bXY = projectForSplit(meanLon, cosLat, meanLat, source[i + 1])
                            val bX = bXY.first
                            val bY = bXY.second
                            val edgeDX = bX - aX
                            val edgeDY = bY - aY
                            val lenSq = edgeDX * edgeDX + edgeDY * edgeDY
                            // Segments whose projected length is near zero are skipped. If every
                            // segment is skipped, bestIndex stays -1 and the outcome is
                            // SplitSkipped.
                            if (lenSq <= 1e-9) continue
                            // projT is clamped to [0, 1], so a raw value of 1.3 becomes 1.0 and
                            // the nearest spot snaps to the segment's end vertex.
                            val projT = (((tappedX - aX) * edgeDX + (tappedY - aY) * edgeDY) / lenSq).coerceIn(0.0, 1.0)
                            val projX = aX + edgeDX * projT
                            val projY = aY + edgeDY * projT
                            val dx = tappedX - projX
                            val dy = tappedY - projY
                            val distSq = dx * dx + dy * dy
                            if (distSq < bestDistSq) {
                                bestDistSq = distSq
                                bestIndex = i
                                bestT = projT
                                val ptProjStart = source[i]
                                val ptProjEnd = source[i + 1]
                                // The geographic position is interpolated with the same projT in
                                // plain latitude/longitude, for use by the on-screen distance test
                                // below.
                                closestPoint = GeoPoint(
                                    ptProjStart.latitude + (ptProjEnd.latitude - ptProjStart.latitude) * projT,
                                    ptProjStart.longitude + (ptProjEnd.longitude - ptProjStart.longitude) * projT
                                )
                            }
                        }

                        if (bestIndex >= 0) {
                            // The distance check is done in screen pixels using the map's current
                            // projection, so the allowed distance in metres changes with zoom.
                            val projection = view.projection
                            val tappedPixel = projection.toPixels(p, Point())
                            val closestPixel = projection.toPixels(closestPoint, Point())
                            val dx = (tappedPixel.x - closestPixel.x).toDouble()
                            val dy = (tappedPixel.y - closestPixel.y).toDouble()
                            // The tap must lie within 36dp of the line on screen
                            val maxPixelDist = 36.0f * view.context.resources.displayMetrics.density
                            // Squared distances avoid a square root. A tap exactly at the limit
                            // still passes, because only a strictly greater distance fails.
                            if (!(dy * dy + dx * dx > maxPixelDist * maxPixelDist)) {
                                val ptSplitStart = source[bestIndex]
                                val ptSplitEnd = source[bestIndex + 1]
                                val splitPoint = GeoPoint(
                                    ptSplitStart.latitude + (ptSplitEnd.latitude - ptSplitStart.latitude) * bestT,
                                    ptSplitStart.longitude + (ptSplitEnd.longitude - ptSplitStart.longitude) * bestT
                                )
                                // A tap whose nearest spot is the very first or very last vertex
                                // is not split. There, one piece would consist only of that end
                                // vertex and its duplicate.
                                val atEnd = (bestIndex == 0 && bestT <= 0.0) || (bestIndex == source.size - 2 && bestT >= 1.0)
                                // Worked example with source A,B,C, bestIndex = 1 and bestT = 0.5:
                                // withSplit becomes A,B,S,C, left is A,B,S and right is S,C, so
                                // both pieces share S.
                                val withSplit = source.toMutableList().apply { add(bestIndex + 1, splitPoint) }
                                val left = withSplit.subList(0, bestIndex + 2).toList()
                                val right = withSplit.subList(bestIndex + 1, withSplit.size).toList()
                                // If any condition fails, splitResult stays null and the outcome
                                // becomes SplitSkipped.
                                if (!atEnd && left.size >= 2 && right.size >= 2) {
                                    splitResult = Pair(left, right)
                                }
                            }
                        }
                    }

                    if (splitResult == null) {
                        SplitSkipped
                    } else {
                        SplitReady(
                            targetId = splitTargetId,
                            leftShape = splitResult.first,
                            rightShape = splitResult.second
                        )
                    }
                }
            }

            // Every outcome passes through resetSplitState; only SplitReady goes on to start
            // further work.
            when (outcome) {
                is SplitReady -> {
                    // resetSplitState runs before the job is launched. The job reads its shapes
                    // from outcome rather than from splitSource.
                    resetSplitState(splitSource, selectedLineId)
                    val action = SplitLineJob(
                        outcome = outcome,
                        viewModel = viewModel,
                        context = context,
                        savedShapes = savedShapes,
                        selectedMarker = selectedMarker,
                        selectedIds = selectedIds,
                        hitState = hitState,
                        selectState = selectState,
                        splitState = splitState,
                        measureStateTwo = measureStateTwo,
                        selectionState = selectionState,
                        splitTarget = splitTarget,
                        splitSource = splitSource,
                        lineInsertDone = lineInsertDone,
                        selectedLineId = selectedLineId,
                        pointInsertState = pointInsertState,
                        segmentState = segmentState,
                        history = history,
                        sketchPoints = points,
                        mapView = mapView,
                        cursor = cursor,
                        tempMarker = tempMarker,
                        tapTarget = tapTarget,
                        pendingPolyline = pendingPolyline,
                        splitPreview = splitPreview,
                        dragState = dragState
                    )
                    // The job runs as a coroutine on scope, so this method returns before the
                    // split is applied.
                    scope.launch(block = action)
                }

                SplitSkipped -> {
                    // A skipped split shows no message.
                    resetSplitState(splitSource, selectedLineId)
                }

                SplitFailure -> {
                    // This toast appears only for the missing-target or missing-map case from the
                    // checks above.
                    Toast.makeText(context, "分割失败：未找到目标线", Toast.LENGTH_SHORT).show()
                    resetSplitState(splitSource, selectedLineId)
                }
            }
            // In split mode every non-null tap is consumed, whatever the outcome.
            return true
        }

        val mode = drawMode.value
        // With no draw mode active, a tap clears the selection, pending polyline, hint, label and
        // status. It returns false so the tap still reaches other receivers.
        if (mode == DrawMode.NONE) {
            selectedFeature.value = null
            pendingPolyline.value = null
            pendingHint.value = null
            // savedShapes and markers are cleared in place, so every observer of these lists sees
            // them emptied.
            savedShapes.clear()
            markers.clear()
            activeLabel.value = null
            statusMessage.value = emptyList()
            return false
        }

        // In point mode with a line id set, a tap first tries to select an existing vertex.
        if (mode == DrawMode.POINT && lastLineId.value != null) {
            val map = mapView.value
            // findVertexAt is called only when a map view exists and points is non-empty;
            // otherwise hitId is null and the tap counts as a miss.
            val hitId = map?.let {
                if (points.isNotEmpty()) {
                    findVertexAt(it, points, p)
                } else {
                    null
                }
            }
            if (hitId != null) {
                // selectedIds is a set, so tapping an already selected vertex leaves it unchanged.
                selectedIds.value = selectedIds.value + hitId
                // onVertexSelected runs before refreshSketchOverlay, so the redraw sees the
                // updated selection.
                onVertexSelected(scope, mapView, pendingLine, editState, lineList, context, pointList, hiddenIds, points, history, selectedIds, selectedMarker, hoverPoint, dragState, cursor, tempMarker, lineSource, polygonSource, selectionState, measureState, hitState, segmentState, pointInsertState, lineInsertState, polygonInsertState, splitState, selectState, measureStateTwo, tapTarget, viewModel, lastLineId)
                refreshSketchOverlay(context, mapView, dragState, cursor, tempMarker, selectionState, measureState, selectedIds, hitState, segmentState, pointInsertState, lineInsertState, polygonInsertState, splitState, selectState, measureStateTwo, tapTarget, lineSource, polygonSource, points, history, viewModel, scope)
                return true
            }
            // A miss is handed to handleMissedTap and left unconsumed.
            handleMissedTap(pendingLine, selectedMarker, hoverPoint, dragState, hoverState, points, scope, context, editHandle, lastLineId, lineSource, polygonSource, viewModel, editState, dragHandle, dragOrigin, selectedIds, hitState, measureStateTwo, selectState, splitState, mapView, cursor, history, tempMarker, tapTarget, selectedFeature, selectionState, splitTarget, savedShapes, splitSource, lineInsertDone, selectedLineId, pointInsertState, segmentState, pendingPolyline, splitPreview, markers, measureState, polygonInsertState, lineInsertState, pendingAction, lastTap, pendingHint)
            return false
        }

        // In point mode with no line id set, the tap only reports its coordinates.
        if (mode == DrawMode.POINT) {
            val text = formatCoordinates(p.latitude, p.longitude)
            onCoordinatesPicked(text)
            // The drag state is reset after the coordinates are delivered.
            resetDragState(dragState)
            return true
        }

        // && binds tighter than ||, so this reads as (LINE with a lineSource) or (POLYGON with a
        // polygonSource).
        if (mode == DrawMode.LINE && lineSource.value != null || mode == DrawMode.POLYGON && polygonSource.value != null) {
            val map = mapView.value
            // A vertex hit takes priority over adding a new point.
            val hitId = map?.let { findVertexAt(it, points, p) }
            if (hitId != null) {
                selectedIds.value = selectedIds.value + hitId
                onVertexSelected(scope, mapView, pendingLine, editState, lineList, context, pointList, hiddenIds, points, history, selectedIds, selectedMarker, hoverPoint, dragState, cursor, tempMarker, lineSource, polygonSource, selectionState, measureState, hitState, segmentState, pointInsertState, lineInsertState, polygonInsertState, splitState, selectState, measureStateTwo, tapTarget, viewModel, lastLineId)
                refreshSketchOverlay(context, mapView, dragState, cursor, tempMarker, selectionState, measureState, selectedIds, hitState, segmentState, pointInsertState, lineInsertState, polygonInsertState, splitState, selectState, measureStateTwo, tapTarget, lineSource, polygonSource, points, history, viewModel, scope)
                return true
            }

            // If splitting is not allowed for the current mode, a miss goes to handleMissedTap.
            // When it is allowed, control falls through and the tap is appended; for example, LINE
            // with a lineSource and canSplitLine true.
            if ((mode != DrawMode.LINE || !canSplitLine.value) && (mode != DrawMode.POLYGON || !canSplitPolygon.value)) {
                handleMissedTap(pendingLine, selectedMarker, hoverPoint, dragState, hoverState, points, scope, context, editHandle, lastLineId, lineSource, polygonSource, viewModel, editState, dragHandle, dragOrigin, selectedIds, hitState, measureStateTwo, selectState, splitState, mapView, cursor, history, tempMarker, tapTarget, selectedFeature, selectionState, splitTarget, savedShapes, splitSource, lineInsertDone, selectedLineId, pointInsertState, segmentState, pendingPolyline, splitPreview, markers, measureState, polygonInsertState, lineInsertState, pendingAction, lastTap, pendingHint)
                return false
            }
        }

        // This line is reached for LINE or POLYGON without a source, for a miss when splitting is
        // allowed, and for any other draw mode. In each case the tap is appended as a new sketch
        // point.
        appendSketchPoint(context, points, history, mapView, dragState, lineSource, polygonSource, scope, pendingLine, editState, lineList, pointList, hiddenIds, selectedIds, selectedMarker, hoverPoint, cursor, tempMarker, selectionState, measureState, hitState, segmentState, pointInsertState, lineInsertState, polygonInsertState, splitState, selectState, measureStateTwo, tapTarget, viewModel, lastLineId, p)
        // Appending always consumes the tap.
        return true
    }
}
