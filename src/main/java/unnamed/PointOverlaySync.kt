/*
 * Keeps osmdroid point markers on a MapView in step with a set of point features, using
 * collections owned by callers and keyed by feature id: markers, render-key strings, and the ids
 * currently mounted. syncPoints does a full pass over the features: it rebuilds markers whose
 * render key changed, mounts or unmounts each marker by viewport, drops markers of features not in
 * the pass and rebuilds the spatial index. gapFillPoints builds a limited number of missing
 * markers inside a viewport. syncViewportPoints only attaches and detaches existing markers,
 * spread over resumable calls. updateMarker builds every marker, reuses one when its key is
 * unchanged, and does its final check and registration under one object-wide mutex.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.model.isFeatureMapVisible
import com.caldatia.ls_map_android.data.model.isFeatureNameVisible
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/**
 * Holds no state except syncMutex; every map, set and list it changes is passed in by the caller
 * on each call.
 */
internal object PointOverlaySync {
    /**
     * One lock shared by every call on this object, so marker replacement and registration in
     * updateMarker happen one at a time across all callers and maps.
     */
    private val syncMutex = Mutex()

    /**
     * Returns the marker registered for feature.id, or null after reporting "parse" or "icon" to
     * onMountFailMarker. A cached marker whose stored key equals the new key is refreshed in place
     * instead of rebuilt. Otherwise the icon is prepared outside the lock, and any old marker is
     * taken off mapView.overlays. The new marker is only registered in the maps and is not added
     * to the overlays here; gapFillPoints and syncPoints attach it with PointViewport.mountMarker.
     */
    suspend fun updateMarker(
        mapView: MapView,
        feature: GeoFeature,
        optimizationVertices: List<SurveyOptimizationVertex>?,
        pointMarkersById: MutableMap<Long, Marker>,
        pointMarkerSignatureById: MutableMap<Long, String>,
        onPointClick: (GeoFeature) -> Unit,
        useIndependentIcon: Boolean,
        onMountFailMarker: ((String) -> Unit)?,
    ): Marker? {
        // Unparseable geometry returns null before any cache lookup, so an existing marker for
        // this id is left untouched.
        val point = FeatureGeometry.parsePoint(feature) ?: run {
            onMountFailMarker?.invoke("parse")
            return null
        }

        // Equality of this key with the stored one is the only reuse test, so a change to anything
        // the key does not include keeps the old marker and icon.
        val signature = buildMarkerKey(feature, optimizationVertices, useIndependentIcon)
        val existing = pointMarkersById[feature.id]
        if (existing != null) {
            val same = pointMarkerSignatureById[feature.id] == signature
            if (same) {
                // Key matches: the marker is reused, but relatedObject and the click listener are
                // replaced so clicks deliver the latest feature object.
                existing.relatedObject = feature
                existing.position = point
                existing.isDraggable = false
                existing.setOnMarkerClickListener { _, _ ->
                    onPointClick(feature)
                    true
                }
                existing.setOnMarkerDragListener(null)
                return existing
            }
        }

        // Icon inputs and the load are prepared before the lock is taken, so the critical section
        // covers only the recheck and the map updates.
        val bitmap = PointIcons.iconBase(feature, optimizationVertices)
        val pointStyleMask = PointIcons.iconColor(feature)
        val anchor = MarkerAnchors.anchorFor(bitmap, feature.iconUri)
        val anchorU = anchor.first
        val anchorV = anchor.second
        // Any exception aborts with reason "icon"; an existing marker with an outdated key then
        // stays registered and on the map.
        val icon: Drawable? = try {
            PointIcons.loadIcon(mapView.context, bitmap, feature.iconUri, pointStyleMask)
        } catch (e: Exception) {
            onMountFailMarker?.invoke("icon")
            return null
        }

        // 关键临界区：在锁内重新检查缓存，并串行地替换、登记 Marker。
        return syncMutex.withLock {
            val current = pointMarkersById[feature.id]
            if (current != null && pointMarkerSignatureById[feature.id] == signature) {
                current.relatedObject = feature
                current.position = point
                current.isDraggable = false
                current.setOnMarkerClickListener { _, _ ->
                    onPointClick(feature)
                    true
                }
                current.setOnMarkerDragListener(null)
                // Non-local return from the inline withLock block; withLock still releases the
                // mutex on the way out.
                return current
            }
            // Different key: the old marker leaves the overlays and the id map, and its key entry
            // is overwritten below. No MountedTracker is touched here.
            if (current != null) {
                mapView.overlays.remove(current)
                pointMarkersById.remove(feature.id)
            }

            val marker = Marker(mapView)
            marker.position = point
            marker.setAnchor(anchorU, anchorV)
            // Only independent-icon points whose icon is a BitmapDrawable are converted; any other
            // drawable, including null, is used unchanged.
            val markerIcon = if (useIndependentIcon && icon is BitmapDrawable) {
                MarkerIcons.toIndependentIcon(icon, mapView.context, 0)
            } else {
                icon
            }
            marker.icon = markerIcon
            marker.isDraggable = false
            marker.relatedObject = feature
            marker.setOnMarkerClickListener { _, _ ->
                onPointClick(feature)
                true
            }
            // Marker and key are stored together, so a later call with the same inputs takes the
            // reuse path.
            pointMarkersById[feature.id] = marker
            pointMarkerSignatureById[feature.id] = signature
            marker
        }
    }

    /**
     * Returns null when the extra fields hide the name or PointLabelTexts gives no text. Only the
     * first extra field with key "ZH" or label "桩号" is examined. Its value is trimmed and
     * prefixed, so " K1+200 " becomes "桩号：K1+200". If that field's value is blank, the pile text
     * from PointLabelTexts is used, even when a later field would match.
     */
    fun buildLabel(
        feature: GeoFeature,
        markerPosition: GeoPoint,
    ): PointLabel? {
        if (!isFeatureNameVisible(feature.extraJson)) return null
        val lines = FeatureExtraFields.parse(feature.extraJson)
        val pileNumber = lines.firstOrNull {
            it.key == "ZH" || it.label == "桩号"
        }?.value
            ?.trim()
            ?.takeIf { it.isNotBlank() }
            ?.let { "桩号：$it" }
        val surveyName = PointLabelTexts.labelTextOf(feature) ?: return null
        return PointLabel(
            id = feature.id,
            markerPosition = markerPosition,
            text = surveyName.text,
            pileText = pileNumber ?: surveyName.pileText,
        )
    }

    /**
     * Joins the raw geometry JSON, name, createdAt, extra JSON, icon base, icon URI and icon mask
     * with "|n=" style separators. The suffix "|survey" marks independent icons. A null icon base,
     * URI or mask becomes empty text. iconBase and iconColor are evaluated here, and updateMarker
     * evaluates them again when it rebuilds.
     */
    private fun buildMarkerKey(
        feature: GeoFeature,
        optimizationVertices: List<SurveyOptimizationVertex>?,
        useIndependentIcon: Boolean,
    ): String {
        val bitmap = PointIcons.iconBase(feature, optimizationVertices)
        val iconMask = PointIcons.iconColor(feature)
        return buildString {
            append(feature.geometryJson)
            append("|n=")
            append(feature.name)
            append("|t=")
            append(feature.createdAt)
            append("|x=")
            append(feature.extraJson)
            append("|ib=")
            append(bitmap ?: "")
            append("|iu=")
            append(feature.iconUri ?: "")
            append("|ic=")
            append(iconMask ?: "")
            if (useIndependentIcon) {
                append("|survey")
            }
            }
    }

    /**
     * Labels only the mounted ids that still have both a feature and a marker, using the marker
     * position rather than re-parsed geometry. Ids whose label is hidden or has no text are
     * dropped. Output follows the iteration order of pointMountedOnMapIds.
     */
    fun collectVisibleLabels(
        pointFeatureById: Map<Long, GeoFeature>,
        pointMountedOnMapIds: Set<Long>,
        pointMarkersById: Map<Long, Marker>,
    ): List<PointLabel> {
        return pointMountedOnMapIds
            .mapNotNull { id ->
                val feature = pointFeatureById[id] ?: return@mapNotNull null
                val marker = pointMarkersById[id] ?: return@mapNotNull null
                buildLabel(feature, marker.position)
            }
    }

    /**
     * Builds and mounts markers for visible points in mountViewport that have none, then returns
     * how many were built. Ids in skippedIds are never tried. When a round builds nothing, has
     * failures and has run for at least 280 ms, the failed ids go to onNoProgress.
     */
    suspend fun gapFillPoints(
        mapView: MapView,
        mountViewport: BoundingBox,
        featureById: Map<Long, GeoFeature>,
        spatialIndex: PointSpatialIndex,
        optimizationVertices: List<SurveyOptimizationVertex>?,
        surveyOptFeatureId: Long?,
        surveyRealtimePileFeatureId: Long?,
        pointMarkersById: MutableMap<Long, Marker>,
        pointRenderKeyById: MutableMap<Long, String>,
        pointMountedOnMapIds: MutableSet<Long>,
        mountedTracker: MountedTracker,
        onPointClick: (GeoFeature) -> Unit,
        surveyPointIds: Set<Long>,
        skippedIds: LinkedHashSet<Long>,
        onNoProgress: (List<Long>) -> Unit,
        isMapInteractionActive: () -> Boolean,
    ): Int {
        // One start time is used both for the per-round time budget and for the logged duration.
        val syncStartedAt = SystemClock.elapsedRealtime()
        // The realtime pile feature is tested with keep=true and is added below even when the
        // index query does not return it.
        val keepIds: Set<Long> = if (surveyRealtimePileFeatureId != null) {
            setOf(surveyRealtimePileFeatureId)
        } else {
            emptySet()
        }

        // 空间索引为空时退回到全部要素
        val candidateIds: Set<Long> = if (spatialIndex.items.size > 0) {
            spatialIndex.query(mountViewport)
        } else {
            featureById.keys
        }
        val missingIds = LinkedHashSet<Long>()
        for (id in candidateIds) {
            // The survey optimisation feature is skipped in this candidate loop.
            if (surveyOptFeatureId != null && id == surveyOptFeatureId) continue
            val feature = featureById[id]
            if (feature == null || !isFeatureMapVisible(feature.extraJson)) continue
            val keep = id in keepIds
            // Index bounds are preferred; features missing from the index fall back to bounds
            // computed from the feature itself.
            val bounds = spatialIndex.boundsOf(id) ?: PointViewport.boundsOf(feature)
            // Only ids without any marker are collected; markers that exist but are unmounted are
            // left to the other passes.
            if (PointViewport.isInViewport(mountViewport, bounds, keep) && !pointMarkersById.containsKey(id)) {
                missingIds.add(id)
            }
        }
        // The kept id is added when the query missed it and it has no marker, with no viewport
        // test, only the visibility check.
        for (id in keepIds) {
            if (id in candidateIds || pointMarkersById.containsKey(id)) continue
            val feature = featureById[id]
            if (feature == null || !isFeatureMapVisible(feature.extraJson)) continue
            missingIds.add(id)
        }

        // Keeps the order of missingIds: candidates first, then the kept id.
        val pendingIds = missingIds.toList().filter { it !in skippedIds }
        if (pendingIds.isEmpty()) return 0

        val failedIds = ArrayList<Long>(4)
        val failReasons = LinkedHashMap<Long, String>()
        var built = 0
        var index = 0
        for (id in pendingIds) {
            // 每轮最多补建 16 个点，且不超过 280ms
            if (built >= 16 || SystemClock.elapsedRealtime() - syncStartedAt >= 280L) break
            // Index counts attempts, so the coroutine yields before the 33rd, 65th and later
            // attempts. If map interaction is active at that point, the round returns early and
            // never calls onNoProgress.
            if (index > 0 && index % 32 == 0) {
                yield()
                if (isMapInteractionActive()) {
                    val durationMs = SystemClock.elapsedRealtime() - syncStartedAt
                    PerfLog.log(
                        "points gap-fill expired built=$built, missing=${pendingIds.size}, durationMs=$durationMs",
                        "MapPerf",
                    )
                    return built
                }
            }
            // Incremented before the feature lookup, so ids whose feature vanished still count
            // toward the yield cadence.
            index++
            val feature = featureById[id] ?: continue
            var failReason: String? = null
            val isSurvey = id in surveyPointIds
            // The callback only captures the failure reason; success is judged by the map entry
            // afterwards, not by the returned marker.
            updateMarker(
                mapView,
                feature,
                optimizationVertices,
                pointMarkersById,
                pointRenderKeyById,
                onPointClick,
                isSurvey,
            ) { reason -> failReason = reason }
            if (pointMarkersById[id] != null) {
                PointViewport.mountMarker(mapView, id, pointMarkersById, mountedTracker)
                pointMountedOnMapIds.add(id)
                built++
            } else {
                failedIds.add(id)
                // A failure that reported no reason is logged as "mutex".
                failReasons[id] = failReason ?: "mutex"
            }
        }

        // Counts every pending id not built this round, including failures and ids cut off by the
        // limits. For example, 40 pending with 16 built gives remaining=24.
        val remaining = pendingIds.size - built
        val durationMs = SystemClock.elapsedRealtime() - syncStartedAt
        var failDetail = ""
        // Failure detail is logged only when nothing was built; reason=no_progress is added only
        // if the round also ran for at least 280 ms.
        if (built == 0 && pendingIds.isNotEmpty()) {
            if (durationMs >= 280L) {
                failDetail = ", reason=no_progress"
            }
            failDetail = ", failedIds=$failedIds, failReason=$failReasons$failDetail"
        }
        PerfLog.log(
            "points gap-fill built=$built, missing=${pendingIds.size}, remaining=$remaining, " +
                "durationMs=$durationMs$failDetail",
            "MapPerf",
        )
        // All three conditions must hold: a round cut short by interaction, or one with any
        // success, never reports no progress.
        if (failedIds.isNotEmpty() && built == 0 && durationMs >= 280L) {
            onNoProgress(failedIds)
        }
        return built
    }

    /**
     * Ensures the highlight line overlay exists and carries surveyOptColor, then walks every
     * feature. Out-of-view features are unmounted. In-view features get a rebuilt marker when
     * their key changed or the marker is missing, and are then mounted. Afterwards, markers of
     * features absent from the pass are deleted, mountedMarkers is replaced and the spatial index
     * is rebuilt. A log line is written only when something was added, removed, remounted or
     * unmounted.
     */
    suspend fun syncPoints(
        mapView: MapView,
        pointFeatures: List<GeoFeature>,
        pointOptimizationVertices: List<SurveyOptimizationVertex>,
        surveyOptFeatureId: Long?,
        surveyOptColor: Long?,
        surveyRealtimePileFeatureId: Long?,
        mountedMarkers: MutableList<Marker>,
        pointMarkersById: MutableMap<Long, Marker>,
        pointRenderKeyById: MutableMap<Long, String>,
        surveyHighlightLineOverlay: SurveyHighlightLineOverlay?,
        onOverlayCreated: (SurveyHighlightLineOverlay) -> Unit,
        viewportBoundingBox: BoundingBox,
        pointMountedOnMapIds: MutableSet<Long>,
        mountedTracker: MountedTracker,
        spatialIndex: PointSpatialIndex,
        surveyPointIds: Set<Long>,
        onPointClick: (GeoFeature) -> Unit,
    ) {
        val syncStartedAt = SystemClock.elapsedRealtime()
        val beforeOverlayCount = mapView.overlays.size
        var stakeLabelCount = 0
        // When the caller passes null, a new overlay is added to the map on that call and handed
        // back through onOverlayCreated.
        val overlay = if (surveyHighlightLineOverlay == null) {
            val created = SurveyHighlightLineOverlay { emptyList() }
            mapView.overlays.add(created)
            onOverlayCreated(created)
            created
        } else {
            surveyHighlightLineOverlay
        }
        overlay.surveyOptColor = surveyOptColor

        val seenIds = LinkedHashSet<Long>()
        var visibleCount = 0
        var parsedCount = 0
        var customIconCount = 0
        var addedCount = 0
        var reusedCount = 0
        var remountedCount = 0
        var unmountedCount = 0
        var removedCount = 0
        for (feature in pointFeatures) {
            if (surveyOptFeatureId != null && feature.id == surveyOptFeatureId ||
                !isFeatureMapVisible(feature.extraJson)
            ) {
                continue
            }
            // Only ids recorded here survive the cleanup after the loop. Features hidden through
            // extra fields, and the survey optimisation feature, therefore lose their markers in
            // this pass.
            seenIds.add(feature.id)
            val keep = surveyRealtimePileFeatureId != null && feature.id == surveyRealtimePileFeatureId
            // Bounds come from the feature itself; the spatial index is rebuilt only after this
            // loop and may still describe the previous feature list.
            if (!PointViewport.isInViewport(viewportBoundingBox, PointViewport.boundsOf(feature), keep)) {
                // Leaving the viewport undoes mounting only; the marker and its key stay cached,
                // so coming back into view can remount without a rebuild.
                if (pointMountedOnMapIds.remove(feature.id)) {
                    PointViewport.unmountMarker(mapView, feature.id, pointMarkersById, mountedTracker)
                    unmountedCount++
                }
                continue
            }
            visibleCount++
            parsedCount++
            val iconUri = feature.iconUri
            if (iconUri != null && !iconUri.isBlank()) {
                customIconCount++
            }
            val isSurvey = feature.id in surveyPointIds
            val renderKey = buildMarkerKey(feature, pointOptimizationVertices, isSurvey)
            // A stored key can outlive its marker, for example after an icon load failed, so a
            // missing marker forces a rebuild even when the keys match.
            val needsRebuild = pointRenderKeyById[feature.id] != renderKey || pointMarkersById[feature.id] == null
            if (!needsRebuild) {
                reusedCount++
            } else {
                // The old marker is removed from the maps, overlays and tracker first, so
                // updateMarker finds nothing cached and builds a new marker. The mounted flag is
                // cleared so the new marker is mounted below.
                pointMountedOnMapIds.remove(feature.id)
                val staleMarker = pointMarkersById.remove(feature.id)
                if (staleMarker != null) {
                    mapView.overlays.remove(staleMarker)
                    mountedTracker.markers.remove(staleMarker)
                }
                updateMarker(
                    mapView,
                    feature,
                    pointOptimizationVertices,
                    pointMarkersById,
                    pointRenderKeyById,
                    onPointClick,
                    isSurvey,
                    null,
                )
                // Counts attempts: it still increments when updateMarker returned null.
                addedCount++
            }
            // Applies to new and reused markers alike; a reused marker counts as remounted only if
            // it had been unmounted earlier, for example after leaving the viewport.
            if (feature.id !in pointMountedOnMapIds && pointMarkersById[feature.id] != null) {
                PointViewport.mountMarker(mapView, feature.id, pointMarkersById, mountedTracker)
                pointMountedOnMapIds.add(feature.id)
                if (!needsRebuild) {
                    remountedCount++
                }
            }
            // The label is built only to count pile texts starting with "桩号："; it is not stored.
            val marker = pointMarkersById[feature.id]
            if (marker != null) {
                val position: GeoPoint? = marker.position
                if (position != null) {
                    val label = buildLabel(feature, position)
                    if (label?.pileText?.startsWith("桩号：") == true) {
                        stakeLabelCount++
                    }
                }
            }
        }

        // 移除已不在要素列表中的点
        val staleIds = pointMarkersById.keys.filter { it !in seenIds }
        for (id in staleIds) {
            // unmountMarker receives the id while its marker is still in pointMarkersById; the
            // lines after it also clear the overlays and the tracker directly.
            PointViewport.unmountMarker(mapView, id, pointMarkersById, mountedTracker)
            val marker = pointMarkersById.remove(id)
            if (marker != null) {
                mapView.overlays.remove(marker)
                mountedTracker.markers.remove(marker)
            }
            pointRenderKeyById.remove(id)
            pointMountedOnMapIds.remove(id)
            removedCount++
        }
        // Rebuilt in the iteration order of the mounted id set; ids without a marker are skipped.
        mountedMarkers.clear()
        mountedMarkers.addAll(pointMountedOnMapIds.mapNotNull { pointMarkersById[it] })

        // Indexes every feature passed in, hidden ones included, off the main thread;
        // gapFillPoints and syncViewportPoints query this index later.
        withContext(Dispatchers.Default) {
            spatialIndex.rebuild(pointFeatures)
        }
        // The map is always invalidated; the early return below skips only the log, and reused
        // markers do not count as a change.
        mapView.invalidate()
        if (addedCount == 0 && removedCount == 0 && remountedCount == 0 && unmountedCount == 0) return

        val durationMs = SystemClock.elapsedRealtime() - syncStartedAt
        PerfLog.log(
            "points total=${pointFeatures.size}, visible=$visibleCount, parsed=$parsedCount, " +
                "markersRemoved=$removedCount, markersAdded=$addedCount, markersReused=$reusedCount, " +
                "remounted=$remountedCount, unmounted=$unmountedCount, mounted=${pointMountedOnMapIds.size}, " +
                "stakeLabels=$stakeLabelCount, customIcons=$customIconCount, " +
                "overlays=$beforeOverlayCount->${mapView.overlays.size}, durationMs=$durationMs",
            "MapPerf",
        )
    }

    /**
     * This is a resumable viewport pass in two phases, UNMOUNT then MOUNT, with phase and position
     * kept in syncState between calls. It returns true only on the call that completes the pass
     * and either counted attaches or detaches in that call or found mountedMarkers out of date.
     * It never builds markers; points in view
     * without one are only counted as missingOverlay.
     */
    suspend fun syncViewportPoints(
        mapView: MapView,
        pointFeatureByIdCache: Map<Long, GeoFeature>,
        spatialIndex: PointSpatialIndex,
        surveyOptFeatureId: Long?,
        surveyOptColor: Long?,
        surveyRealtimePileFeatureId: Long?,
        mountedMarkers: MutableList<Marker>,
        pointMarkersById: MutableMap<Long, Marker>,
        surveyHighlightLineOverlay: SurveyHighlightLineOverlay?,
        onOverlayCreated: (SurveyHighlightLineOverlay) -> Unit,
        viewportBoundingBox: BoundingBox,
        pointMountedOnMapIds: MutableSet<Long>,
        mountedTracker: MountedTracker,
        syncState: ViewportSyncState,
        isMapInteractionActive: () -> Boolean,
    ): Boolean {
        val syncStartedAt = SystemClock.elapsedRealtime()
        val beforeOverlayCount = mapView.overlays.size
        val overlay = if (surveyHighlightLineOverlay == null) {
            val created = SurveyHighlightLineOverlay { emptyList() }
            mapView.overlays.add(created)
            onOverlayCreated(created)
            created
        } else {
            surveyHighlightLineOverlay
        }
        overlay.surveyOptColor = surveyOptColor

        // Counters are boxed so shouldYieldSync can update skippedExpiredCount and partial in
        // place for this method.
        val visibleCount = Ref.IntRef()
        val missingOverlayCount = Ref.IntRef()
        val remountedCount = Ref.IntRef()
        val skippedExpiredCount = Ref.IntRef()
        val scannedCount = Ref.IntRef()
        // scannedCount resumes from the saved index, so yields and interaction checks fall on
        // multiples of 32 counted from the start of the pass. processedCount restarts at zero on
        // every call.
        scannedCount.element = syncState.index
        val processedCount = Ref.IntRef()
        val partial = Ref.BooleanRef()
        // A fresh copy is taken on each call. When UNMOUNT removes ids from the live set, it saves
        // index minus unmountedCount as its position. Example: snapshot [a,b,c,d], scanning a, b
        // and c removes b, so index 3 is saved as 2. The next snapshot [a,c,d] then resumes at d,
        // provided the set otherwise keeps its order.
        val mountedSnapshot = pointMountedOnMapIds.toList()
        // The query runs at most once per call and only if MOUNT runs. A resumed MOUNT index is
        // only valid if the query returns the same order as on the previous call.
        val candidateIds = lazy {
            (if (spatialIndex.items.size > 0) {
                spatialIndex.query(viewportBoundingBox)
            } else {
                pointFeatureByIdCache.keys
            }).toList()
        }
        var unmountedCount = 0

        // 分阶段同步：先卸载离开视口的点，再挂载视口内已有 Marker 的点；可分多轮续做
        if (syncState.phase == ViewportSyncPhase.UNMOUNT) {
            // Markers to detach are collected here and detached in one batch by mountMarkers when
            // the phase ends or pauses.
            val removedMarkers = ArrayList<Marker>()
            var index = syncState.index
            while (true) {
                if (index >= mountedSnapshot.size) {
                    mountMarkers(mapView, mountedTracker, mountedMarkers, pointMountedOnMapIds, pointMarkersById, removedMarkers)
                    if (partial.element) return false
                    // Switching phase also resets processedCount, so MOUNT gets its own batch of
                    // 32 within the same call.
                    syncState.phase = ViewportSyncPhase.MOUNT
                    syncState.index = 0
                    scannedCount.element = 0
                    processedCount.element = 0
                    break
                }
                val stop = shouldYieldSync(
                    processedCount,
                    syncStartedAt,
                    partial,
                    syncState,
                    scannedCount,
                    visibleCount,
                    missingOverlayCount,
                    isMapInteractionActive,
                    skippedExpiredCount,
                    index - unmountedCount,
                )
                if (stop) {
                    // Flushes the pending detaches before pausing, because their ids are already
                    // gone from pointMountedOnMapIds.
                    mountMarkers(mapView, mountedTracker, mountedMarkers, pointMountedOnMapIds, pointMarkersById, removedMarkers)
                    return false
                }
                scannedCount.element++
                processedCount.element++
                val id = mountedSnapshot[index]
                index++
                syncState.index = index - unmountedCount
                // The survey optimisation feature is never unmounted by this phase.
                if (surveyOptFeatureId == null || id != surveyOptFeatureId) {
                    val bounds = spatialIndex.boundsOf(id)
                        ?: pointFeatureByIdCache[id]?.let { PointViewport.boundsOf(it) }
                    // keep is false here, so the realtime pile feature is detached too when out of
                    // view; the end of MOUNT reattaches it if it has a marker.
                    if (!PointViewport.isInViewport(viewportBoundingBox, bounds, false) && id in pointMountedOnMapIds) {
                        pointMountedOnMapIds.remove(id)
                        val marker = pointMarkersById[id]
                        if (marker != null) {
                            removedMarkers.add(marker)
                        }
                        unmountedCount++
                        syncState.index = index - unmountedCount
                    }
                }
            }
        }

        if (syncState.phase == ViewportSyncPhase.MOUNT) {
            var index = syncState.index
            while (true) {
                if (index >= candidateIds.value.size) {
                    // After all candidates, the realtime pile feature is mounted whenever it has a
                    // marker, with no viewport test.
                    val keepId = surveyRealtimePileFeatureId
                    if (keepId != null && keepId !in pointMountedOnMapIds && pointMarkersById[keepId] != null) {
                        PointViewport.mountMarker(mapView, keepId, pointMarkersById, mountedTracker)
                        pointMountedOnMapIds.add(keepId)
                        remountedCount.element++
                        visibleCount.element++
                    }
                    break
                }
                val stop = shouldYieldSync(
                    processedCount,
                    syncStartedAt,
                    partial,
                    syncState,
                    scannedCount,
                    visibleCount,
                    missingOverlayCount,
                    isMapInteractionActive,
                    skippedExpiredCount,
                    index,
                )
                // Markers mounted before the pause are already attached one by one; the next call
                // continues from syncState.index.
                if (stop) return false
                scannedCount.element++
                processedCount.element++
                val id = candidateIds.value[index]
                index++
                syncState.index = index
                if (surveyOptFeatureId == null || id != surveyOptFeatureId) {
                    val feature = pointFeatureByIdCache[id]
                    if (feature != null && isFeatureMapVisible(feature.extraJson)) {
                        val keep = surveyRealtimePileFeatureId != null && id == surveyRealtimePileFeatureId
                        val bounds = spatialIndex.boundsOf(id) ?: PointViewport.boundsOf(feature)
                        if (PointViewport.isInViewport(viewportBoundingBox, bounds, keep)) {
                            visibleCount.element++
                            if (pointMarkersById[id] == null) {
                                missingOverlayCount.element++
                            } else if (id !in pointMountedOnMapIds) {
                                PointViewport.mountMarker(mapView, id, pointMarkersById, mountedTracker)
                                pointMountedOnMapIds.add(id)
                                remountedCount.element++
                            }
                        }
                    }
                }
            }
        }

        // The phase and index stay where they are, so the next call resumes or just finishes the
        // pass; with MOUNT past its end, it goes straight to the final check.
        if (isMapInteractionActive()) {
            val skippedExpired = ++skippedExpiredCount.element
            val durationMs = SystemClock.elapsedRealtime() - syncStartedAt
            PerfLog.log(
                "points viewport sync expired visible=${visibleCount.element}, scanned=${scannedCount.element}, " +
                    "skippedExpired=$skippedExpired, durationMs=$durationMs",
                "MapPerf",
            )
            return false
        }
        if (partial.element) return false
        // While phase is DONE, later calls run neither phase and only compare mountedMarkers with
        // the mounted set.
        syncState.phase = ViewportSyncPhase.DONE
        syncState.index = 0

        val rebuiltMarkers = pointMountedOnMapIds.mapNotNull { pointMarkersById[it] }
        // List equality needs the same markers in the same order, so a change in order alone makes
        // the call return true.
        if (remountedCount.element == 0 && unmountedCount == 0 && rebuiltMarkers == mountedMarkers) {
            // An unchanged pass is logged only when some visible points still have no marker.
            if (missingOverlayCount.element > 0) {
                val durationMs = SystemClock.elapsedRealtime() - syncStartedAt
                PerfLog.log(
                    "points viewport sync visible=${visibleCount.element}, rebuilt=0, remounted=0, unmounted=0, " +
                        "mounted=${pointMountedOnMapIds.size}, missingOverlay=${missingOverlayCount.element}, " +
                        "changed=false, durationMs=$durationMs",
                    "MapPerf",
                )
            }
            return false
        }

        mountedMarkers.clear()
        mountedMarkers.addAll(rebuiltMarkers)
        mapView.invalidate()
        val durationMs = SystemClock.elapsedRealtime() - syncStartedAt
        PerfLog.log(
            "points viewport sync visible=${visibleCount.element}, rebuilt=0, remounted=${remountedCount.element}, " +
                "unmounted=$unmountedCount, mounted=${pointMountedOnMapIds.size}, markers=${mountedMarkers.size}, " +
                "missingOverlay=${missingOverlayCount.element}, overlays=$beforeOverlayCount->${mapView.overlays.size}, " +
                "skippedExpired=${skippedExpiredCount.element}, changed=true, durationMs=$durationMs",
            "MapPerf",
        )
        return true
    }

    /**
     * Detaches removedMarkers in one PointViewport.unmountMarkers call, then rebuilds
     * mountedMarkers from the mounted ids. An empty list returns at once and leaves mountedMarkers
     * unchanged.
     */
    private fun mountMarkers(
        mapView: MapView,
        mountedTracker: MountedTracker,
        mountedMarkers: MutableList<Marker>,
        pointMountedOnMapIds: Set<Long>,
        pointMarkersById: Map<Long, Marker>,
        removedMarkers: ArrayList<Marker>,
    ) {
        if (removedMarkers.isEmpty()) return
        PointViewport.unmountMarkers(mapView, removedMarkers, mountedTracker)
        mountedMarkers.clear()
        mountedMarkers.addAll(pointMountedOnMapIds.mapNotNull { pointMarkersById[it] })
    }

    /**
     * Returns true when the caller must stop now. The batch and time limits also set partial and
     * save index into syncState. For example, processedCount reaches 32 after 32 items, so the
     * 33rd check in a call stops. Stopping for active map interaction leaves partial unset; the
     * caller still returns false, and the position saved after the last item is kept.
     */
    suspend fun shouldYieldSync(
        processedCount: Ref.IntRef,
        syncStartedAt: Long,
        partial: Ref.BooleanRef,
        syncState: ViewportSyncState,
        scannedCount: Ref.IntRef,
        visibleCount: Ref.IntRef,
        missingOverlayCount: Ref.IntRef,
        isMapInteractionActive: () -> Boolean,
        skippedExpiredCount: Ref.IntRef,
        index: Int,
    ): Boolean {
        // 超时或本轮处理数达到上限：记下进度，留待下一轮继续
        val batchFull = processedCount.element >= 32
        if (SystemClock.elapsedRealtime() - syncStartedAt >= 300L || batchFull) {
            partial.element = true
            syncState.index = index
            val durationMs = SystemClock.elapsedRealtime() - syncStartedAt
            PerfLog.log(
                "points viewport sync partial=true, phase=${syncState.phase}, scanned=${scannedCount.element}, " +
                    "visible=${visibleCount.element}, missingOverlay=${missingOverlayCount.element}, " +
                    "durationMs=$durationMs",
                "MapPerf",
            )
            return true
        }
        // Yields only after a non-zero multiple of 32 scanned items.
        if (scannedCount.element > 0 && scannedCount.element % 32 == 0) {
            yield()
        }
        // A scanned count of 0 also qualifies, so a pass starting fresh checks for interaction
        // before its first item.
        if (
            scannedCount.element % 32 == 0 &&
            isMapInteractionActive()
        ) {
            val skippedExpired = ++skippedExpiredCount.element
            val durationMs = SystemClock.elapsedRealtime() - syncStartedAt
            PerfLog.log(
                "points viewport sync expired phase=${syncState.phase}, visible=${visibleCount.element}, " +
                    "scanned=${scannedCount.element}, skippedExpired=$skippedExpired, durationMs=$durationMs",
                "MapPerf",
            )
            return true
        }
        return false
    }
}
