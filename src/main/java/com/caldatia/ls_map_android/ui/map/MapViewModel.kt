/*
 * Keeps the map screen's view state and restores it from private SharedPreferences on creation:
 * camera center and zoom, location tracking, annotation layer and compass mode. Camera moves
 * arrive through saveCenter and saveZoom. These always update the in-memory values that getCenter
 * and getZoom return, but write to preferences only once the move passes a threshold from the last
 * written value. Switches are exposed as a MutableStateFlow of MapUiState. The geo feature
 * repository is built lazily and first used by a legacy-data migration started on the IO
 * dispatcher.
 */
package com.caldatia.ls_map_android.ui.map

import android.content.Context
import android.net.Uri
import com.caldatia.ls_map_android.data.local.AppDatabase
import unnamed.*
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MapViewModel(context: Context) : ViewModel() {
    // 1. 状态管理
    private val applicationContext = context.applicationContext
    val prefs = applicationContext.getSharedPreferences("map_state_prefs", Context.MODE_PRIVATE)

    /**
     * Stored as a string; a missing or unparsable value falls back to 10.0.
     */
    private var zoom = prefs.getString("last_zoom_level", null)?.toDoubleOrNull() ?: 10.0
    /**
     * savedZoom and savedCenterLat/Lon hold the last values written to preferences, and the
     * thresholds in saveCenter and saveZoom compare against them.
     */
    private var savedZoom = zoom
    /**
     * Each coordinate is null when missing or unparsable, and getCenter yields a pair only when
     * both are present.
     */
    private var centerLat: Double? = if (prefs.contains("last_center_lat")) prefs.getString("last_center_lat", null)?.toDoubleOrNull() else null
    private var centerLon: Double? = if (prefs.contains("last_center_lon")) prefs.getString("last_center_lon", null)?.toDoubleOrNull() else null
    private var savedCenterLat = centerLat
    private var savedCenterLon = centerLon
    private val _initialLocationTracking = prefs.getBoolean("location_tracking_enabled", true)
    private val _initialAnnotationLayer = prefs.getBoolean("map_annotation_layer_enabled", true)
    /**
     * The ordinal is what gets saved, so an index outside CompassMode's range falls back to
     * NORMAL, and reordering the enum would change what saved values mean.
     */
    private val _initialCompassMode =
        CompassMode.values().getOrElse(prefs.getInt("compass_mode", 0)) { CompassMode.NORMAL }

    val uiState = MutableStateFlow(
        MapUiState(
            locationTracking = _initialLocationTracking,
            annotationEnabled = _initialAnnotationLayer,
            compassMode = _initialCompassMode
        )
    )
    val state = uiState.asStateFlow()
    val overlays = MapRouteState()

    @get:JvmName("mapRepositoryLazy") private val mapRepository by lazy {
        GeoFeatureRepository(
            AppDatabase.getDatabase(applicationContext).geoFeatureDao()
        )
    }

    init {
        // 从本地数据库迁移已有图要素数据
        viewModelScope.launch(Dispatchers.IO) {
            // This runs on IO, so the lazy repository and its database are first created off the
            // main thread.
            mapRepository.migrateLegacyNodeFeaturesIfNeeded()
        }
    }

    // 2. 交互方法
    fun setLocationTracking(enabled: Boolean) {
        prefs.edit().putBoolean("location_tracking_enabled", enabled).apply()
        // Unlike setLocating, this also saves the choice that is read back at the next start.
        uiState.value = uiState.value.copy(locationTracking = enabled)
    }

    fun setAnnotationLayer(enabled: Boolean) {
        val nextState = uiState.value.copy(annotationEnabled = enabled)

        uiState.value = nextState
    }

    fun toggleCompassMode() {
        // Ignored while loading. Otherwise it cycles NORMAL, TRACK_UP, ROSE and back, saving the
        // new ordinal.
        if (uiState.value.loading) return
        val nextMode = when (uiState.value.compassMode) {
            CompassMode.NORMAL -> CompassMode.TRACK_UP
            CompassMode.TRACK_UP -> CompassMode.ROSE
            CompassMode.ROSE -> CompassMode.NORMAL
        }
        prefs.edit().putInt("compass_mode", nextMode.ordinal).apply()
        uiState.value = uiState.value.copy(compassMode = nextMode)
    }

    // 3. UI 数据存取
    fun saveCenter(lat: Double, lon: Double) {
        centerLat = lat
        centerLon = lon
        val oldLat = savedCenterLat
        val oldLon = savedCenterLon
        if (oldLat != null && oldLon != null) {
            // Example: last written latitude 30.0000 and new 30.0001 differ by 0.0001 < 0.0002; if
            // longitude also moved less than 0.0002, nothing is written. With no saved center yet,
            // it always writes.
            if (abs(lat - oldLat) < 0.0002 && abs(lon - oldLon) < 0.0002) return
        }
        prefs.edit()
            .putString("last_center_lat", lat.toString())
            .putString("last_center_lon", lon.toString())
            .apply()
        savedCenterLat = lat
        savedCenterLon = lon
    }

    fun saveZoom(zoomLevel: Double) {
        zoom = zoomLevel
        // Compared with the last written zoom, not the previous call. From 10.0, a zoom of 10.15
        // is skipped, while 10.25 is written and becomes the new base.
        if (abs(zoomLevel - savedZoom) < 0.2) return
        prefs.edit().putString("last_zoom_level", zoomLevel.toString()).apply()
        savedZoom = zoomLevel
    }

    fun getMapRepository() = mapRepository
    fun getCenter() = centerLat?.let { lat ->
        centerLon?.let { lon -> lat to lon }
    }

    fun getZoom() = zoom

    /** Turns following the live location on for this session, without touching the saved switch. */
    fun setLocating(locating: Boolean) {
        uiState.value = uiState.value.copy(locationTracking = locating)
    }

    /** Copies a picked mapsforge `.map` file into the app's folder and switches to it. */
    fun importFile(context: Context, uri: Uri) {
        // Runs on IO and passes both this view model and the launching coroutine scope on.
        viewModelScope.launch(Dispatchers.IO) { MapFileLambda_save(context, uri, this@MapViewModel, this) }
    }
}
