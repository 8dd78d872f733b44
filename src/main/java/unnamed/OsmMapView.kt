@file:JvmName("OsmMapViewKt")
@file:JvmMultifileClass

package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Layers
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Polyline
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Pentagon
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.isFeatureGeometryEditable
import com.caldatia.ls_map_android.data.model.withFeatureGeometryEditable
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.model.MapFocusBounds
import com.caldatia.ls_map_android.data.model.isFeatureMapVisible
import com.caldatia.ls_map_android.data.model.isFeatureNameVisible
import com.caldatia.ls_map_android.data.model.isFeatureLineStakeVisible
import com.caldatia.ls_map_android.data.model.isFeatureLineVertexDistanceLabelVisible
import com.caldatia.ls_map_android.data.model.parseStakeIntervalMeters
import com.caldatia.ls_map_android.ui.map.MapViewModel
import org.json.JSONArray
import org.json.JSONObject
import org.mapsforge.map.android.graphics.AndroidGraphicFactory
import org.mapsforge.map.android.util.AndroidUtil
import org.mapsforge.core.model.LatLong
import org.mapsforge.map.layer.renderer.TileRendererLayer
import org.mapsforge.map.reader.MapFile
import org.mapsforge.map.rendertheme.internal.MapsforgeThemes
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.MapTileProviderArray
import org.osmdroid.tileprovider.modules.MapTileApproximater
import org.osmdroid.tileprovider.modules.MapTileDownloader
import org.osmdroid.tileprovider.modules.NetworkAvailabliltyCheck
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.tileprovider.util.SimpleRegisterReceiver
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon
import org.osmdroid.views.overlay.Polyline
import java.io.File
import java.util.Locale

/**
 * The `map` route's screen: the osmdroid map (online base layers from [MapServiceSettings]) or,
 * once a `.map` file is chosen, the mapsforge map; the saved features on top; drawer, drawing,
 * locate-me, compass and map-tools buttons. Camera position is restored from and saved to
 * MapViewModel.
 */
@Composable
fun OsmMapView(
    modifier: Modifier,
    onOpenDrawer: () -> Any?,
    onNavigateToRoute: (String) -> Any?,
    onSyncReceivedTask: (() -> Any?)?,
    unreadTaskIds: Set<*>,
    center: GeoPoint?,
    onCenterHandled: () -> Any?,
    pendingImportFocus: MapFocusBounds?,
    onClearImportFocus: () -> Any?
) {
    val context = LocalContext.current
    remember { MapServiceSettings.load(context) }
    val viewModel: MapViewModel = viewModel(factory = ViewModelFactory(context, 0))
    val uiStateHolder = viewModel.uiState.collectAsState()
    val uiState by uiStateHolder
    val repository = viewModel.getMapRepository()
    // A folder switched off hides the features in it and in its subfolders (a project base folder's, ProjectFolderSync, can't change their mapVisible).
    val hiddenFolders = remember { AppDatabase.getDatabase(context).geoDataDao().getAllGeoData().map { f -> f.filter { !it.visible }.flatMap { com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel.collectSubtreeIds(f, it.id) }.toSet() } }
    val points by remember { repository.observeByType(GeoDataType.POINT).combine(hiddenFolders) { fs, h -> fs.filter { it.geoDataId !in h } } }.collectAsState(emptyList())
    val lines by remember { repository.observeByType(GeoDataType.LINE).combine(hiddenFolders) { fs, h -> fs.filter { it.geoDataId !in h } } }.collectAsState(emptyList())
    val polygons by remember { repository.observeByType(GeoDataType.POLYGON).combine(hiddenFolders) { fs, h -> fs.filter { it.geoDataId !in h } } }.collectAsState(emptyList())
    val templates by remember { AppDatabase.getDatabase(context).markTemplateDao().getTemplatesWithFields() }.collectAsState(emptyList())

    val osmMapView = remember { mutableStateOf<MapView?>(null) }
    val mapsforgeMapView = remember { mutableStateOf<org.mapsforge.map.android.view.MapView?>(null) }
    val mapSource = remember { mutableStateOf(MapSource.TIANDITU_IMAGE) }
    val drawMode = remember { mutableStateOf(DrawMode.NONE) }
    val sketchPoints = remember { mutableStateListOf<GeoPoint>() }
    val selectedFeature = remember { mutableStateOf<GeoFeature?>(null) }
    val lastLocation = remember { mutableStateOf<GeoPoint?>(null) }
    val heading = remember { mutableFloatStateOf(0f) }
    val shownFeatures = remember { mutableStateOf<List<GeoFeature>>(emptyList()) }
    val annotationProvider = remember { mutableStateOf<Any?>(null) }
    val annotationOverlay = remember { mutableStateOf<Any?>(null) }
    val mapRotation = remember { mutableStateOf(0f) }
    val multiIds = remember { mutableStateListOf<Long>() }
    val multiType = remember { mutableStateOf(GeoDataType.POLYGON) }
    val editable = remember { mutableStateOf(false) }
    // The selected feature's photo markers (MapPhotoMarkers) and the photo picked among them.
    val photoMarkers = remember { mutableListOf<Marker>() }
    val selectedPhotoUri = remember { mutableStateOf<String?>(null) }
    // The clicked photo marker's feature photos, shown in MapPhotoPreviewDialog until it is closed.
    val previewPhotos = remember { mutableStateOf<List<PhotoItem>?>(null) }
    // An offline raster tile archive over the base map: the imported file and its switch (both outlive a rotation), and its overlay.
    val offlineTileFile = rememberSaveable { mutableStateOf<Any?>(null) }
    val offlineTileEnabled = rememberSaveable { mutableStateOf<Any?>(false) }
    val offlineTileOverlay = remember { mutableStateOf<Any?>(null) }
    val scope = rememberCoroutineScope()
    val offlineTilePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        MapActionHandler(scope, context, offlineTileFile, offlineTileEnabled).invoke(uri)
    }
    // As MapScreenAction case 0: the grant is kept (live updates start with it) and turns location on; a refusal is told.
    val locationGranted = remember { mutableStateOf(hasLocationPermission(context)) }
    val locationPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        locationGranted.value = result.values.all { it }
        if (locationGranted.value) viewModel.setLocating(true) else Toast.makeText(context, "位置权限被拒绝", Toast.LENGTH_SHORT).show()
    }
    val cameraCenter = remember { mutableStateOf(GeoPoint(0.0, 0.0)) }
    val cameraZoom = remember { mutableStateOf(viewModel.getZoom()) }
    // The flags CenterMapOnPointLambda sets, as MapTaskCoroutine kind 3 does: a centre was applied, locating is off.
    val initialCentered = remember { mutableStateOf(false) }
    val locating = remember { mutableStateOf(false) }
    // The search sheet: places (PlaceSearchCoroutine) and the user's own features by name.
    val searchOpen = remember { mutableStateOf(false) }
    val searchQuery = remember { mutableStateOf("") }
    val placeResults = remember { mutableStateOf<List<Pair<String, GeoPoint>>>(emptyList()) }
    val placeMessage = remember { mutableStateOf<String?>(null) }
    val searching = remember { mutableStateOf(false) }
    // The picked place, marked by PlaceResultHighlightPulse until the next search.
    val placeHighlight = remember { mutableStateOf<GeoPoint?>(null) }
    val httpClient = remember { okhttp3.OkHttpClient() }
    val survey = viewModel<SurveyViewModel>(factory = remember {
        AppDatabase.getDatabase(context).let { GeoDataViewModelFactory(GeoDataRepository(it.geoDataDao()), GeoFeatureRepository(it.geoFeatureDao())) }
    })

    Box(modifier = modifier) {
        if (uiState.useMapsforge && uiState.mapFile != null) {
            AndroidView(
                modifier = Modifier.fillMaxSize().testTag("mapsforge_map"),
                factory = { ctx -> createMapsforgeView(ctx, uiState.mapFile!!, viewModel).also { v ->
                    mapsforgeMapView.value = v
                    // as the osmdroid map's listeners: the status bar follows the vector map's camera, which is saved
                    val p = v.model.mapViewPosition
                    val follow = org.mapsforge.map.model.common.Observer { val c = p.center; cameraCenter.value = GeoPoint(c.latitude, c.longitude); cameraZoom.value = p.zoom; viewModel.saveCenter(c.latitude, c.longitude); viewModel.saveZoom(p.zoom) }
                    p.addObserver(follow); follow.onChange() } },
                onRelease = { it.destroyAll(); mapsforgeMapView.value = null }
            )
        } else {
            AndroidView(
                modifier = Modifier.fillMaxSize().testTag("osm_map"),
                factory = { ctx ->
                    MapView(ctx, onlineTileProvider(ctx, MapServiceSettings.baseTileSource(mapSource.value))).apply {
                        setMultiTouchControls(true)
                        controller.setZoom(viewModel.getZoom())
                        viewModel.getCenter()?.let { (lat, lon) -> controller.setCenter(GeoPoint(lat, lon)) }
                        addOnFirstLayoutListener { _, _, _, _, _ -> post { cameraCenter.value = GeoPoint(mapCenter.latitude, mapCenter.longitude); cameraZoom.value = zoomLevelDouble } }
                        addMapListener(object : MapListener {
                            override fun onScroll(event: ScrollEvent?): Boolean {
                                val c = mapCenter
                                viewModel.saveCenter(c.latitude, c.longitude)
                                if (width > 0) cameraCenter.value = GeoPoint(c.latitude, c.longitude)
                                mapRotation.value = mapOrientation
                                layoutLabels(this@apply, viewModel.overlays, shownFeatures.value, selectedFeature.value?.id, "labels-pan")
                                return false
                            }

                            override fun onZoom(event: ZoomEvent?): Boolean {
                                viewModel.saveZoom(zoomLevelDouble)
                                cameraZoom.value = zoomLevelDouble
                                layoutLabels(this@apply, viewModel.overlays, shownFeatures.value, selectedFeature.value?.id, "labels-zoom")
                                return false
                            }
                        })
                        overlays.add(MapEventsOverlay(object : MapEventsReceiver {
                            override fun singleTapConfirmedHelper(p: GeoPoint): Boolean =
                                onMapTap(p, drawMode.value, sketchPoints, selectedFeature, onNavigateToRoute)

                            override fun longPressHelper(p: GeoPoint): Boolean = false
                        }))
                        osmMapView.value = this
                    }
                },
                // the label and annotation overlays kept in MapRouteState belong to this view: the next view gets its own
                onRelease = { viewModel.overlays.apply { clearOverlays(it); colorHex = null }; it.onDetach(); osmMapView.value = null }
            )
        }

        // Base layer follows the chosen source.
        LaunchedEffect(osmMapView.value, mapSource.value) {
            val map = osmMapView.value ?: return@LaunchedEffect
            val source = MapServiceSettings.baseTileSource(mapSource.value)
            if (map.tileProvider.tileSource.name() != source.name()) {
                map.tileProvider.detach()
                map.setTileProvider(onlineTileProvider(context, source))
            }
        }
        // The Tianditu place-name/road annotation layer over the base tiles, rebuilt when the source
        // or the toggle changes.
        LaunchedEffect(osmMapView.value, mapSource.value, uiState.annotationEnabled) {
            AnnotationLayerRefresh(viewModel.overlays, context, osmMapView, uiStateHolder, mapSource, annotationProvider,
                annotationOverlay, offlineTileOverlay, null).invoke(this, null)
        }
        // Saved features, minus those hidden from the map.
        LaunchedEffect(osmMapView.value, points, lines, polygons, sketchPoints.toList(), lastLocation.value, selectedFeature.value, editable.value, selectedPhotoUri.value, templates) {
            val map = osmMapView.value ?: return@LaunchedEffect
            // each point's icon (createFeatureMarker, bordered when selected, loaded on the IO thread); the view is drawn
            // on the main thread, and a view released meanwhile is not drawn on
            val icons = points.filter { isFeatureMapVisible(it.extraJson) }
                .associate { it.id to createFeatureMarker(context, it, templates, it.id == selectedFeature.value?.id) }
            withContext(Dispatchers.Main.immediate) {
                if (osmMapView.value !== map) return@withContext
                renderFeatures(map, points + lines + polygons, icons, selectedFeature.value?.id, sketchPoints, lastLocation.value, heading.value) {
                    // while drawing, a tap on a feature goes on to the map's tap receiver (the sketch), as in SketchTapHandler
                    if (drawMode.value != DrawMode.NONE) return@renderFeatures false
                    if (multiIds.isEmpty()) selectedFeature.value = it
                    else if (it.type == multiType.value) { if (!multiIds.remove(it.id)) multiIds.add(it.id) }
                    true
                }
                photoMarkers.clear()
                selectedFeature.value?.let { f -> (points + lines + polygons).firstOrNull { it.id == f.id } }
                    ?.takeIf { isFeatureMapVisible(it.extraJson) }
                    ?.let { f ->
                        val photos = MapPhotoMarkers.collectPhotoItems(f) as List<PhotoItem>
                        MapPhotoMarkers.addPhotoMarkers(map, f, photos, photoMarkers, selectedPhotoUri.value,
                            object : (Any?) -> Any? { override fun invoke(p1: Any?): Any { selectedPhotoUri.value = (p1 as PhotoItem).metadata.uri; previewPhotos.value = photos; return Unit } })
                    }
                vertexMarkers(map, selectedFeature.value?.takeIf { editable.value }, survey)
                shownFeatures.value = points + lines + polygons
                // the features may have moved, which the label layout key does not tell: forget it (as MapResetCoroutine does)
                viewModel.overlays.routeName = null
                layoutLabels(map, viewModel.overlays, shownFeatures.value, selectedFeature.value?.id, "render")
            }
        }
        // The imported offline tile archive, shown while its switch is on and the online map is used.
        LaunchedEffect(osmMapView.value, uiState.useMapsforge, offlineTileEnabled.value, offlineTileFile.value) {
            MapOverlayLoader2(osmMapView, uiStateHolder, offlineTileOverlay, offlineTileEnabled, offlineTileFile, context, null).invoke(this, null)
        }
        // A task point or search result asked to be centred on, on the active engine (CenterMapOnPointLambda).
        LaunchedEffect(osmMapView.value, mapsforgeMapView.value, center) {
            CenterMapOnPointLambda(center, viewModel, NodeFactory { onCenterHandled() }, uiStateHolder, mapsforgeMapView, osmMapView,
                initialCentered, locating, cameraZoom, cameraCenter, null).invoke(this, null)
        }
        // Freshly imported data: switch to the online map and fit its bounds (ZoomToBoundsCoroutine; its
        // loading and overlay flags are states this screen does not have).
        LaunchedEffect(osmMapView.value, pendingImportFocus) {
            ZoomToBoundsCoroutine(pendingImportFocus, viewModel, context, NodeFactory { onClearImportFocus() }, mutableStateOf(false), mutableStateOf(true),
                uiStateHolder, osmMapView, cameraCenter, cameraZoom, mapsforgeMapView, null).invoke(this, null)
        }
        // Live location while following is on.
        LocationUpdatesEffect(context, uiState.locationTracking && !uiState.useMapsforge && (locationGranted.value || hasLocationPermission(context))) { fix ->
            lastLocation.value = fix
            osmMapView.value?.controller?.animateTo(fix)
        }
        // Heading from the rotation-vector sensor (the code's OrientationSensorLambda 0); in TRACK_UP the map turns with it.
        DisposableEffect(Unit) { OrientationSensorLambda(true, context, heading, 0).invoke(this) as DisposableEffectResult }
        LaunchedEffect(heading.floatValue, uiState.compassMode) {
            val map = osmMapView.value
            if (map != null && uiState.compassMode == CompassMode.TRACK_UP) {
                map.mapOrientation = -heading.floatValue
                mapRotation.value = map.mapOrientation
            }
        }

        // The pulse sits on the picked place and follows it as the camera moves.
        val highlightAt = placeHighlight.value?.let { p -> cameraCenter.value; cameraZoom.value; osmMapView.value?.projection?.toPixels(p, null) }
        if (highlightAt != null) {
            val half = with(androidx.compose.ui.platform.LocalDensity.current) { 36.dp.roundToPx() }
            PlaceResultHighlightPulseKt.PlaceResultHighlightPulse(Modifier.offset { androidx.compose.ui.unit.IntOffset(highlightAt.x - half, highlightAt.y - half) }
                .size(72.dp).testTag("place_highlight"), currentComposer, 0)
        }

        previewPhotos.value?.let { photos ->
            MapPhotoPreviewDialog(photos.map { Uri.parse(it.metadata.uri) },
                photos.indexOfFirst { it.metadata.uri == selectedPhotoUri.value }.coerceAtLeast(0)) { previewPhotos.value = null }
        }

        MapTopBar(onOpenDrawer, onSyncReceivedTask, unreadTaskIds.size, Modifier.align(Alignment.TopStart))
        Column(Modifier.align(Alignment.TopEnd).padding(top = 64.dp, end = 8.dp)) {
            // The needle turns with the map (CompassIndicatorComposable turns it by -rotation).
            CompassIndicator(-mapRotation.value, {
                onCompassClick(viewModel, uiState, osmMapView.value)
                mapRotation.value = osmMapView.value?.mapOrientation ?: 0f
            }, Modifier.padding(7.dp).semantics { contentDescription = "指南针" })
            val layerSheet = remember { mutableStateOf(false) }
            IconButton(onClick = { layerSheet.value = true }, modifier = Modifier.semantics { contentDescription = "图层" }) {
                Icon(Icons.Filled.Layers, null)
            }
            if (layerSheet.value) {
                MapLayerSheet(mapSource.value, { mapSource.value = it; layerSheet.value = false }, uiState.annotationEnabled, {
                    OrientationSensorLambda(uiState.useMapsforge, context, viewModel, 1).invoke(!uiState.annotationEnabled)
                    layerSheet.value = false
                }, offlineTileEnabled.value == true, {
                    layerSheet.value = false
                    if (offlineTileEnabled.value == true) offlineTileEnabled.value = false else offlineTilePicker.launch("*/*")
                }) { layerSheet.value = false }
            }
            IconButton(onClick = { onLocateClick(context, viewModel, uiStateHolder, osmMapView, lastLocation, scope, locationPermission) },
                modifier = Modifier.semantics { contentDescription = "定位" }) {
                Icon(Icons.Filled.MyLocation, null)
            }
            IconButton(onClick = { onNavigateToRoute(mapToolsRoute(osmMapView.value, lastLocation.value, uiState)) },
                modifier = Modifier.semantics { contentDescription = "地图工具" }) {
                Icon(Icons.Filled.Build, null)
            }
            IconButton(onClick = { searchOpen.value = true; placeHighlight.value = null }, modifier = Modifier.semantics { contentDescription = "\u641c\u7d22" }) {
                Icon(Icons.Filled.Search, null)
            }
        }
        Column(Modifier.align(Alignment.BottomEnd).padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 140.dp)) {
            DrawModeButton(DrawMode.POINT, Icons.Filled.Place, "画点", drawMode, sketchPoints, selectedFeature, multiIds)
            DrawModeButton(DrawMode.LINE, Icons.Filled.Polyline, "画线", drawMode, sketchPoints, selectedFeature, multiIds)
            DrawModeButton(DrawMode.POLYGON, Icons.Filled.Pentagon, "画面", drawMode, sketchPoints, selectedFeature, multiIds)
        }
        // While drawing, the map's centre (the point the centre-vertex button adds) is marked.
        if (drawMode.value != DrawMode.NONE && !uiState.useMapsforge) {
            CrosshairIcon(Modifier.align(Alignment.Center))
        }
        Column(Modifier.align(Alignment.BottomCenter)) {
            MapEditChrome(Modifier, selectedFeature, multiIds, multiType, editable, polygons + lines + points, survey, onNavigateToRoute, drawMode, sketchPoints, osmMapView.value)
            mapStatusBar(Modifier.padding(horizontal = 8.dp), mapSource.value.label,
                lastLocation.value?.let { String.format(Locale.US, "%.6f, %.6f", it.latitude, it.longitude) } ?: "",
                cameraZoom.value.toFloat(), cameraCenter.value.longitude, cameraCenter.value.latitude) {
                onLocateClick(context, viewModel, uiStateHolder, osmMapView, lastLocation, scope, locationPermission)
            }
        }
        if (searchOpen.value) {
            val q = searchQuery.value.trim()
            MapSearchSheet(searchQuery.value, placeResults.value, placeMessage.value,
                if (q.isEmpty()) emptyList() else (points + lines + polygons).filter { it.name.contains(q, true) }.map { it to it.type },
                { searchQuery.value = it; placeResults.value = emptyList(); placeMessage.value = null }, searching.value,
                { query ->
                    searching.value = true
                    scope.launch {
                        val (found, message) = searchPlaces(context, query, httpClient)
                        placeResults.value = found; placeMessage.value = message; searching.value = false
                    }
                },
                { p -> CenterMapOnPointLambda(p, viewModel, NodeFactory {}, uiStateHolder, mapsforgeMapView, osmMapView, initialCentered, locating, cameraZoom, cameraCenter, null).invoke(scope, null); placeHighlight.value = p; searchOpen.value = false },
                { f, _ ->
                    // The feature is centred and selected, which highlights it with its bar.
                    featurePoints(f).takeIf { it.isNotEmpty() }?.let { pts ->
                        CenterMapOnPointLambda(if (pts.size == 1) pts[0] else org.osmdroid.util.BoundingBox.fromGeoPoints(pts).centerWithDateLine, viewModel, NodeFactory {}, uiStateHolder,
                            mapsforgeMapView, osmMapView, initialCentered, locating, cameraZoom, cameraCenter, null).invoke(scope, null)
                    }
                    selectedFeature.value = f; searchOpen.value = false
                },
                { searchOpen.value = false })
        }
    }
}

@Composable
private fun MapTopBar(onOpenDrawer: () -> Any?, onSyncReceivedTask: (() -> Any?)?, unread: Int, modifier: Modifier) {
    Row(modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { onOpenDrawer() }, modifier = Modifier.semantics { contentDescription = "菜单" }) {
            Icon(Icons.Filled.Menu, null)
        }
        if (onSyncReceivedTask != null) {
            IconButton(onClick = { onSyncReceivedTask() }, modifier = Modifier.semantics { contentDescription = "任务" }) {
                Icon(Icons.Filled.LocationOn, null)
            }
            if (unread > 0) Text(unread.toString())
        }
    }
}

@Composable
private fun DrawModeButton(mode: DrawMode, icon: androidx.compose.ui.graphics.vector.ImageVector, label: String,
                           drawMode: androidx.compose.runtime.MutableState<DrawMode>, sketchPoints: MutableList<GeoPoint>,
                           selected: androidx.compose.runtime.MutableState<GeoFeature?>, multiIds: MutableList<Long>) {
    // The active mode's button is filled with the accent (the orange of the code's sketch handles).
    DrawModeQuickButton(label, icon, androidx.compose.ui.graphics.Color(0xFFFF9800), drawMode.value == mode, {
        // a drawing ends the selection, so the sketch's own bar (undo, 完成) shows
        sketchPoints.clear(); selected.value = null; multiIds.clear()
        drawMode.value = if (drawMode.value == mode) DrawMode.NONE else mode
    }, Modifier.padding(vertical = 4.dp))
}

/** A tap: in point mode opens the point form, in line/polygon mode adds a sketch vertex. */
internal fun onMapTap(p: GeoPoint, mode: DrawMode, sketchPoints: MutableList<GeoPoint>,
                      selected: androidx.compose.runtime.MutableState<GeoFeature?>, onNavigateToRoute: (String) -> Any?): Boolean {
    when (mode) {
        DrawMode.POINT -> onNavigateToRoute("point_setting?lat=${p.latitude}&lon=${p.longitude}")
        DrawMode.LINE, DrawMode.POLYGON -> sketchPoints.add(p)
        DrawMode.NONE -> selected.value = null
    }
    return true
}

/** Finishes a line (≥2 vertices) or polygon (≥3) sketch and opens its form; null when too short. */
internal fun submitSketch(mode: DrawMode, points: List<GeoPoint>, onNavigateToRoute: (String) -> Any?): String? {
    val min = if (mode == DrawMode.POLYGON) 3 else 2
    if (points.size < min) return null
    val json = JSONArray(points.map { JSONArray(listOf(it.longitude, it.latitude)) }).toString()
    val route = (if (mode == DrawMode.POLYGON) "polygon_setting" else "line_setting") + "?points=" + Uri.encode(json)
    onNavigateToRoute(route)
    return route
}

/** Route of the map-tools page; the coordinate format of the code is kept as it is. */
internal fun mapToolsRoute(map: MapView?, userLocation: GeoPoint?, state: MapUiState): String {
    val anchor = (map?.mapCenter as? GeoPoint) ?: userLocation ?: GeoPoint(0.0, 0.0)
    val lat = String.format(Locale.US, "", anchor.latitude)
    val lon = String.format(Locale.US, "", anchor.longitude)
    return "map_tools?lat=$lat&lon=$lon&useMapsforge=" + if (state.useMapsforge) "1" else "0"
}

/** Compass button: a rotated map is turned north-up first, otherwise the compass mode advances. */
internal fun onCompassClick(viewModel: MapViewModel, state: MapUiState, map: MapView?) {
    if (state.useMapsforge) return
    if (state.compassMode == CompassMode.NORMAL && Math.abs(map?.mapOrientation ?: 0f) > 0.5f) {
        map?.mapOrientation = 0f
    } else {
        viewModel.toggleCompassMode()
    }
}

internal fun hasLocationPermission(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

/** Locate-me: MapAction kind 2 (permission, following on, then the known fix or a one-shot 10 s fix at zoom 17). */
internal fun onLocateClick(context: Context, viewModel: MapViewModel, uiState: androidx.compose.runtime.State<MapUiState>,
                           map: androidx.compose.runtime.MutableState<MapView?>, lastLocation: androidx.compose.runtime.MutableState<GeoPoint?>,
                           scope: kotlinx.coroutines.CoroutineScope, permissions: androidx.activity.result.ActivityResultLauncher<Array<String>>) {
    MapAction(context, permissions, viewModel, uiState, mutableStateOf(false), lastLocation, scope, map, lastLocation).invoke()
}

/**
 * Tile provider of an online base layer, built like the annotation layer's: disk cache first, then
 * the network through SmartTileDownloader (negative cache, backoff, lower-zoom fallback), then
 * tiles scaled from other zooms.
 */
internal fun onlineTileProvider(context: Context, source: OnlineTileSourceBase): MapTileProviderArray {
    val app = context.applicationContext
    val receiver = SimpleRegisterReceiver(app)
    val negativeCache = TypedDelegate(app)
    val writer = SmartTileWriter(negativeCache)
    val cache = AnnotationTileProvider(receiver, writer, source)
    val downloader = MapTileDownloader(source, writer, NetworkAvailabliltyCheck(app))
    downloader.setTileDownloader(SmartTileDownloader(negativeCache))
    val approximater = MapTileApproximater().apply { addProvider(cache); addProvider(downloader) }
    return MapTileProviderArray(source, receiver, arrayOf(cache, downloader, approximater))
}

/** Centres the active engine (mapsforge or osmdroid) on a point at [zoom], kept in the camera states. */
fun centerOnPoint(centerState: MutableState<GeoPoint>, zoomState: MutableState<Double>, uiState: androidx.compose.runtime.State<MapUiState>,
                  mapsforgeView: MutableState<org.mapsforge.map.android.view.MapView?>, osmView: MutableState<MapView?>, point: GeoPoint, zoom: Double) {
    centerState.value = point
    zoomState.value = zoom
    if (uiState.value.useMapsforge) {
        mapsforgeView.value?.let {
            it.setCenter(LatLong(point.latitude, point.longitude))
            it.setZoomLevel(Math.round(zoom).toInt().coerceIn(0, 22).toByte())
        }
    } else {
        osmView.value?.controller?.let { it.setZoom(zoom); it.setCenter(point) }
    }
}

/** A zoom state's value as a Double. */
fun readDouble3(state: MutableState<*>): Double = (state.value as Number).toDouble()

@SuppressLint("MissingPermission")
@Composable
private fun LocationUpdatesEffect(context: Context, enabled: Boolean, onFix: (GeoPoint) -> Unit) {
    DisposableEffect(enabled) {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val listener = LocationListener { loc: Location -> onFix(GeoPoint(loc.latitude, loc.longitude)) }
        if (enabled && hasLocationPermission(context)) {
            runCatching { lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 1f, listener, Looper.getMainLooper()) }
        }
        onDispose { lm.removeUpdates(listener) }
    }
}

/** GeoJSON `coordinates` of a point, line or polygon (outer ring; of a MultiPolygon its first part's) as GeoPoints. */
internal fun featurePoints(feature: GeoFeature): List<GeoPoint> = runCatching {
    val coords = JSONObject(feature.geometryJson).getJSONArray("coordinates")
    fun pt(a: JSONArray) = GeoPoint(a.getDouble(1), a.getDouble(0))
    when (feature.type) {
        GeoDataType.POINT -> listOf(pt(coords))
        GeoDataType.LINE -> (0 until coords.length()).map { pt(coords.getJSONArray(it)) }
        GeoDataType.POLYGON -> coords.getJSONArray(0).let { if (it.getJSONArray(0).get(0) is JSONArray) it.getJSONArray(0) else it }
            .let { ring -> (0 until ring.length()).map { pt(ring.getJSONArray(it)) } }
    }
}.getOrDefault(emptyList())

/**
 * Rebuilds the feature, sketch and location overlays above the tile layers, each feature in its stored style:
 * points with their icons, lines as PolylineSync.styleFor draws them (selected: amber, 10/8 as wide), polygons
 * as updatePolygonColors colours them.
 */
internal fun renderFeatures(map: MapView, features: List<GeoFeature>, icons: Map<Long, PointEditIcon>, selectedId: Long?,
                            sketch: List<GeoPoint>, location: GeoPoint?, heading: Float, onSelect: (GeoFeature) -> Boolean) {
    val teal = android.graphics.Color.parseColor("#FF00BFA5")
    map.overlays.removeAll { it is Marker || it is Polyline || it is Polygon }
    for (feature in features) {
        if (!isFeatureMapVisible(feature.extraJson)) continue
        val pts = featurePoints(feature)
        if (pts.isEmpty()) continue
        val color = parseColorOr(teal, feature.extraJson)
        val width = strokeWidthPx(map.context, feature.extraJson, 8f)
        when (feature.type) {
            GeoDataType.POINT -> map.overlays.add(Marker(map).apply {
                position = pts[0]; title = feature.name; id = feature.id.toString()
                icons[feature.id]?.let { icon = it.drawable; setAnchor(it.anchorU, it.anchorV) }
                setOnMarkerClickListener { _, _ -> onSelect(feature) }
            })
            GeoDataType.LINE -> map.overlays.add(BoundedPolyline().apply {
                setPoints(pts); bounds = BoundingBox.fromGeoPoints(pts); title = feature.name; id = feature.id.toString()
                val selected = feature.id == selectedId
                outlinePaint.color = if (selected) android.graphics.Color.parseColor("#FFFFC107") else color
                outlinePaint.strokeWidth = if (selected) width * 10f / 8f else width
                setOnClickListener { _, _, _ -> onSelect(feature) }
            })
            // one overlay per part of a MultiPolygon, each with its holes
            GeoDataType.POLYGON -> for (part in ParsedGeometry.parse(feature.geometryJson)?.polygons.orEmpty()) map.overlays.add(BoundedPolygon().apply {
                points = part.exterior; setHoles(part.holes); bounds = BoundingBox.fromGeoPoints(part.exterior); title = feature.name; id = feature.id.toString()
                outlinePaint.color = color; outlinePaint.strokeWidth = width; fillPaint.color = fillColorWithAlpha(color, feature.extraJson)
                setOnClickListener { _, _, _ -> onSelect(feature) }
            })
        }
    }
    if (sketch.isNotEmpty()) map.overlays.add(Polyline(map).apply { setPoints(sketch); id = "sketch" })
    if (location != null) map.overlays.add(Marker(map).apply {
        position = location; rotation = -heading; id = "my_location"; title = "我的位置"
    })
    map.invalidate()
}

/**
 * Names of the shown points, polygons and lines through MapLabelLayout's declutter layout, into the
 * label overlays MapRouteState keeps (start = points, end = polygons, direction = lines, track =
 * stakes); the selected feature's label is never thinned. Needs a laid-out view.
 */
internal fun layoutLabels(map: MapView, routeState: MapRouteState, features: List<GeoFeature>, selectedId: Long?, trigger: String) {
    if (map.width <= 0 || map.height <= 0) return
    val named = features.filter { isFeatureMapVisible(it.extraJson) && isFeatureNameVisible(it.extraJson) && it.name.isNotBlank() }
    fun labels(type: GeoDataType, anchor: (List<GeoPoint>) -> GeoPoint) = ArrayList(named.filter { it.type == type }
        .mapNotNull { f -> featurePoints(f).takeIf { it.isNotEmpty() }?.let { MapFeature(f.id, anchor(it), f.name) } })
    val points = labels(GeoDataType.POINT) { it.first() }
    val polygons = labels(GeoDataType.POLYGON) { org.osmdroid.util.BoundingBox.fromGeoPoints(it).centerWithDateLine }
    val staked = features.filter { it.type == GeoDataType.LINE && isFeatureMapVisible(it.extraJson) && isFeatureLineStakeVisible(it.extraJson) }
        .associateWith { lineStakes(map, it) }
    // lines that show the distance from their start at their vertices, sampled by GeoPointSampler
    val sampled = features.filter { it.type == GeoDataType.LINE && isFeatureMapVisible(it.extraJson) && isFeatureLineVertexDistanceLabelVisible(it.extraJson) }
        .map { f -> GeoPointSampler.sampleGeoPoints(featurePoints(f), object : (Any?) -> Any? { override fun invoke(p1: Any?): Any = f.id * 4096 + p1 as Int },
            map.boundingBox, GeoPointSampler.tileSizeForZoom(map.zoomLevelDouble)) }
    routeState.renderMode = LineBundle(labels(GeoDataType.LINE) { it[it.size / 2] }, sampled.flatMap { it.segments }, staked.values.flatten(),
        staked.flatMap { (f, stakes) -> stakes.map { it.id to f.id } }.toMap(), sampled.sumOf { it.index })
    routeState.startOverlay?.selectedId = selectedId
    MapLabelLayout.layoutFeatureLabels(map, map.zoomLevelDouble, points, polygons, routeState.renderMode, FeatureIdSet(listOfNotNull(selectedId)),
        routeState.startOverlay, { routeState.startOverlay = it as LabelOverlay },
        routeState.endOverlay, { routeState.endOverlay = it as LabelOverlay },
        routeState.directionOverlay, { routeState.directionOverlay = it as LabelOverlay },
        routeState.trackOverlay, { routeState.trackOverlay = it as LabeledPointOverlay },
        trigger, routeState.routeName, { routeState.routeName = it as String }, false)
}

/**
 * The stakes of a line: one every stake interval of its style (100 m unless set) from its start,
 * each with its chainage, drawn as circles as wide as the line. Kept in GeoPointSampler's cache
 * for the line's geometry, width and interval.
 */
@Suppress("UNCHECKED_CAST")
internal fun lineStakes(map: MapView, feature: GeoFeature): List<GeoFeaturePoint> {
    val interval = parseStakeIntervalMeters(feature.extraJson)
    val width = strokeWidthPx(map.context, feature.extraJson, 8f)
    val key = LineStakeCacheKey(feature.id, feature.geometryJson, width, interval)
    (GeoPointSampler.cache[key] as List<GeoFeaturePoint>?)?.let { return it }
    val pts = featurePoints(feature)
    val stakes = ArrayList<GeoFeaturePoint>()
    var walked = 0.0
    for (i in 1 until pts.size) {
        val length = GeoMeasure.distanceBetween(pts[i - 1], pts[i])
        while (stakes.size * interval <= walked + length) {
            val at = stakes.size * interval
            // ids run per line, so a stake's id leads back to its line (stakeTagsById)
            stakes += GeoFeaturePoint(feature.id * 100_000 + stakes.size, GeoMeasure.intermediatePoint(pts[i - 1], pts[i], at - walked, length), at, width)
        }
        walked += length
    }
    GeoPointSampler.cache[key] = stakes
    return stakes
}

/** The mapsforge view rendering an offline `.map` file with the default theme. */
internal fun createMapsforgeView(context: Context, file: File, viewModel: MapViewModel): org.mapsforge.map.android.view.MapView {
    AndroidGraphicFactory.createInstance(context.applicationContext as android.app.Application)
    val view = org.mapsforge.map.android.view.MapView(context)
    val cache = AndroidUtil.createTileCache(context, "mapsforge", view.model.displayModel.tileSize, 1f,
        view.model.frameBufferModel.overdrawFactor)
    val layer = TileRendererLayer(cache, MapFile(file), view.model.mapViewPosition, AndroidGraphicFactory.INSTANCE)
    layer.setXmlRenderTheme(MapsforgeThemes.DEFAULT)
    view.layerManager.layers.add(layer)
    val (lat, lon) = viewModel.getCenter() ?: (0.0 to 0.0)
    view.setCenter(LatLong(lat, lon))
    view.setZoomLevel(viewModel.getZoom().toInt().toByte())
    return view
}

// Setters the state-setter lambdas write the screen's flags through.
fun setFlag(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) { state.value = value }
fun setVisibleFlag(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) { state.value = value }
fun setEnabledFlag(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) { state.value = value }
fun setBooleanState(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) { state.value = value }
fun setBooleanValue(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) { state.value = value }

// A measured size, boxed as IntSize for the Java lambdas.
fun measuredSize(coordinates: androidx.compose.ui.layout.LayoutCoordinates): Any = coordinates.size

/** A box with real extent inside the world's coordinates; a view not laid out yet gives none. */
fun isUsableBounds(box: org.osmdroid.util.BoundingBox): Boolean =
    listOf(box.latNorth, box.latSouth, box.lonEast, box.lonWest).all { it.isFinite() } &&
        box.latNorth > box.latSouth && box.lonEast != box.lonWest &&
        box.latNorth <= 90.0 && box.latSouth >= -90.0

/** The map's visible box once the view has a size and the box is usable; else null. */
fun computeVisibleBounds(previous: org.osmdroid.util.BoundingBox?, view: MapView): org.osmdroid.util.BoundingBox? {
    if (view.width <= 0 || view.height <= 0) return null
    return view.boundingBox?.takeIf { isUsableBounds(it) }
}
