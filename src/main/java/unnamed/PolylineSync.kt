/*
 * Keeps osmdroid line overlays on a MapView in step with the feature data, in coroutine passes
 * that are bounded by time and item count. syncLinesGapFill builds up to 16 queued lines per call
 * and attaches them; each line is a nearly transparent wide polyline at index 0 and the visible
 * line at index 1. syncLinesViewport unmounts lines that left the viewport and then mounts those
 * inside it, resuming across calls from the phase tracker's phase and index. syncLinesInteractive
 * restyles each candidate's index-1 polyline for selection and adds, updates or removes a
 * direction marker at its last point. All three work on the caller's per-id overlay and marker
 * maps and visible-id set, and two of them rebuild the polyline cache from index 1.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.model.isFeatureMapVisible
import kotlinx.coroutines.yield
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay
import org.osmdroid.views.overlay.Polyline

object PolylineSync {

    /**
     * Returns with no change when no ids qualify. Otherwise it processes ids in candidate order:
     * the forced ids, or else selected ids first and then visible ones. It stops early once 280 ms
     * have passed and does not resume the remaining ids later.
     */
    suspend fun syncLinesInteractive(
        mapView: MapView,
        lines: Map<Long, GeoFeature>,
        request: OverlayRequest,
        selectedIds: List<Long>,
        renderMode: RenderMode,
        showUnselected: Boolean,
        markerOut: MutableList<Marker>,
        polylinesById: Map<Long, List<Polyline>>,
        markersById: MutableMap<Long, MutableList<Marker>>,
        polylineCache: MutableMap<Long, Polyline>,
        viewport: BoundingBox,
        visibleLineIds: MutableSet<Long>,
        tracker: TypedDelegate,
        includeSelection: Boolean,
        excludeLineId: Long?,
        forceLineIds: Set<Long>?,
        onFeatureClick: (MapSelection?) -> Unit,
    ) {
        // elapsedRealtime is in milliseconds, so startNs and the 280 ms and 50 ms thresholds below
        // are all milliseconds.
        val startNs = SystemClock.elapsedRealtime()
        val selectedColor = Color.parseColor("#FF00BFA5")
        val stopColor = Color.parseColor("#FFFFC107")
        // A linked set keeps insertion order and drops duplicates, so selected ids come first and
        // an id that is both selected and visible is handled once.
        val candidateIds = linkedSetOf<Long>()
        // Forced ids skip the visibility filter below entirely; only the overlay and exclude
        // filters still apply to them.
        if (forceLineIds != null) {
            candidateIds.addAll(forceLineIds)
        } else {
            candidateIds.addAll(selectedIds)
            (if (request.entries.isNotEmpty()) {
                request.idsIn(viewport)
            } else {
                visibleLineIds
            }).forEach { id ->
                if (id in visibleLineIds) candidateIds.add(id)
            }
        }
        // Drops ids with no built overlays; for example, selected [5, 9] where only 5 is built
        // leaves {5}.
        candidateIds.retainAll(polylinesById.keys)
        if (excludeLineId != null) candidateIds.remove(excludeLineId)
        if (candidateIds.isEmpty()) return
        // Without forced ids, there is nothing to restyle or mark when no line is selected and
        // unselected lines stay hidden.
        if (forceLineIds == null && selectedIds.isEmpty() && !showUnselected) return

        var updatedPaints = 0
        var directionMarkers = 0
        var missingOverlayCount = 0
        var scannedCount = 0

        for (id in candidateIds) {
            // Every 32 ids (32, 64, …) the loop yields and then checks the 280 ms budget. The
            // check is not made before the first 32.
            if (scannedCount > 0 && scannedCount % 32 == 0) {
                yield()
                if (SystemClock.elapsedRealtime() - startNs >= 280L) {
                    FileLogger.debug(
                        "lines interactive sync expired processed=$scannedCount, total=${candidateIds.size}, remaining=${candidateIds.size - scannedCount}, durationMs=${SystemClock.elapsedRealtime() - startNs}",
                        "MapPerf",
                    )
                    break
                }
            }
            scannedCount++

            val feature = lines[id]?.takeIf { isFeatureMapVisible(it.extraJson) } ?: continue
            // Index 1 is the visible line; index 0 is the tap bar built in syncLinesGapFill.
            val polyline = polylinesById[id]?.getOrNull(1) ?: continue
            val selected = id in selectedIds
            val (strokeColor, stopBarColor, strokeWidthPx) = styleFor(
                feature = feature,
                selected = selected,
                selectedColor = selectedColor,
                stopColor = stopColor,
                context = mapView.context,
            )
            // The paint is written only on a real change, so updatedPaints counts actual restyles
            // and decides whether the map is invalidated.
            if (polyline.outlinePaint.color != strokeColor ||
                polyline.outlinePaint.strokeWidth != strokeWidthPx
            ) {
                polyline.outlinePaint.color = strokeColor
                polyline.outlinePaint.strokeWidth = strokeWidthPx
                updatedPaints++
            }

            val shouldRender = showUnselected || selected
            val existingMarkers = markersById[id]
            // Marker work runs when the line should show its marker, or when it still has markers
            // that must be taken down.
            if (shouldRender || !existingMarkers.isNullOrEmpty()) {
                // Prefers actualPoints when they give at least two GeoPoints, and otherwise falls
                // back to the polyline's points list.
                val actualPoints = if (shouldRender) {
                    polyline.actualPoints
                        .mapNotNull { it as? GeoPoint }
                        .takeIf { it.size >= 2 } ?: polyline.points.mapNotNull { it as? GeoPoint }
                } else {
                    emptyList()
                }
                val existingCount = existingMarkers?.size ?: 0
                val intermediateMarkers = markersById[feature.id]
                // The marker sits on the last point and is rotated along the last segment, from
                // the second-to-last point to the last. That segment needs at least two points.
                if (shouldRender && actualPoints.size >= 2) {
                    // With no marker yet, one is created, added to the map, the tracker,
                    // markersById (as a one-element list) and markerOut. Otherwise the existing
                    // markers are re-tinted and re-rotated.
                    if (intermediateMarkers.isNullOrEmpty()) {
                        val hint = Marker(mapView).apply {
                            position = actualPoints.last()
                            setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
                            icon = CursorUtil.tintedIcon(mapView.context, strokeColor)
                            rotation = CursorUtil.bearing(
                                mapView = mapView,
                                start = actualPoints[actualPoints.lastIndex - 1],
                                end = actualPoints.last(),
                            )
                            title = "${feature.name} 终点"
                            // The click listener gets the same points, paint colors and selection
                            // as the line, so a tap on the arrow is handled together with its
                            // line.
                            setOnMarkerClickListener(
                                DirectionMarkerClickListener(
                                    includeSelection = includeSelection,
                                    feature = feature,
                                    renderMode = renderMode,
                                    selectedIds = selectedIds,
                                    polyline = polyline,
                                    baseColor = stopBarColor,
                                    stopColor = stopColor,
                                    mapView = mapView,
                                    onFeatureClick = onFeatureClick,
                                    points = actualPoints,
                                ),
                            )
                        }
                        mapView.overlays.add(hint)
                        tracker.addOverlay(hint)
                        markersById[feature.id] = listOf(hint).toMutableList()
                        markerOut.add(hint)
                        directionMarkers++
                    } else {
                        intermediateMarkers.forEach { marker ->
                            marker.icon = CursorUtil.tintedIcon(mapView.context, strokeColor)
                            marker.rotation = CursorUtil.bearing(
                                mapView = mapView,
                                start = actualPoints[actualPoints.lastIndex - 1],
                                end = actualPoints.last(),
                            )
                        }
                    }
                } else {
                    // The line is hidden or has fewer than two points, so its markers are removed
                    // from the map, the tracker's target and markerOut. An empty list is left
                    // behind, so later isNullOrEmpty checks create a fresh marker.
                    if (!intermediateMarkers.isNullOrEmpty()) {
                        intermediateMarkers.forEach { mapView.overlays.remove(it) }
                        intermediateMarkers.forEach { tracker.target.remove(it) }
                        markerOut.removeAll(intermediateMarkers)
                        markersById[feature.id] = mutableListOf()
                    }
                }
                // Counts ids whose markers went from some to none, for example a line deselected
                // while showUnselected is false; this alone is enough to count as a change.
                val rebuiltCount = markersById[id]?.size ?: 0
                if (existingCount > 0 && rebuiltCount == 0) missingOverlayCount++
            }
        }

        // Only a non-forced pass rebuilds markerOut and polylineCache from the shared maps. A
        // forced pass keeps them as they are, apart from the markers added or removed above.
        if (forceLineIds == null) {
            markerOut.clear()
            markerOut.addAll(
                markersById.filterKeys { it in visibleLineIds }.values.flatten(),
            )
            polylineCache.clear()
            polylinesById.forEach { (id, overlays) ->
                overlays.getOrNull(1)?.let { polylineCache[id] = it }
            }
        }

        // Invalidates only when something was restyled, added or removed. The log is written on a
        // change or when the pass took 50 ms or more.
        val changed = updatedPaints > 0 || directionMarkers > 0 || missingOverlayCount > 0
        if (changed) mapView.invalidate()
        val durationMs = SystemClock.elapsedRealtime() - startNs
        if (changed || durationMs >= 50L) {
            FileLogger.debug(
                "lines interactive sync scanned=${candidateIds.size}, paintUpdated=$updatedPaints, directionMarkers=$directionMarkers, durationMs=$durationMs",
                "MapPerf",
            )
        }
    }

    /**
     * Returns true only when a pass reaches DONE and mounted or unmounted at least one line. A
     * partial, stopped or unchanged pass returns false. Work goes UNMOUNT, then MOUNT, then DONE,
     * and each call resumes at phaseTracker.phase and phaseTracker.index.
     */
    suspend fun syncLinesViewport(
        mapView: MapView,
        lines: Map<Long, GeoFeature>,
        request: OverlayRequest,
        selectedIds: List<Long>,
        markerOut: MutableList<Marker>,
        polylineOut: MutableList<Polyline>,
        overlaysById: MutableMap<Long, MutableList<Polyline>>,
        hintOverlaysById: MutableMap<Long, MutableList<Marker>>,
        polylineCache: MutableMap<Long, Polyline>,
        viewport: BoundingBox,
        visibleLineIds: MutableSet<Long>,
        tracker: TypedDelegate,
        phaseTracker: PhaseTracker,
        excludeLineId: Long?,
        shouldStop: () -> Boolean,
    ): Boolean {
        val startNs = SystemClock.elapsedRealtime()
        val beforeOverlays = mapView.overlays.size
        var processedCount = 0
        // Starts at the saved index, so the every-32 yield and stop checks fall on the same
        // positions across resumed calls.
        var scannedCount = phaseTracker.index
        var visibleCount = 0
        var missingOverlayCount = 0
        var skippedExpiredCount = 0
        var hitExpired = false
        var mountedCount = 0
        var unmountedCount = 0
        // Snapshot taken because visibleLineIds shrinks during the unmount loop, which would
        // otherwise shift positions mid-iteration.
        val allLineIds = visibleLineIds.toList()
        // Lazy, so the viewport query runs only if this call reaches the MOUNT phase.
        val sortedIds by lazy { request.idsIn(viewport).toList() }

        // Returns true when this pass has to stop: its time or item budget is spent
        // (the position is kept for the next pass) or the caller marked it expired.
        suspend fun checkSyncBudget(index: Int): Boolean {
            // The budget is 300 ms or 32 items per phase. When it is hit, the index is saved so
            // the next call continues from here.
            if (SystemClock.elapsedRealtime() - startNs >= 300L || processedCount >= 32) {
                hitExpired = true
                phaseTracker.index = index
                FileLogger.debug(
                    "lines viewport sync partial=true, phase=${phaseTracker.phase}, scanned=$scannedCount, visible=$visibleCount, missingOverlay=$missingOverlayCount, durationMs=${SystemClock.elapsedRealtime() - startNs}",
                    "MapPerf",
                )
                return true
            }
            if (scannedCount > 0 && scannedCount % 32 == 0) {
                yield()
            }
            // shouldStop is polled only when scannedCount is a multiple of 32, including 0, so it
            // is also checked before the first item. The log string itself increments
            // skippedExpiredCount.
            if (scannedCount % 32 == 0 && shouldStop()) {
                FileLogger.debug(
                    "lines viewport sync expired phase=${phaseTracker.phase}, visible=$visibleCount, scanned=$scannedCount, skippedExpired=${++skippedExpiredCount}, durationMs=${SystemClock.elapsedRealtime() - startNs}",
                    "MapPerf",
                )
                return true
            }
            return false
        }

        // Removes lines that are no longer visible. Removals are batched into one removeLines call
        // per exit.
        if (phaseTracker.phase == MountPhase.UNMOUNT) {
            val toAdd = mutableListOf<Overlay>()
            val toAddMarkers = mutableListOf<Marker>()
            for (i in phaseTracker.index until allLineIds.size) {
                if (checkSyncBudget(i)) {
                    // Ids removed in this call sat before i, so the next snapshot is shorter by
                    // that many.
                    phaseTracker.index = i - unmountedCount
                    // Flushes the batch before returning, so ids already dropped from
                    // visibleLineIds do not stay drawn on the map.
                    if (toAdd.isNotEmpty()) {
                        MapUtils2.removeLines(mapView, toAdd, tracker)
                        markerOut.removeAll(toAddMarkers)
                        toAddMarkers.clear()
                    }
                    return false
                }
                scannedCount++
                processedCount++
                val id = allLineIds[i]
                // The index is saved after each item, so an item already handled is not rescanned
                // on resume.
                phaseTracker.index = i + 1
                // A line stays mounted when it is selected or inside the viewport (isWithin with
                // false). The excluded line is never kept.
                if (id != excludeLineId &&
                    (id in selectedIds || MapUtils2.isWithin(viewport, request.lookup(id), false))
                ) continue

                if (id !in visibleLineIds) continue
                visibleLineIds.remove(id)
                // Polylines and hint markers go into one removal list; the markers are also
                // collected so they can be taken out of markerOut.
                overlaysById[id]?.let { overlays ->
                    toAdd.addAll(overlays)
                }
                hintOverlaysById[id]?.let { hints ->
                    toAdd.addAll(hints)
                    toAddMarkers.addAll(hints)
                }
                unmountedCount++
            }
            if (toAdd.isNotEmpty()) {
                MapUtils2.removeLines(mapView, toAdd, tracker)
                markerOut.removeAll(toAddMarkers)
                toAddMarkers.clear()
            }
            if (hitExpired) return false
            // Moves on to MOUNT within the same call. The item count resets, but startNs does not,
            // so both phases share the 300 ms budget.
            phaseTracker.apply {
                phase = MountPhase.MOUNT
                index = 0
            }
            scannedCount = 0
            processedCount = 0
        }

        if (phaseTracker.phase == MountPhase.MOUNT) {
            // Walks only the request's ids inside the viewport, in the order that query returns.
            for (i in phaseTracker.index until sortedIds.size) {
                if (checkSyncBudget(i)) {
                    return false
                }
                scannedCount++
                processedCount++
                val id = sortedIds[i]
                phaseTracker.index = i + 1
                if (id == excludeLineId) continue
                val feature = lines[id]?.takeIf { isFeatureMapVisible(it.extraJson) } ?: continue
                val isSelected = id in selectedIds
                // The selection flag is passed to isWithin, so selected lines can pass a check
                // that unselected ones fail.
                val shouldShow = MapUtils2.isWithin(
                    viewport,
                    request.lookup(id),
                    isSelected,
                )

                if (!shouldShow) continue
                visibleCount++
                val existingOverlays = overlaysById[id]
                // Lines in view but not built yet are counted as missing and skipped; this method
                // never builds overlays.
                if (existingOverlays.isNullOrEmpty()) {
                    missingOverlayCount++
                    continue
                }
                if (id in visibleLineIds) continue
                MapUtils2.attachLine(mapView, id, overlaysById, hintOverlaysById, tracker)
                visibleLineIds.add(id)
                mountedCount++
            }

            // Selected lines are mounted wherever they are and outside the item budget. This only
            // runs once the viewport loop finished without returning.
            for (id in selectedIds) {
                if (id == excludeLineId || id in visibleLineIds) continue
                val selectedOverlays = overlaysById[id]
                if (!selectedOverlays.isNullOrEmpty()) {
                    MapUtils2.attachLine(mapView, id, overlaysById, hintOverlaysById, tracker)
                    visibleLineIds.add(id)
                    mountedCount++
                    visibleCount++
                }
            }
        }

        // A stop requested after the loops leaves the phase and index as they are, so the next
        // call re-enters MOUNT at the saved position.
        if (shouldStop()) {
            FileLogger.debug(
                "lines viewport sync expired visible=$visibleCount, scanned=$scannedCount, skippedExpired=${++skippedExpiredCount}, durationMs=${SystemClock.elapsedRealtime() - startNs}",
                "MapPerf",
            )
            return false
        }
        if (hitExpired) return false

        // The pass is complete: the output lists are rebuilt from the overlays of the currently
        // visible ids only.
        phaseTracker.apply {
            phase = MountPhase.DONE
            index = 0
        }
        polylineOut.clear()
        polylineOut.addAll(
            overlaysById.filterKeys { it in visibleLineIds }.values.flatten(),
        )
        markerOut.clear()
        markerOut.addAll(
            hintOverlaysById.filterKeys { it in visibleLineIds }
                .values
                .flatten(),
        )
        // The cache maps every built id, visible or not, to its index-1 line.
        polylineCache.clear()
        overlaysById.forEach { (id, overlays) ->
            overlays.getOrNull(1)?.let { polylineCache[id] = it }
        }

        val changed = mountedCount != 0 || unmountedCount != 0
        if (!changed) {
            if (missingOverlayCount > 0) {
                val durationMs = SystemClock.elapsedRealtime() - startNs
                FileLogger.debug(
                    "lines viewport sync visible=$visibleCount, rebuilt=0, remounted=0, unmounted=0, mounted=${visibleLineIds.size}, missingOverlay=$missingOverlayCount, changed=false, durationMs=$durationMs",
                    "MapPerf",
                )
            }
            return false
        }
        mapView.invalidate()
        val durationMs = SystemClock.elapsedRealtime() - startNs
        FileLogger.debug(
            "lines viewport sync visible=$visibleCount, rebuilt=0, remounted=$mountedCount, unmounted=$unmountedCount, mounted=${visibleLineIds.size}, polylines=${polylineOut.size}, missingOverlay=$missingOverlayCount, overlays=$beforeOverlays->${mapView.overlays.size}, skippedExpired=$skippedExpiredCount, changed=true, durationMs=$durationMs",
            "MapPerf",
        )
        return true
    }

    /**
     * Returns (stroke color, unselected color, stroke width). The color comes from extraJson with
     * selectedColor passed as the fallback, and a selected line is instead stroked in stopColor.
     * Width is scaled by 10/8 when selected; for example, a base of 8 px becomes 10 px. The second
     * value is the unselected color, which click handlers receive as baseColor.
     */
    fun styleFor(
        feature: GeoFeature,
        selected: Boolean,
        selectedColor: Int,
        stopColor: Int,
        context: Context,
    ): Triple<Int, Int, Float> {
        val color = MapMarkers.parseColorOr(selectedColor, feature.extraJson)
        val actualColor = if (selected) stopColor else color
        val baseWidth = MapMarkers.strokeWidthPx(context, feature.extraJson, 8f)
        val width = if (selected) baseWidth * 10f / 8f else baseWidth
        return Triple(actualColor, color, width)
    }

    /**
     * Builds at most 16 lines from the head of the build queue per call. It commits them until 6
     * ms have passed after the first success and reports which ids were added, which failed, and
     * whether work remains.
     */
    suspend fun syncLinesGapFill(
        mapView: MapView,
        buildQueue: LineBuildQueue,
        lines: Map<Long, GeoFeature>,
        selectedIds: List<Long>,
        renderMode: RenderMode,
        markerOut: MutableList<Marker>,
        overlaysById: MutableMap<Long, MutableList<Polyline>>,
        hintOverlaysById: MutableMap<Long, MutableList<Marker>>,
        overlayKeys: MutableMap<Long, String>,
        tracker: TypedDelegate,
        mountedIds: MutableSet<Long>,
        phaseTracker: TypedDelegate,
        includeSelection: Boolean,
        onFeatureClick: (MapSelection?) -> Unit,
        shouldStop: () -> Boolean
    ): FeatureBatch {
        val currentConfig = buildQueue.config
        // An empty queue or a pending stop returns an empty batch with nothing pending.
        if (currentConfig.isEmpty() || shouldStop()) return FeatureBatch(emptySet(), emptySet(), false)
        val gapFillStartNs = SystemClock.elapsedRealtime()
        val queuedBefore = currentConfig.size
        val batchIds = currentConfig.take(16)
        // getValue throws for ids missing from lines, so every queued id must have a feature.
        val batchFeatures = batchIds.map { lines.getValue(it) }
        val readyFeatures = tracker.fetchFeatures(batchFeatures, buildQueue.zIndex)
        val fetchDurationMs = SystemClock.elapsedRealtime() - gapFillStartNs
        val selectedColor = Color.parseColor("#FF00BFA5")
        val stopColor = Color.parseColor("#FFFFC107")
        val addedIds = linkedSetOf<Long>()
        val failedIds = linkedSetOf<Long>()
        val commitStartNs = SystemClock.elapsedRealtime()
        for (id in batchIds) {
            if (shouldStop()) break
            // The 6 ms commit budget applies only once at least one line is added, so a call that
            // is not stopped makes progress unless every prepared feature is missing.
            if (addedIds.isNotEmpty() &&
                SystemClock.elapsedRealtime() - commitStartNs >= 6L
            ) {
                break
            }

            val feature = lines.getValue(id)
            // Pops the queue head, which must still equal id; this holds as long as the queue is
            // not changed between take(16) and here. Failed ids are removed as well, while ids not
            // reached stay queued.
            buildQueue.config.removeFirst()
            val prepared = readyFeatures[id] ?: run {
                failedIds.add(id)
                continue
            }

            // An id that is already built goes through MapUtils2.refreshLine with the caller's
            // maps before its overlays are replaced below.
            if (id in overlaysById) {
                MapUtils2.refreshLine(
                    mapView,
                    id,
                    overlaysById,
                    hintOverlaysById,
                    overlayKeys,
                    markerOut,
                    mountedIds,
                    phaseTracker,
                )
            }

            val (actualPoints, boundingBox) = prepared
            val selected = id in selectedIds
            val (strokeColor, stopBarColor, strokeWidthPx) = styleFor(
                feature = feature,
                selected = selected,
                selectedColor = selectedColor,
                stopColor = stopColor,
                context = mapView.context,
            )
            // The visible line, with the selection-aware color and width from styleFor.
            val line = BoundedPolyline().apply {
                bounds = boundingBox
                setPoints(actualPoints)
                outlinePaint.color = strokeColor
                outlinePaint.strokeWidth = strokeWidthPx
                title = feature.name
                setOnClickListener(
                    FeatureClickListener(
                        includeSelection = includeSelection,
                        feature = feature,
                        renderMode = renderMode,
                        selectedIds = selectedIds,
                        baseColor = stopBarColor,
                        stopColor = stopColor,
                        mapView = mapView,
                        onFeatureClick = onFeatureClick,
                    ),
                )
            }
            // Nearly transparent, wide copy of the line that widens its tap area.
            val stopBar = BoundedPolyline().apply {
                bounds = boundingBox
                setPoints(actualPoints)
                // Alpha 1 of 255 keeps it effectively invisible at 28 px wide. Its handler is
                // given the visible line as its polyline.
                outlinePaint.color = Color.argb(1, 255, 255, 255)
                outlinePaint.strokeWidth = 28f
                title = feature.name
                setOnClickListener(
                    PolylineClickHandler(
                        includeSelection = includeSelection,
                        feature = feature,
                        renderMode = renderMode,
                        selectedIds = selectedIds,
                        polyline = line,
                        baseColor = stopBarColor,
                        stopColor = stopColor,
                        mapView = mapView,
                        onFeatureClick = onFeatureClick,
                    ),
                )
            }
            // The order is fixed: index 0 is the tap bar and index 1 the visible line, which the
            // other passes and the polyline cache read by position.
            overlaysById[id] = mutableListOf(stopBar, line)
            // Records which queue key built this id's overlays.
            overlayKeys[id] = buildQueue.key

            // The phaseTracker delegate, not tracker, is passed as the attach tracker here.
            MapUtils2.attachLine(mapView, id, overlaysById, hintOverlaysById, phaseTracker)
            mountedIds.add(id)
            addedIds.add(id)
        }
        if (addedIds.isNotEmpty()) mapView.invalidate()
        val commitDurationMs = SystemClock.elapsedRealtime() - commitStartNs
        val remainingCount = buildQueue.config.size
        FileLogger.debug(
            "lines gap-fill built=${addedIds.size}, missing=$queuedBefore, remaining=$remainingCount, failedIds=$failedIds, prepMs=$fetchDurationMs, mountMs=$commitDurationMs, durationMs=${SystemClock.elapsedRealtime() - gapFillStartNs}",
            "MapPerf",
        )
        // pending is true only when ids remain queued and no stop is requested, so the caller can
        // schedule another call.
        return FeatureBatch(
            added = addedIds,
            failed = failedIds,
            pending = remainingCount > 0 && !shouldStop(),
        )
    }
}
