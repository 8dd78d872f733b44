@file:JvmName("OsmMapViewKt")

package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.Layers
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.Navigation
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Polyline
import androidx.compose.material.icons.filled.Pentagon
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.isFeatureGeometryEditable
import com.caldatia.ls_map_android.data.model.withFeatureGeometryEditable
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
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
    val points by remember { repository.observeByType(GeoDataType.POINT) }.collectAsState(emptyList())
    val lines by remember { repository.observeByType(GeoDataType.LINE) }.collectAsState(emptyList())
    val polygons by remember { repository.observeByType(GeoDataType.POLYGON) }.collectAsState(emptyList())

    val osmMapView = remember { mutableStateOf<MapView?>(null) }
    val mapsforgeMapView = remember { mutableStateOf<org.mapsforge.map.android.view.MapView?>(null) }
    val mapSource = remember { mutableStateOf(MapSource.TIANDITU_IMAGE) }
    val drawMode = remember { mutableStateOf(DrawMode.NONE) }
    val sketchPoints = remember { mutableStateListOf<GeoPoint>() }
    val selectedFeature = remember { mutableStateOf<GeoFeature?>(null) }
    val lastLocation = remember { mutableStateOf<GeoPoint?>(null) }
    val heading = remember { mutableStateOf(0f) }
    val shownFeatures = remember { mutableStateOf<List<GeoFeature>>(emptyList()) }
    val annotationProvider = remember { mutableStateOf<Any?>(null) }
    val annotationOverlay = remember { mutableStateOf<Any?>(null) }
    val annotationAnchor = remember { mutableStateOf<Any?>(null) }
    val mapRotation = remember { mutableStateOf(0f) }
    val multiIds = remember { mutableStateListOf<Long>() }
    val multiType = remember { mutableStateOf(GeoDataType.POLYGON) }
    val editable = remember { mutableStateOf(false) }
    val survey = viewModel<SurveyViewModel>(factory = remember {
        AppDatabase.getDatabase(context).let { GeoDataViewModelFactory(GeoDataRepository(it.geoDataDao()), GeoFeatureRepository(it.geoFeatureDao())) }
    })

    Box(modifier = modifier) {
        if (uiState.useMapsforge && uiState.mapFile != null) {
            AndroidView(
                modifier = Modifier.fillMaxSize().testTag("mapsforge_map"),
                factory = { ctx -> createMapsforgeView(ctx, uiState.mapFile!!, viewModel).also { mapsforgeMapView.value = it } },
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
                        addMapListener(object : MapListener {
                            override fun onScroll(event: ScrollEvent?): Boolean {
                                val c = mapCenter
                                viewModel.saveCenter(c.latitude, c.longitude)
                                mapRotation.value = mapOrientation
                                layoutLabels(this@apply, viewModel.overlays, shownFeatures.value, selectedFeature.value?.id, "labels-pan")
                                return false
                            }

                            override fun onZoom(event: ZoomEvent?): Boolean {
                                viewModel.saveZoom(zoomLevelDouble)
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
                onRelease = { it.onDetach(); osmMapView.value = null }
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
                annotationOverlay, annotationAnchor, null).invoke(this, null)
        }
        // Saved features, minus those hidden from the map.
        LaunchedEffect(osmMapView.value, points, lines, polygons, sketchPoints.toList(), lastLocation.value, selectedFeature.value, editable.value) {
            val map = osmMapView.value ?: return@LaunchedEffect
            renderFeatures(map, points + lines + polygons, sketchPoints, lastLocation.value, heading.value) {
                if (multiIds.isEmpty()) selectedFeature.value = it
                else if (it.type == multiType.value) { if (!multiIds.remove(it.id)) multiIds.add(it.id) }
            }
            vertexMarkers(map, selectedFeature.value?.takeIf { editable.value }, survey)
            shownFeatures.value = points + lines + polygons
            layoutLabels(map, viewModel.overlays, shownFeatures.value, selectedFeature.value?.id, "render")
        }
        // A task point or search result asked to be centred on.
        LaunchedEffect(osmMapView.value, center) {
            val map = osmMapView.value ?: return@LaunchedEffect
            if (center != null) {
                centerOnPoint(map, center)
                onCenterHandled()
            }
        }
        // Freshly imported data: switch to the online map and fit its bounds.
        LaunchedEffect(osmMapView.value, pendingImportFocus) {
            val focus = pendingImportFocus ?: return@LaunchedEffect
            if (uiState.useMapsforge) {
                viewModel.uiState.value = viewModel.uiState.value.copy(useMapsforge = false)
                return@LaunchedEffect
            }
            val map = osmMapView.value ?: return@LaunchedEffect
            val span = maxOf(focus.maxLat - focus.minLat, focus.maxLon - focus.minLon, 1e-6)
            val zoom = (Math.log(360.0 / span) / Math.log(2.0) + 0.6).coerceIn(3.0, 20.0)
            map.controller.setZoom(zoom)
            map.controller.setCenter(GeoPoint(focus.centerLat, focus.centerLon))
            onClearImportFocus()
        }
        // Live location while following is on.
        LocationUpdatesEffect(context, uiState.locationTracking && !uiState.useMapsforge) { fix ->
            lastLocation.value = fix
            osmMapView.value?.controller?.animateTo(fix)
        }
        // Heading from the rotation-vector sensor; in TRACK_UP the map turns with it.
        HeadingEffect(context) { azimuth ->
            heading.value = azimuth
            val map = osmMapView.value
            if (map != null && uiState.compassMode == CompassMode.TRACK_UP) {
                map.mapOrientation = -azimuth
                mapRotation.value = map.mapOrientation
            }
        }

        MapTopBar(onOpenDrawer, onSyncReceivedTask, unreadTaskIds.size, Modifier.align(Alignment.TopStart))
        Column(Modifier.align(Alignment.TopEnd).padding(top = 64.dp, end = 8.dp)) {
            IconButton(onClick = {
                onCompassClick(viewModel, uiState, osmMapView.value)
                mapRotation.value = osmMapView.value?.mapOrientation ?: 0f
            }, modifier = Modifier.semantics { contentDescription = "指南针" }) {
                Icon(Icons.Filled.Navigation, null, Modifier.rotate(mapRotation.value))
            }
            Box {
                val layerMenu = remember { mutableStateOf(false) }
                IconButton(onClick = { layerMenu.value = true }, modifier = Modifier.semantics { contentDescription = "图层" }) {
                    Icon(Icons.Filled.Layers, null)
                }
                DropdownMenu(expanded = layerMenu.value, onDismissRequest = { layerMenu.value = false }) {
                    MapSource.entries.forEach { source ->
                        DropdownMenuItem(
                            text = { Text(source.label) },
                            leadingIcon = { if (source == mapSource.value) Icon(Icons.Filled.Check, null) },
                            onClick = { mapSource.value = source; layerMenu.value = false }
                        )
                    }
                    DropdownMenuItem(
                        text = { Text("地名道路注记") },
                        leadingIcon = { if (uiState.annotationEnabled) Icon(Icons.Filled.Check, null) },
                        onClick = {
                            val on = !uiState.annotationEnabled
                            viewModel.prefs.edit().putBoolean("map_annotation_layer_enabled", on).apply()
                            viewModel.setAnnotationLayer(on)
                            layerMenu.value = false
                        }
                    )
                }
            }
            IconButton(onClick = { onLocateClick(context, viewModel, uiState, osmMapView.value, lastLocation) },
                modifier = Modifier.semantics { contentDescription = "定位" }) {
                Icon(Icons.Filled.MyLocation, null)
            }
            IconButton(onClick = { onNavigateToRoute(mapToolsRoute(osmMapView.value, lastLocation.value, uiState)) },
                modifier = Modifier.semantics { contentDescription = "地图工具" }) {
                Icon(Icons.Filled.Build, null)
            }
        }
        Column(Modifier.align(Alignment.BottomEnd).padding(8.dp)) {
            DrawModeButton(DrawMode.POINT, Icons.Filled.Place, "画点", drawMode, sketchPoints)
            DrawModeButton(DrawMode.LINE, Icons.Filled.Polyline, "画线", drawMode, sketchPoints)
            DrawModeButton(DrawMode.POLYGON, Icons.Filled.Pentagon, "画面", drawMode, sketchPoints)
            if (drawMode.value == DrawMode.LINE || drawMode.value == DrawMode.POLYGON) {
                IconButton(onClick = {
                    submitSketch(drawMode.value, sketchPoints.toList(), onNavigateToRoute)?.let {
                        sketchPoints.clear(); drawMode.value = DrawMode.NONE
                    }
                }, modifier = Modifier.semantics { contentDescription = "完成" }) { Icon(Icons.Filled.Check, null) }
            }
        }
        MapEditChrome(Modifier.align(Alignment.BottomCenter), selectedFeature, multiIds, multiType, editable, polygons + lines + points, survey, onNavigateToRoute)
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
                           drawMode: androidx.compose.runtime.MutableState<DrawMode>, sketchPoints: MutableList<GeoPoint>) {
    IconButton(onClick = {
        sketchPoints.clear()
        drawMode.value = if (drawMode.value == mode) DrawMode.NONE else mode
    }, modifier = Modifier.semantics { contentDescription = label }) {
        Icon(if (drawMode.value == mode) Icons.Filled.Create else icon, null)
    }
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

@SuppressLint("MissingPermission")
internal fun lastKnownLocation(context: Context): GeoPoint? {
    if (!hasLocationPermission(context)) return null
    val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val fix = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        .mapNotNull { runCatching { lm.getLastKnownLocation(it) }.getOrNull() }
        .maxByOrNull { it.time } ?: return null
    return GeoPoint(fix.latitude, fix.longitude)
}

internal fun hasLocationPermission(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

/** Locate-me: turns following on, then centres on the known fix at zoom 17. */
internal fun onLocateClick(context: Context, viewModel: MapViewModel, state: MapUiState, map: MapView?,
                           lastLocation: androidx.compose.runtime.MutableState<GeoPoint?>) {
    if (state.useMapsforge) {
        Toast.makeText(context, "离线矢量模式暂不支持定位", Toast.LENGTH_SHORT).show(); return
    }
    if (!hasLocationPermission(context)) {
        Toast.makeText(context, "需要定位权限", Toast.LENGTH_SHORT).show(); return
    }
    if (!state.locationTracking) viewModel.setLocating(true)
    val fix = lastLocation.value ?: lastKnownLocation(context)
    if (fix == null) {
        Toast.makeText(context, "正在获取定位……", Toast.LENGTH_SHORT).show(); return
    }
    lastLocation.value = fix
    map?.controller?.animateTo(fix, 17.0, 800L)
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

/** Centres on a point, zooming in to at least 16. */
fun centerOnPoint(map: MapView, point: GeoPoint) {
    map.controller.setZoom(maxOf(map.zoomLevelDouble, 16.0))
    map.controller.setCenter(point)
}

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

@Composable
private fun HeadingEffect(context: Context, onHeading: (Float) -> Unit) {
    DisposableEffect(Unit) {
        val sm = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = sm.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        val matrix = FloatArray(9)
        val angles = FloatArray(3)
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                SensorManager.getRotationMatrixFromVector(matrix, event.values)
                SensorManager.getOrientation(matrix, angles)
                onHeading(((Math.toDegrees(angles[0].toDouble()) + 360) % 360).toFloat())
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        if (sensor != null) sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI)
        onDispose { sm.unregisterListener(listener) }
    }
}

/** GeoJSON `coordinates` of a point, line or polygon (outer ring) as GeoPoints. */
internal fun featurePoints(feature: GeoFeature): List<GeoPoint> = runCatching {
    val coords = JSONObject(feature.geometryJson).getJSONArray("coordinates")
    fun pt(a: JSONArray) = GeoPoint(a.getDouble(1), a.getDouble(0))
    when (feature.type) {
        GeoDataType.POINT -> listOf(pt(coords))
        GeoDataType.LINE -> (0 until coords.length()).map { pt(coords.getJSONArray(it)) }
        GeoDataType.POLYGON -> coords.getJSONArray(0).let { ring -> (0 until ring.length()).map { pt(ring.getJSONArray(it)) } }
    }
}.getOrDefault(emptyList())

/** Rebuilds the feature, sketch and location overlays above the tile layers. */
internal fun renderFeatures(map: MapView, features: List<GeoFeature>, sketch: List<GeoPoint>, location: GeoPoint?,
                            heading: Float, onSelect: (GeoFeature) -> Unit) {
    map.overlays.removeAll { it is Marker || it is Polyline || it is Polygon }
    for (feature in features) {
        if (!isFeatureMapVisible(feature.extraJson)) continue
        val pts = featurePoints(feature)
        if (pts.isEmpty()) continue
        when (feature.type) {
            GeoDataType.POINT -> map.overlays.add(Marker(map).apply {
                position = pts[0]; title = feature.name; id = feature.id.toString()
                setOnMarkerClickListener { _, _ -> onSelect(feature); true }
            })
            GeoDataType.LINE -> map.overlays.add(Polyline(map).apply {
                setPoints(pts); title = feature.name; id = feature.id.toString()
                setOnClickListener { _, _, _ -> onSelect(feature); true }
            })
            GeoDataType.POLYGON -> map.overlays.add(Polygon(map).apply {
                points = pts; title = feature.name; id = feature.id.toString()
                setOnClickListener { _, _, _ -> onSelect(feature); true }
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
    routeState.renderMode = LineBundle(labels(GeoDataType.LINE) { it[it.size / 2] }, emptyList<Any>(), emptyList<Any>(), emptyMap<Any, Any>(), 0)
    routeState.startOverlay?.selectedId = selectedId
    MapLabelLayout.layoutFeatureLabels(map, map.zoomLevelDouble, points, polygons, routeState.renderMode, FeatureIdSet(listOfNotNull(selectedId)),
        routeState.startOverlay, { routeState.startOverlay = it as LabelOverlay },
        routeState.endOverlay, { routeState.endOverlay = it as LabelOverlay },
        routeState.directionOverlay, { routeState.directionOverlay = it as LabelOverlay },
        routeState.trackOverlay, { routeState.trackOverlay = it as LabeledPointOverlay },
        trigger, routeState.routeName, { routeState.routeName = it as String }, false)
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

/**
 * Editing chrome of the selected feature: mapBottomActionBar (editable switch, delete, last-vertex
 * removal, line/polygon tools), the equal-split / rotate / delete dialogs of InteropHelpers, and the
 * multi-select bars of MultiSelectUi with the merge chooser. Every edit goes through SurveyViewModel
 * and the feature repository, so sync records it; the map redraws from the repository's flows.
 */
@Composable
private fun MapEditChrome(modifier: Modifier, selected: MutableState<GeoFeature?>, multiIds: SnapshotStateList<Long>,
                          multiType: MutableState<GeoDataType>, editable: MutableState<Boolean>, features: List<GeoFeature>,
                          survey: SurveyViewModel, onNavigateToRoute: (String) -> Any?) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val dialog = remember { mutableStateOf<String?>(null) }
    val text = remember { mutableStateOf("") }
    val keepId = remember { mutableStateOf<Long?>(null) }
    val multiMode = remember { mutableStateOf(RenderMode.NONE) }
    val tools = remember { mutableStateOf(false) }
    fun edit(done: String, block: suspend () -> Unit) {
        dialog.value = null
        scope.launch {
            val result = runCatching { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { block() } }
            android.os.Handler(Looper.getMainLooper()).post {
                result.onSuccess { Toast.makeText(context, done, Toast.LENGTH_SHORT).show(); selected.value = null; multiIds.clear() }
                    .onFailure { ComposeNodeUpdater.showToast("操作失败：", it.message, context, Toast.LENGTH_SHORT) }
            }
        }
    }
    fun handler(block: () -> Unit) = object : i41 { override fun invoke(): Any? { block(); return Unit } }
    val feature = selected.value
    LaunchedEffect(feature?.id) { editable.value = feature != null && isFeatureGeometryEditable(feature.extraJson) }
    if (multiIds.isNotEmpty()) {
        val onCancel = handler { multiIds.clear(); selected.value = null }
        val onMerge = handler { keepId.value = multiIds.first(); dialog.value = "merge" }
        val onDelete = handler { dialog.value = "multiDelete" }
        if (multiType.value == GeoDataType.LINE) MultiSelectUi.LineMultiSelectBar(modifier, multiIds.size, multiMode.value, onMerge, onDelete, onCancel, currentComposer, 0)
        else MultiSelectUi.PolygonMultiSelectBar(modifier, multiIds.size, multiMode.value, onMerge, onDelete, onCancel, currentComposer, 0)
    } else if (feature != null) {
        val pts = featurePoints(feature)
        val min = when (feature.type) { GeoDataType.POINT -> 1; GeoDataType.LINE -> 2; GeoDataType.POLYGON -> 3 }
        fun id(type: GeoDataType) = feature.id.takeIf { feature.type == type }
        val onTools = { tools.value = true }
        val onDel = { dialog.value = "delete" }
        Box(modifier.padding(8.dp)) {
            mapBottomActionBar(Modifier, false, true, editable.value, { on ->
                if (on && !isFeatureGeometryEditable(withFeatureGeometryEditable(feature.extraJson, true)))
                    Toast.makeText(context, "底图要素只读", Toast.LENGTH_SHORT).show()
                else edit(if (on) "编辑" else "只读") { survey.geoFeatureRepository.updateFeature(feature.copy(extraJson = withFeatureGeometryEditable(feature.extraJson, on)), true) }
            }, false, false, 0, feature.type.drawMode(), id(GeoDataType.POINT), id(GeoDataType.LINE), id(GeoDataType.POLYGON), null, false,
                editable.value && pts.size > min, false, false, {}, {
                    edit("已删除节点") { survey.updateGeoPoints(feature.id, feature.type, pts.dropLast(if (feature.type == GeoDataType.POLYGON) 2 else 1).let { if (feature.type == GeoDataType.POLYGON) it + it.first() else it }) }
                }, {}, {}, {}, onTools, onTools, {
                    if (feature.type != GeoDataType.POINT) { multiType.value = feature.type; multiMode.value = RenderMode.DELETE; multiIds.add(feature.id) }
                }, onDel, onDel, onDel, {}, {
                    onNavigateToRoute(feature.type.name.lowercase() + "_setting?featureId=" + feature.id)
                })
            DropdownMenu(expanded = tools.value, onDismissRequest = { tools.value = false }) {
                val items = if (feature.type == GeoDataType.LINE) listOf("等分" to "split", "合并" to "merge")
                    else listOf("旋转" to "rotate", "合并" to "merge")
                items.forEach { (label, key) ->
                    DropdownMenuItem(text = { Text(label) }, onClick = {
                        tools.value = false; text.value = ""
                        if (key == "merge") { multiType.value = feature.type; multiMode.value = RenderMode.MERGE; multiIds.add(feature.id) } else dialog.value = key
                    })
                }
            }
        }
    }
    val dismiss = NodeFactory { dialog.value = null }
    val onText = object : ValueCallback { override fun invoke(p1: Any?): Any? { text.value = p1.toString(); return Unit } }
    when (dialog.value) {
        "delete" -> InteropHelpers.ConfirmDeleteDialog(dismiss, NodeFactory { edit("已删除") { survey.removeGeoData(feature!!.id) } }, currentComposer, 0)
        "split" -> InteropHelpers.LineSplitEqualDialog(text.value, onText, dismiss, dismiss, NodeFactory {
            edit("已分割") {
                val parts = splitEqually(featurePoints(feature!!), text.value.toIntOrNull() ?: 0)
                parts.forEachIndexed { i, part -> survey.createGeoData(GeoDataType.LINE, part, feature.name + "_分段" + (i + 1), featureId = feature.geoDataId) }
                survey.removeGeoData(feature.id)
            }
        }, currentComposer, 0)
        "rotate" -> InteropHelpers.PolygonRotateDialog(text.value, onText, dismiss, NodeFactory {
            val deg = text.value.toDoubleOrNull()
            if (deg == null) Toast.makeText(context, "请输入角度", Toast.LENGTH_SHORT).show()
            else edit("已旋转") { survey.updateGeoPoints(feature!!.id, GeoDataType.POLYGON, rotatePoints(featurePoints(feature), deg)) }
        }, currentComposer, 0)
        "multiDelete" -> MultiSelectUi.MultiSelectDeleteDialog("删除选中的" + multiIds.size + "个要素？", handler { dialog.value = null },
            handler { val ids = multiIds.toList(); edit("已删除") { ids.forEach { survey.removeGeoData(it) } } }, currentComposer, 0)
        "merge" -> MultiSelectUi.PolygonMergeChooseDialog(multiIds.toList(), keepId.value,
            object : j41 { override fun invoke(p1: Any?): Any? { keepId.value = p1 as Long?; return Unit } }, handler { dialog.value = null },
            handler {
                val ids = multiIds.toList(); val keep = keepId.value ?: ids.first()
                edit("已合并") {
                    MapUiUtils.unionSelectedFeatures(ids, keep, features, { id, json ->
                        survey.geoFeatureRepository.updateFeature(features.first { it.id == id }.copy(geometryJson = json), true)
                    }, { survey.removeGeoData(it) })
                }
            },
            object : j41 { override fun invoke(p1: Any?): Any? = features.firstOrNull { it.id == p1 }?.name ?: p1.toString() }, currentComposer, 0)
    }
}

private fun GeoDataType.drawMode() = when (this) { GeoDataType.POINT -> DrawMode.POINT; GeoDataType.LINE -> DrawMode.LINE; GeoDataType.POLYGON -> DrawMode.POLYGON }

/** A line cut into [parts] pieces of equal length (plane distance in degrees); fewer than 2 parts is refused. */
internal fun splitEqually(points: List<GeoPoint>, parts: Int): List<List<GeoPoint>> {
    require(parts >= 2 && points.size >= 2) { "份数至少为2" }
    val seg = points.zipWithNext { a, b -> Math.hypot(b.longitude - a.longitude, b.latitude - a.latitude) }
    val step = seg.sum() / parts
    val out = mutableListOf(mutableListOf(points[0]))
    var walked = 0.0
    seg.forEachIndexed { i, len ->
        while (out.size < parts && step * out.size <= walked + len) {
            val t = if (len == 0.0) 0.0 else (step * out.size - walked) / len
            val cut = GeoPoint(points[i].latitude + (points[i + 1].latitude - points[i].latitude) * t,
                points[i].longitude + (points[i + 1].longitude - points[i].longitude) * t)
            out.last().add(cut); out.add(mutableListOf(cut))
        }
        walked += len
        out.last().add(points[i + 1])
    }
    return out
}

/** A polygon ring turned by [degrees] counter-clockwise about its vertices' centre (RotatePointsAction's rule). */
internal fun rotatePoints(points: List<GeoPoint>, degrees: Double): List<GeoPoint> {
    val ring = if (points.size > 1 && points.first() == points.last()) points.dropLast(1) else points
    val cLat = ring.sumOf { it.latitude } / ring.size
    val cLon = ring.sumOf { it.longitude } / ring.size
    val a = Math.toRadians(degrees)
    return ring.map { p ->
        val dx = p.longitude - cLon; val dy = p.latitude - cLat
        GeoPoint(cLat + dy * Math.cos(a) + dx * Math.sin(a), cLon + dx * Math.cos(a) - dy * Math.sin(a))
    }
}

/** Draggable vertex handles of an editable feature; a dropped handle saves the moved vertex. */
internal fun vertexMarkers(map: MapView, feature: GeoFeature?, survey: SurveyViewModel) {
    if (feature == null) return
    val pts = featurePoints(feature).toMutableList()
    val ring = feature.type == GeoDataType.POLYGON && pts.size > 1 && pts.first() == pts.last()
    pts.forEachIndexed { i, p ->
        if (ring && i == pts.lastIndex) return@forEachIndexed
        map.overlays.add(Marker(map).apply {
            position = p; id = "vertex_$i"; isDraggable = true
            setOnMarkerDragListener(object : Marker.OnMarkerDragListener {
                override fun onMarkerDrag(marker: Marker) {}
                override fun onMarkerDragStart(marker: Marker) {}
                override fun onMarkerDragEnd(marker: Marker) {
                    pts[i] = marker.position
                    if (ring && i == 0) pts[pts.lastIndex] = marker.position
                    kotlinx.coroutines.MainScope().launch { survey.updateGeoPoints(feature.id, feature.type, pts) }
                }
            })
        })
    }
}
