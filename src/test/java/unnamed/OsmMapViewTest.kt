/*
 * Robolectric tests that launch the signed-in main activity and check the map screen it builds,
 * mostly by reading the osmdroid MapView's overlays and the "map_state_prefs" preferences. They
 * cover the saved camera, drawn features and labels, location following, the compass, imports,
 * tile fallback and backoff, search, navigation, photos and the mapsforge view. Each test points
 * the tile URL at a StubServer, then seeds preferences or database rows. startSignedIn logs in and
 * launches MainActivity, then the test finds views with findView or mapView. Main-thread work only
 * runs when the test advances the paused looper, through idle or shadowOf(...).idle() inside
 * waitUntil polls. After each test, close shuts the scenario and clears the process-wide session.
 */
package unnamed

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon
import org.osmdroid.views.overlay.Polyline
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The map route's screen, from the program's start (MainActivity, signed in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.caldatia.ls_map_android.App::class, qualifiers = "w411dp-h891dp")
class OsmMapViewTest {
    /**
     * An empty rule launches no activity of its own; the tests start MainActivity through
     * ActivityScenario, and the rule then queries whatever Compose content that activity shows.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * The application built from the configured App class; preferences, the database and system
     * services read here are the same ones the launched activity uses.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Runs before every test, so each map fetches base tiles from a StubServer; tests that need a
     * host with special behaviour assign tileBaseUrl again before launching.
     */
    @org.junit.Before
    fun useStandInTiles() {
        MapServiceSettings.tileBaseUrl = stubs.server.StubServer.start(0)
    }

    /**
     * Waits for Compose to settle before searching the window, because the MapView is created
     * inside the composition; the double-bang throws if no scenario was stored or no MapView is
     * attached yet.
     */
    private fun mapView(): MapView {
        compose.waitForIdle()
        return scenario!!.findView(MapView::class.java)!!
    }

    /**
     * Set only by start() or by tests that assign startSignedIn's result; tests that keep their
     * scenario in a local `use` block leave it null, so close() skips them.
     */
    private var scenario: androidx.test.core.app.ActivityScenario<com.caldatia.ls_map_android.MainActivity>? = null

    /** The program from its start: MainActivity signed in as inspector (no task invitation), on the map. */
    private fun start() { scenario = startSignedIn(null) }

    /**
     * Runs after every test whether it passed or failed, so the scenario is closed before the next
     * test launches a new one.
     */
    @org.junit.After
    fun close() {
        scenario?.close()
        // the session is process-wide: later tests must not sync as this user
        AuthTokenManager.clearSession()
    }

    /**
     * Under Robolectric's paused looper, posted and delayed main-thread tasks run only when the
     * clock advances. This moves it by ms (1.5 s by default), runs every task due in that span,
     * then waits for Compose to recompose.
     */
    private fun idle(ms: Long = 1500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        compose.waitForIdle()
    }

    @Test
    fun savedCameraIsRestored_andAPanIsSaved() {
        // commit() writes synchronously, so the preferences are on disk before start() launches
        // the activity that reads them.
        app.getSharedPreferences("map_state_prefs", Context.MODE_PRIVATE).edit()
            .putString("last_center_lat", "31.2").putString("last_center_lon", "121.5").putString("last_zoom_level", "13.0").commit()
        start()
        val map = mapView()
        assertEquals(31.2, map.mapCenter.latitude, 1e-3)
        assertEquals(121.5, map.mapCenter.longitude, 1e-3)
        assertEquals(13.0, map.zoomLevelDouble, 1e-6)
        // runOnIdle runs the camera change on the UI thread, the thread that owns the MapView.
        compose.runOnIdle { map.controller.setCenter(org.osmdroid.util.GeoPoint(30.0, 120.0)); map.controller.setZoom(15.0) }
        // Gives the map's change listeners and any delayed save time to run before the preferences
        // are read back.
        idle()
        val prefs = app.getSharedPreferences("map_state_prefs", Context.MODE_PRIVATE)
        assertEquals(30.0, prefs.getString("last_center_lat", null)!!.toDouble(), 1e-3)
        assertEquals(15.0, prefs.getString("last_zoom_level", null)!!.toDouble(), 1e-6)
    }

    /**
     * Four features in one new folder; the one whose extra JSON sets mapVisible to false must
     * never appear, and a line hidden later from the data screen must leave the map.
     */
    @Test
    fun savedFeaturesAreDrawn_untilOneIsHiddenOnTheDataScreen() {
        // The database outlives a single test, so the folder and feature names here are ones that
        // no other test inserts.
        val db = AppDatabase.getDatabase(app)
        val repo = GeoFeatureRepository(db.geoFeatureDao())
        runBlocking {
            // saveGeoData returns the new folder's id, which ties each following feature to that
            // folder through geoDataId.
            val folder = GeoDataRepository(db.geoDataDao()).saveGeoData(com.caldatia.ls_map_android.data.model.GeoData(name = "图层甲", type = GeoDataType.POINT), true)
            repo.insertFeature(GeoFeature(geoDataId = folder, name = "井盖", type = GeoDataType.POINT, geometryJson = """{"type":"Point","coordinates":[121.5,31.2]}"""), false)
            // Same folder and type as the first point; only the extra JSON differs, so it alone
            // decides that this point is left off the map.
            repo.insertFeature(GeoFeature(geoDataId = folder, name = "隐藏点", type = GeoDataType.POINT, geometryJson = """{"type":"Point","coordinates":[121.6,31.3]}""", extraJson = """{"mapVisible":false}"""), false)
            repo.insertFeature(GeoFeature(geoDataId = folder, name = "水渠", type = GeoDataType.LINE, geometryJson = """{"type":"LineString","coordinates":[[121.5,31.2],[121.6,31.25]]}"""), false)
            repo.insertFeature(GeoFeature(geoDataId = folder, name = "地块", type = GeoDataType.POLYGON, geometryJson = """{"type":"Polygon","coordinates":[[[121.5,31.2],[121.5,31.3],[121.6,31.3],[121.5,31.2]]]}"""), false)
        }
        // close enough for the labels not to collide
        scenario = startSignedIn(Triple(31.25, 121.55, 12.0))
        // Lets the launch settle before the overlays are read.
        idle()
        // Marker, Polyline and Polygon all extend OverlayWithIW, so one cast collects the titles
        // of every drawn feature whatever its geometry type.
        fun titles() = mapView().overlays.mapNotNull { (it as? org.osmdroid.views.overlay.OverlayWithIW)?.title }
        // Each poll drains the main looper first, because the features load off the main thread
        // and are handed to the map through posted tasks.
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); titles().containsAll(listOf("井盖", "水渠", "地块")) }
        compose.runOnIdle { assertTrue(titles().toString(), "隐藏点" !in titles()) }
        // the names go through MapLabelLayout into the label overlays
        fun labelNames() = mapView().overlays.filterIsInstance<LabelOverlay>().flatMap { o -> (o.labels as List<*>).map { (it as MapFeature).name } }
        // The same three names must reach the label overlays, and the hidden point must be missing
        // there as well as from the shapes.
        compose.runOnIdle { assertTrue(labelNames().toString(), labelNames().containsAll(listOf("井盖", "水渠", "地块")) && "隐藏点" !in labelNames()) }
        // hiding a feature on the data screen takes it off the map
        compose.onAllNodesWithContentDescription("菜单").onFirst().performClick()
        // Opens the 数据记录 screen, the data screen on which a feature can be hidden.
        compose.onNodeWithText("数据记录").performClick()
        // The 展开 button is matched only inside the row that shows 图层甲, because folders left by
        // other tests have their own 展开 buttons.
        val expand = hasContentDescription("展开") and hasAnyAncestor(hasText("图层甲"))
        // Waits up to 10 s for the folder list to load before clicking.
        compose.waitUntil(10_000) { compose.onAllNodes(expand).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(expand).performClick()
        compose.onNodeWithText("水渠").performClick()
        // 隐藏 is the action that hides the selected line; the test then expects it gone from the
        // map.
        compose.onNodeWithText("隐藏").performClick()
        // Going back builds the map screen again, so the titles are taken from whichever MapView
        // findView returns at each poll.
        compose.onNodeWithContentDescription("返回").performClick()
        // Passes only once the hidden line is gone while the point is still drawn, so an empty map
        // cannot satisfy it.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); scenario!!.findView(MapView::class.java) != null && "水渠" !in titles() && "井盖" in titles() }
        // the new map view gets the labels and the annotation layer again
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); labelNames().containsAll(listOf("井盖", "地块")) }
        // Exactly one TilesOverlay must remain: osmdroid keeps the base tiles out of the overlay
        // list, so this one is the annotation layer, and a second would mean it was added twice.
        compose.runOnIdle { assertEquals(1, mapView().overlays.filterIsInstance<org.osmdroid.views.overlay.TilesOverlay>().size) }
    }

    /** The map draws each feature in the style its form stored: line colour and width, polygon fill, the point's tinted icon. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun featuresAreDrawnInTheirStoredStyle() {
        // GraphicsMode NATIVE, set on this test, makes bitmaps hold real pixels, which the icon
        // check below reads.
        val db = AppDatabase.getDatabase(app)
        val repo = GeoFeatureRepository(db.geoFeatureDao())
        runBlocking {
            // A separate folder from the other test's, so its features and names do not mix with
            // theirs in the shared database.
            val folder = GeoDataRepository(db.geoDataDao()).saveGeoData(com.caldatia.ls_map_android.data.model.GeoData(name = "图层乙", type = GeoDataType.POINT), true)
            repo.insertFeature(GeoFeature(geoDataId = folder, name = "红点", type = GeoDataType.POINT, geometryJson = """{"type":"Point","coordinates":[121.5,31.2]}""", extraJson = """{"iconColorHex":"#FFFF0000"}"""), false)
            repo.insertFeature(GeoFeature(geoDataId = folder, name = "蓝渠", type = GeoDataType.LINE, geometryJson = """{"type":"LineString","coordinates":[[121.5,31.2],[121.6,31.25]]}""", extraJson = """{"iconColorHex":"#FF0000FF","strokeWidthDp":4}"""), false)
            repo.insertFeature(GeoFeature(geoDataId = folder, name = "绿地", type = GeoDataType.POLYGON, geometryJson = """{"type":"Polygon","coordinates":[[[121.5,31.2],[121.5,31.3],[121.6,31.3],[121.5,31.2]]]}""", extraJson = """{"iconColorHex":"#FF000000","fillColorHex":"#FF00FF00","polygonFillTransparency":50}"""), false)
        }
        scenario = startSignedIn(Triple(31.25, 121.55, 12.0))
        // Matches overlays by class and title; the cast to OverlayWithIW holds because every class
        // passed in extends it.
        fun <T> drawn(type: Class<T>, name: String) = mapView().overlays.filterIsInstance(type).firstOrNull { (it as org.osmdroid.views.overlay.OverlayWithIW).title == name }
        // Waits for the marker and the polygon only; the line is read straight after, on the
        // assumption that it has been added by the same load.
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); drawn(Marker::class.java, "红点") != null && drawn(Polygon::class.java, "绿地") != null }
        compose.runOnIdle {
            val line = drawn(Polyline::class.java, "蓝渠")!!
            // 0xFF0000FF is a Long literal; toInt() keeps its low 32 bits, giving opaque blue as
            // the signed Int that Paint.color returns.
            assertEquals(0xFF0000FF.toInt(), line.outlinePaint.color)
            // strokeWidthDp 4 is expected in pixels: 4 times the display density, with a tolerance
            // of 1 px.
            assertEquals(4 * app.resources.displayMetrics.density, line.outlinePaint.strokeWidth, 1f)
            // fillColorHex is opaque green and polygonFillTransparency is 50, so the expected
            // alpha 127 is half of 255 truncated, with the colour channels unchanged.
            assertEquals(android.graphics.Color.argb(127, 0, 255, 0), drawn(Polygon::class.java, "绿地")!!.fillPaint.color)
            // The icon must be a BitmapDrawable for its pixels to be read; the cast fails the test
            // otherwise.
            val icon = (drawn(Marker::class.java, "红点")!!.icon as android.graphics.drawable.BitmapDrawable).bitmap
            // getPixels copies the whole bitmap row by row into the array, using the icon width as
            // the row stride.
            val pixels = IntArray(icon.width * icon.height).also { icon.getPixels(it, 0, icon.width, 0, 0, icon.width, icon.height) }
            // Any single pixel exactly equal to opaque red is enough to show the icon was tinted
            // with iconColorHex.
            assertTrue("the icon takes the point's colour", 0xFFFF0000.toInt() in pixels)
        }
    }

    /** A rotation-vector sensor on the device; the function it returns reports a heading (degrees from north, clockwise). */
    private fun rotationSensor(): (Float) -> Unit {
        // Every test that uses this calls it before start(), so the rotation-vector sensor already
        // exists when the activity starts.
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as android.hardware.SensorManager
        val sensor = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ROTATION_VECTOR)
        shadowOf(sensors).addSensor(sensor)
        return { degrees ->
            // a turn by -degrees about the vertical axis, as a unit quaternion (x, y, z, w)
            val half = Math.toRadians(-degrees / 2.0)
            // Delivers the event to every listener registered on the shadow SensorManager, so
            // whatever the activity registered receives it.
            shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder().setSensor(sensor)
                .setValues(floatArrayOf(0f, 0f, Math.sin(half).toFloat(), Math.cos(half).toFloat())).setTimestamp(1).build())
            // A short idle lets the heading's effect on the map or the marker reach the UI before
            // the caller asserts.
            idle(100)
        }
    }

    /**
     * A Location built from only a provider has zero for time, elapsed time and accuracy, so all
     * three are filled with an accuracy of 5 m and the current wall-clock and elapsed-realtime
     * stamps.
     */
    private fun fix(lat: Double, lon: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lon; accuracy = 5f; time = System.currentTimeMillis(); elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
    }

    @Test
    fun locateMeAsksForThePermission_centresOnTheLastFix_thenFollowsTheLiveFixWithItsHeading() {
        // Gives the LocationManager a last-known GPS fix, which the first 定位 after the permission
        // is granted is expected to centre on.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(29.5, 106.5))
        val heading = rotationSensor()
        start()
        // No permission is granted yet, so this first press is expected to ask for it instead of
        // locating.
        compose.onNodeWithContentDescription("定位").performClick()
        scenario!!.onActivity {
            // lastRequestedPermission records the codes and permissions from the activity's last
            // requestPermissions call.
            val asked = shadowOf(it).lastRequestedPermission
            assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in asked.requestedPermissions)
            // undeclared, a device refuses them without asking
            assertTrue(app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions!!.toList().containsAll(asked.requestedPermissions.toList()))
            // The shadow grant comes first, so later permission checks pass; the callback below
            // then tells the activity what the dialog would have.
            shadowOf(app).grantPermissions(*asked.requestedPermissions)
            // An IntArray of zeros reports every permission as PERMISSION_GRANTED, which is 0.
            it.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        }
        // With the permission now granted, a second press locates and starts following.
        compose.onNodeWithContentDescription("定位").performClick()
        idle(3000)
        val map = mapView()
        // The map is expected on the last-known fix at 29.5, within 0.01 degrees.
        assertEquals(29.5, map.mapCenter.latitude, 1e-2)
        // following is on: the next fix moves the map and the position marker, turned to the heading
        heading(90f)
        // simulateLocation delivers the new fix to the listeners registered on the activity's
        // LocationManager.
        scenario!!.onActivity { shadowOf(it.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix(29.6, 106.6)) }
        idle(3000)
        // The centre follows the live fix to 29.6 without another press, which shows following
        // stayed on.
        assertEquals(29.6, map.mapCenter.latitude, 1e-3)
        // The position marker is found by its id "my_location"; first throws if it is missing.
        val me = map.overlays.first { (it as? Marker)?.id == "my_location" } as Marker
        assertEquals(29.6, me.position.latitude, 1e-6)
        // For a heading of 90 the marker's rotation is expected to be -90, within half a degree.
        assertEquals(-90f, me.rotation, 0.5f)
    }

    /** Refused once, then granted in the system settings: the live fix still follows and 定位 centres on the latest one. */
    @Test
    fun aPermissionGrantedAfterARefusalStartsTheLiveFix() {
        start()
        compose.onNodeWithContentDescription("定位").performClick()
        scenario!!.onActivity { val asked = shadowOf(it).lastRequestedPermission
            // Every grant result is -1, which is PERMISSION_DENIED.
            it.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { -1 }) }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Pressed after the grant, so this press can start location updates that the refused
        // request never started.
        compose.onNodeWithContentDescription("定位").performClick()
        // Each simulated fix is followed by 500 ms of idle, so the listener's posted work runs
        // before the next step.
        fun gps(lat: Double, lon: Double) { scenario!!.onActivity { shadowOf(it.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix(lat, lon)) }; idle(500) }
        gps(29.5, 106.5)
        // The first press after a fix is expected to centre on 29.5; a second fix then arrives and
        // is located again below.
        compose.onNodeWithContentDescription("定位").performClick()
        idle(3000)
        gps(29.6, 106.6)
        compose.onNodeWithContentDescription("定位").performClick()
        idle(3000)
        // The map must sit on the latest fix, 29.6, not the first one.
        assertEquals(29.6, mapView().mapCenter.latitude, 1e-3)
        // The coordinates appear as latitude and longitude with six decimals, separated by a comma
        // and a space.
        compose.onNodeWithText("29.600000, 106.600000", substring = true).assertExists()
    }

    @Test
    fun locateMeWithoutAKnownFix_waitsForOneFreshFix_andCentresOnItAtZoom17() {
        // Granted before launch and with no last-known fix set, so the first press neither asks
        // for the permission nor has a fix to centre on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        start()
        compose.onNodeWithContentDescription("定位").performClick()
        // Gives the press time to register for updates before the fix is sent; a fix sent earlier
        // could reach no listener.
        idle(500)
        scenario!!.onActivity { shadowOf(it.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix(29.7, 106.7)) }
        idle(3000)
        val map = mapView()
        // The single fresh fix becomes the centre, and the zoom is expected to be exactly 17.
        assertEquals(29.7, map.mapCenter.latitude, 1e-3)
        assertEquals(17.0, map.zoomLevelDouble, 1e-3)
    }

    @Test
    fun compassTurnsARotatedMapNorthUp_thenCyclesTheMode() {
        // The sensor must be registered before start(), as rotationSensor requires.
        val heading = rotationSensor()
        start()
        val map = mapView()
        // The map is turned to 45 degrees from the test, away from north-up.
        compose.runOnIdle { map.mapOrientation = 45f }
        // On a rotated map the first 指南针 press is expected to turn the map back to 0 without
        // changing the mode.
        compose.onNodeWithContentDescription("指南针").performClick()
        compose.runOnIdle { assertEquals(0f, map.mapOrientation, 0.01f) }
        // The second press, on a north-up map, changes the mode; the new mode is expected in
        // preferences as CompassMode.TRACK_UP's ordinal.
        compose.onNodeWithContentDescription("指南针").performClick()
        compose.waitForIdle()
        // The -1 default makes the assertion fail when nothing was stored under "compass_mode".
        assertEquals(CompassMode.TRACK_UP.ordinal, app.getSharedPreferences("map_state_prefs", Context.MODE_PRIVATE).getInt("compass_mode", -1))
        // track-up: the map turns against the heading
        heading(90f)
        // A heading of 90 turns the map to -90; adding 360 and taking the remainder maps both -90
        // and 270 to 270 before comparing.
        compose.runOnIdle { assertEquals(270f, (map.mapOrientation + 360f) % 360f, 0.5f) }
    }

    /** From the start: data opened from another app is imported, and the map frames it. */
    @Test
    fun freshlyImportedDataIsFramedOnTheMap() {
        // Two CSV rows whose geometryJson is left empty, so the points are given only by refLon
        // and refLat: (114.0, 30.0) and (114.2, 30.1).
        val file = java.io.File(app.getExternalFilesDir(null), "两点.csv").apply { writeText("type,name,refLon,refLat,geometryJson\nPOINT,A,114.0,30.0,\nPOINT,B,114.2,30.1,\n") }
        // An ACTION_VIEW intent with the file's Uri, aimed at MainActivity; because the intent
        // carries data, startSignedIn does not wait for the map screen.
        scenario = startSignedIn(null, android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.fromFile(file), app, com.caldatia.ls_map_android.MainActivity::class.java))
        // The import asks for a target folder first; the test waits up to 10 s for that dialog.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("选择目标文件夹").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("选择目标文件夹").performClick()
        // Chooses a new folder named after the file, so the import does not depend on folders left
        // by other tests.
        compose.onNodeWithText("新建文件夹（以文件名命名）").performClick()
        compose.onNodeWithText("确定").performClick()
        // Waits until the centre reaches latitude 30.05, the midpoint of 30.0 and 30.1, draining
        // the looper on each poll while the import and the framing run.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); scenario!!.findView(MapView::class.java)?.mapCenter?.let { Math.abs(it.latitude - 30.05) < 1e-3 } == true }
        // osmdroid fits the box with a 96px border (ZoomToBoundsCoroutine): both points shown, not much more
        val box = mapView().boundingBox
        // Both points must be in view, and the longitude span under 0.5 degrees against the
        // points' 0.2, so the map did not simply stay zoomed far out.
        assertTrue(box.toString(), box.contains(30.0, 114.0) && box.contains(30.1, 114.2) && box.longitudeSpan < 0.5)
        // The longitude midpoint of 114.0 and 114.2 is 114.1.
        assertEquals(114.1, mapView().mapCenter.longitude, 1e-3)
    }

    /** A tap on the map at [p] that no feature took, as osmdroid hands it to the map's tap receiver. */
    private fun tapMap(p: GeoPoint) = compose.runOnIdle {
        val events = mapView().overlays.filterIsInstance<MapEventsOverlay>().first()
        (MapEventsOverlay::class.java.getDeclaredField("mReceiver").apply { isAccessible = true }.get(events) as org.osmdroid.events.MapEventsReceiver).singleTapConfirmedHelper(p)
    }

    /** From the start: a sketched line's form shows its length, a sketched polygon's its area. */
    @Test
    fun sketchedShapesShowTheirLengthAndArea() {
        start()
        // 画线 starts a line sketch; each tapMap below adds one vertex.
        compose.onNodeWithContentDescription("画线").performClick()
        // 0.01 degree along the equator is 1113.195 m on the ellipsoid
        tapMap(GeoPoint(0.0, 0.0)); tapMap(GeoPoint(0.0, 0.01))
        // 完成 ends the sketch and opens the feature form, which is expected to show the length.
        compose.onNodeWithContentDescription("完成").performClick()
        // The expected length, 1113.195 m, is shown as km with three decimals: 1.113 km.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("1.113 km").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("长度").assertExists()
        // Back leaves the form; the wait below then holds until the map screen's 画面 button
        // returns.
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("画面").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("画面").performClick()
        // a 0.01 degree square on the equator: about 1.231 km²
        for (p in listOf(GeoPoint(0.0, 0.0), GeoPoint(0.01, 0.0), GeoPoint(0.01, 0.01), GeoPoint(0.0, 0.01))) tapMap(p)
        compose.onNodeWithContentDescription("完成").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("1.231 km²", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // The polygon's form labels its area 面积, and shows the perimeter as a length: 2 ×
        // (1113.195 + 1105.74) ≈ 4437.9 m, shown as 4.438 km.
        compose.onNodeWithText("面积").assertExists()
        // and its perimeter as its length
        compose.onNodeWithText("4.438 km").assertExists()
    }

    @Test
    fun choosingAnotherLayerSwapsTheBaseTiles() {
        start()
        val map = mapView()
        // The default base source is the image source, read from the tile source's name on the
        // MapView's own provider.
        compose.runOnIdle { assertEquals("TianDiTuImage", map.tileProvider.tileSource.name()) }
        compose.onNodeWithContentDescription("图层").performClick()
        // Picking the vector source by its label should change the tile source on the same MapView
        // instance, with no new view.
        compose.onNodeWithText(MapSource.TIANDITU_VECTOR.label).performClick()
        compose.runOnIdle { assertEquals("TianDiTuVector", map.tileProvider.tileSource.name()) }
    }

    @Test
    fun annotationLayerFollowsTheSourceAndItsToggle() {
        start()
        val map = mapView()
        fun annotation() = map.overlays.filterIsInstance<org.osmdroid.views.overlay.TilesOverlay>()
        // osmdroid keeps the base tiles out of the overlay list, so the single TilesOverlay
        // counted here is the annotation layer.
        compose.runOnIdle { assertEquals(1, annotation().size) }
        // another source rebuilds the one annotation overlay instead of stacking a second
        compose.onNodeWithContentDescription("图层").performClick()
        compose.onNodeWithText(MapSource.TIANDITU_VECTOR.label).performClick()
        // After the base source changes, the count must still be one, not two.
        compose.runOnIdle { assertEquals(1, annotation().size) }
        compose.onNodeWithContentDescription("图层").performClick()
        // The 地名道路注记 entry toggles the annotation layer; one press removes it.
        compose.onNodeWithText("地名道路注记").performClick()
        compose.runOnIdle { assertTrue(annotation().isEmpty()) }
        // The default passed to getBoolean is true, so only a stored false passes, proving the
        // switch-off was saved.
        assertEquals(false, app.getSharedPreferences("map_state_prefs", Context.MODE_PRIVATE).getBoolean("map_annotation_layer_enabled", true))
    }

    /** J4: beyond the tile host's deepest zoom the map shows the scaled parent tile; the invalid tile is remembered, not asked for again after a restart. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun tilesBeyondTheHostsZoomShowTheScaledParent_andAreNotAskedForAgain() {
        // A host of its own with tileMaxZoom 15, so a map at zoom 16 asks for tiles that this host
        // cannot serve.
        val host = stubs.server.StubServer.launch(0, stubs.server.Config.defaults().apply { tileMaxZoom = 15 })
        // Replaces the URL set before the test, so the launch below fetches tiles from this host.
        MapServiceSettings.tileBaseUrl = host.baseUrl()
        // The zoom-16 tile holding 121.5, 31.2, computed with the MapView's tile system so it
        // matches the index the map itself uses.
        val tile = org.osmdroid.util.MapTileIndex.getTileIndex(16, MapView.getTileSystem().getTileXFromLongitude(121.5, 16), MapView.getTileSystem().getTileYFromLatitude(31.2, 16))
        // The URL the image source builds for that tile, used to count how often the host was
        // asked for it.
        val url = MapServiceSettings.baseTileSource(MapSource.TIANDITU_IMAGE).getTileURLString(tile)
        // nothing draws the screen under Robolectric: one frame asks for the tiles in view, as the display would
        fun drawnScaled() = mapView().let { map ->
            compose.runOnIdle { map.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(map.width, map.height, android.graphics.Bitmap.Config.ARGB_8888))) }
            compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); map.tileProvider.tileCache.getMapTile(tile) != null }
            org.osmdroid.tileprovider.ExpirableBitmapDrawable.getState(map.tileProvider.tileCache.getMapTile(tile)) == org.osmdroid.tileprovider.ExpirableBitmapDrawable.SCALED
        }
        // Saves a camera at zoom 16, one level past the host's deepest zoom, before launching.
        scenario = startSignedIn(Triple(31.2, 121.5, 16.0))
        assertTrue(drawnScaled())
        // The tile was requested exactly once before the scaled parent stood in for it.
        assertEquals(1, host.tileRequests(url))
        // Closing and relaunching with no new camera leaves the saved zoom-16 view in preferences,
        // so the same tile is in view again.
        scenario!!.close()
        scenario = startSignedIn(null)
        assertTrue(drawnScaled())
        // Still one request after the restart: the tile's failure was remembered instead of being
        // asked for again.
        assertEquals(1, host.tileRequests(url))
    }

    /** J4: a tile the host failed is not asked for again within its backoff window (1.6 s, doubled at each failure): the map gets the scaled parent, and asks again after it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aTileTheHostFailedIsBackedOffToTheScaledParent_andAskedForAgainAfterItsWindow() {
        // x and y are the zoom-16 tile coordinates of 114.3, 30.6; the host is told to fail
        // exactly that tile path.
        val x = MapView.getTileSystem().getTileXFromLongitude(114.3, 16)
        val y = MapView.getTileSystem().getTileYFromLatitude(30.6, 16)
        // failingTileAsks is 3, and the test expects the first three requests to fail and the
        // fourth to succeed.
        val host = stubs.server.StubServer.launch(0, stubs.server.Config.defaults().apply { failingTile = "16/$x/$y"; failingTileAsks = 3 })
        MapServiceSettings.tileBaseUrl = host.baseUrl()
        val tile = org.osmdroid.util.MapTileIndex.getTileIndex(16, x, y)
        val url = MapServiceSettings.baseTileSource(MapSource.TIANDITU_IMAGE).getTileURLString(tile)
        // One zoom level up, each tile coordinate is halved, so x shr 1 and y shr 1 give the
        // zoom-15 parent that the scaled tile is built from.
        val parentUrl = MapServiceSettings.baseTileSource(MapSource.TIANDITU_IMAGE).getTileURLString(org.osmdroid.util.MapTileIndex.getTileIndex(15, x shr 1, y shr 1))
        scenario = startSignedIn(Triple(30.6, 114.3, 16.0))
        val map = mapView()
        // One reusable frame matching the map's size, drawn into on every poll.
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(map.width, map.height, android.graphics.Bitmap.Config.ARGB_8888))
        // Null while the tile has no cache entry; otherwise its state, such as SCALED or
        // UP_TO_DATE.
        fun state() = map.tileProvider.tileCache.getMapTile(tile)?.let { org.osmdroid.tileprovider.ExpirableBitmapDrawable.getState(it) }
        // nothing draws the screen under Robolectric: each frame asks for the tiles in view, as the display would
        fun drawUntil(done: () -> Boolean) = compose.waitUntil(20_000) { map.draw(frame); shadowOf(Looper.getMainLooper()).idle(); done() }
        // osmdroid's MapTileDownloader skips a URL that failed for 5 s by itself (UrlBackoff); a layer swapped away and back asks through a new one
        fun swapLayers() {
            // The swap ends back on the image source, the one url and parentUrl were built from,
            // so the same tile is asked for again.
            compose.onNodeWithContentDescription("图层").performClick()
            compose.onNodeWithText(MapSource.TIANDITU_VECTOR.label).performClick()
            compose.onNodeWithContentDescription("图层").performClick()
            compose.onNodeWithText(MapSource.TIANDITU_IMAGE.label).performClick()
        }
        // The first request, which the host fails.
        drawUntil { host.tileRequests(url) == 1 }
        swapLayers()
        // Thread.sleep lets real time pass for the first 1.6 s window; idle() only advances the
        // main looper's clock.
        Thread.sleep(1_600)
        // after each window the tile is asked for again; it fails again, and the window doubles (3.2 s, then 6.4 s)
        drawUntil { host.tileRequests(url) == 2 }
        swapLayers()
        Thread.sleep(3_200)
        // The third request comes after the doubled 3.2 s window; the host fails it, and the
        // window doubles again to 6.4 s.
        drawUntil { host.tileRequests(url) == 3 }
        swapLayers()
        // Counts the parent requests so far, so the check below sees only the ones that build the
        // scaled tile.
        val parentAsks = host.tileRequests(parentUrl)
        drawUntil { state() == org.osmdroid.tileprovider.ExpirableBitmapDrawable.SCALED }
        // While the 6.4 s window runs, the tile gets the scaled parent and the failing URL is not
        // asked for a fourth time.
        assertEquals(3, host.tileRequests(url))
        // The scaled tile must have caused at least one new request for the parent.
        assertTrue(host.tileRequests(parentUrl) > parentAsks)
        Thread.sleep(6_400)
        // After the last window the tile is asked for again; the host now serves it, and the entry
        // becomes UP_TO_DATE.
        drawUntil { state() == org.osmdroid.tileprovider.ExpirableBitmapDrawable.UP_TO_DATE }
        // The successful ask is the fourth request in all.
        assertEquals(4, host.tileRequests(url))
    }

    @Test
    fun anOfflineTileArchiveIsImportedAndLaidUnderTheMap_andSwitchedOff() {
        // A zip holding one blank 256×256 PNG, stored under a source/zoom/x/y.png entry path.
        val zip = java.io.File(app.cacheDir, "tiles.zip")
        java.util.zip.ZipOutputStream(zip.outputStream()).use { out ->
            out.putNextEntry(java.util.zip.ZipEntry("Mapnik/3/6/3.png"))
            val bmp = android.graphics.Bitmap.createBitmap(256, 256, android.graphics.Bitmap.Config.ARGB_8888)
            // Quality 100 is ignored by PNG, which is lossless.
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out)
            out.closeEntry()
        }
        start()
        // A var, because recreate below builds a new MapView that offline() must read from.
        var map = mapView()
        compose.onNodeWithContentDescription("图层").performClick()
        // 离线瓦片 opens a file picker; the test answers it with the zip.
        compose.onNodeWithText("离线瓦片").performClick()
        scenario!!.onActivity {
            // nextStartedActivityForResult returns the intent the activity started for a result,
            // and receiveResult delivers the picked Uri back to it.
            val picker = shadowOf(it).nextStartedActivityForResult
            assertEquals(android.content.Intent.ACTION_GET_CONTENT, picker.intent.action)
            shadowOf(it).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(Uri.fromFile(zip)))
        }
        // Reads each TilesOverlay's private mTileProvider field by reflection, keeping the
        // overlays whose provider is osmdroid's OfflineTileProvider.
        fun offline() = map.overlays.filterIsInstance<org.osmdroid.views.overlay.TilesOverlay>()
            .filter { org.osmdroid.views.overlay.TilesOverlay::class.java.getDeclaredField("mTileProvider").apply { isAccessible = true }.get(it) is org.osmdroid.tileprovider.modules.OfflineTileProvider }
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); offline().isNotEmpty() }
        // The archive must be at index 0 of the overlay list, below every feature and the
        // annotation layer.
        compose.runOnIdle { assertTrue(map.overlays[0] in offline()) }
        // The success toast begins with "离线瓦片已导入: " followed by text the test does not check.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("离线瓦片已导入: "))
        // the place-name layer switched off and on again goes back above the archive
        repeat(2) {
            compose.onNodeWithContentDescription("图层").performClick()
            compose.onNodeWithText("地名道路注记").performClick()
        }
        compose.runOnIdle {
            // single fails unless exactly one TilesOverlay is not the archive: the annotation
            // layer is present once.
            val annotation = map.overlays.filterIsInstance<org.osmdroid.views.overlay.TilesOverlay>().single { it !in offline() }
            // The re-added annotation layer must sit above the archive, so place names draw over
            // the offline tiles.
            assertTrue(map.overlays.indexOf(annotation) > map.overlays.indexOf(offline().single()))
        }
        // a rotation keeps the archive laid under the new map; the switch then takes it off
        scenario!!.recreate()
        map = mapView()
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); offline().isNotEmpty() }
        compose.onNodeWithContentDescription("图层").performClick()
        // The same 离线瓦片 entry, with an archive present, switches it off.
        compose.onNodeWithText("离线瓦片").performClick()
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); offline().isEmpty() }
    }

    @Test
    fun theStatusBarFollowsTheMapCentre() {
        // Seeds the camera at 31.2, 121.5 before launch, as in the camera test.
        app.getSharedPreferences("map_state_prefs", Context.MODE_PRIVATE).edit()
            .putString("last_center_lat", "31.2").putString("last_center_lon", "121.5").putString("last_zoom_level", "13.0").commit()
        start()
        idle()
        // The status bar shows values with four decimals after an equals sign, so 31.2 reads
        // "=31.2000".
        compose.onNodeWithText("=31.2000", substring = true).assertExists()
        val map = mapView()
        // The centre moves from code; the status bar must follow without any touch.
        compose.runOnIdle { map.controller.setCenter(GeoPoint(30.25, 120.125)) }
        idle()
        // Only prefixes are matched, so 30.2500 and 120.1250 pass however the fourth decimal is
        // rounded.
        compose.onNodeWithText("=30.2", substring = true).assertExists()
        compose.onNodeWithText("=120.1", substring = true).assertExists()
        // each value under its own label: 经度 (longitude) first, then 纬度 (latitude)
        compose.onNodeWithText("经度=120.1", substring = true).assertExists()
        compose.onNodeWithText("纬度=30.2", substring = true).assertExists()
    }

    @Test
    fun navigateHandsTheSelectedPointToTheChosenApp() {
        // Feature id 0 is left for the database to assign; geoDataId 1 attaches the point to the
        // folder with that id.
        val repo = GeoFeatureRepository(AppDatabase.getDatabase(app).geoFeatureDao())
        runBlocking { repo.insertFeature(GeoFeature(geoDataId = 1, name = "泵站", type = GeoDataType.POINT, geometryJson = """{"type":"Point","coordinates":[113.3,23.1]}"""), false) }
        // A resolve entry for one activity of package com.example.nav, labelled 示例导航, which the
        // chooser is expected to list.
        val info = android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply {
                packageName = "com.example.nav"; name = "com.example.nav.Main"
                applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.example.nav" }
            }
            nonLocalizedLabel = "示例导航"
        }
        // Registered for the exact intent navigationIntent builds for this point; latitude comes
        // first there, while the GeoJSON lists longitude first.
        shadowOf(app.packageManager).addResolveInfoForIntent(navigationIntent(23.1, 113.3, "泵站"), info)
        start()
        val map = mapView()
        // Waits until the point's marker is on the map before selecting it.
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); map.overlays.any { (it as? Marker)?.title == "泵站" } }
        compose.runOnIdle {
            // The marker's private click listener is read by reflection and called directly, which
            // selects the point as a tap on it would.
            val marker = map.overlays.first { (it as? Marker)?.title == "泵站" } as Marker
            (Marker::class.java.getDeclaredField("mOnMarkerClickListener").apply { isAccessible = true }.get(marker) as Marker.OnMarkerClickListener).onMarkerClick(marker, map)
        }
        // onFirst because 导航 can label more than one node once the point is selected.
        compose.onAllNodesWithText("导航").onFirst().performClick()
        // Pressing 导航 opens a chooser titled 选择导航应用 instead of starting an app at once.
        compose.onNodeWithText("选择导航应用").assertExists()
        compose.onNodeWithText("示例导航").performClick()
        // nextStartedActivity returns the intent started from the application, taken off the list
        // of started intents.
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.example.nav", started.`package`)
        // The started intent carries a geo: Uri for the point.
        assertEquals("geo", started.data!!.scheme)
        compose.waitForIdle()
        // Starting the chosen app also closes the chooser.
        compose.onNodeWithText("选择导航应用").assertDoesNotExist()
    }

    /** From the program's start: the project chosen in settings brings its base map, drawn on the map and read-only. */
    @Test
    @Config(application = com.caldatia.ls_map_android.App::class, qualifiers = "w411dp-h2400dp")
    fun theProjectBaseMapSyncedFromSettingsIsDrawnOnTheMapReadOnly() {
        // Reads StandInBackend.baseUrl before logging in, as startSignedIn does.
        StandInBackend.baseUrl
        // Logs in as surveyor, not as the inspector account the other tests use; close() clears
        // this session afterwards.
        val auth = AuthRepository(AppDatabase.getDatabase(app).userDao(), com.caldatia.ls_map_android.data.remote.RetrofitClient.apiService, app)
        assertTrue(runBlocking { auth.login("surveyor", "survey123") }.isSuccess)
        // A local scenario, so close() does not see it; the test closes it itself at the end.
        val scenario = androidx.test.core.app.ActivityScenario.launch(com.caldatia.ls_map_android.MainActivity::class.java)
        // Waits for the 菜单 button, opens the drawer, chooses entry and lets Compose settle, so
        // every screen change goes through the drawer.
        fun drawer(entry: String) {
            compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("菜单").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithContentDescription("菜单").onFirst().performClick()
            compose.onNodeWithText(entry).performClick()
            compose.waitForIdle()
        }
        drawer("设置")
        compose.onNodeWithText("选择当前项目").performClick()
        // The project list loads from the backend, so the test waits for the project's name before
        // choosing it.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("示范灌区调查项目").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("示范灌区调查项目").onFirst().performClick()
        val dao = AppDatabase.getDatabase(app).geoFeatureDao()
        // Reads every feature type once through each observing query's first value, keeping only
        // the two features the test looks for.
        fun base() = runBlocking { GeoDataType.entries.flatMap { dao.observeByType(it).first() } }.filter { it.name == "东干渠" || it.name == "1号节制闸" }
        // Choosing the project syncs its base map into the database; both features must arrive
        // within 15 s.
        compose.waitUntil(15_000) { base().size == 2 }
        // Every synced base-map feature must be rejected by isFeatureGeometryEditable, that is,
        // read-only.
        assertTrue(base().none { com.caldatia.ls_map_android.data.model.isFeatureGeometryEditable(it.extraJson) })
        drawer("地图")
        var map: MapView? = null
        // Depth-first search of the view tree, returning the first MapView found, or null.
        fun find(v: View): MapView? = v as? MapView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Only markers and polylines are read, because both features the test checks are points or
        // lines.
        fun titles() = map!!.overlays.mapNotNull { (it as? Marker)?.title ?: (it as? Polyline)?.title }
        // The map is looked up again on each poll, because the map screen is built anew after the
        // drawer returns to it.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); scenario.onActivity { map = find(it.window.decorView) }; map != null && "东干渠" in titles() && "1号节制闸" in titles() }
        // no project chosen any more: its base map leaves the map, the user's own point stays
        val ownFolder = runBlocking { GeoDataRepository(AppDatabase.getDatabase(app).geoDataDao()).saveGeoData(com.caldatia.ls_map_android.data.model.GeoData(name = "水文", type = GeoDataType.POINT), true) }
        runBlocking { GeoFeatureRepository(dao).insertFeature(GeoFeature(geoDataId = ownFolder, name = "水位站", type = GeoDataType.POINT, geometryJson = """{"type":"Point","coordinates":[125.3,43.82]}"""), false) }
        drawer("设置")
        compose.onAllNodesWithText("示范灌区调查项目").onFirst().performClick()
        // 未选择项目 clears the project choice.
        compose.onNodeWithText("未选择项目").performClick()
        // Waits until no folder flagged as a project base layer is visible any more.
        compose.waitUntil(10_000) { runBlocking { AppDatabase.getDatabase(app).geoDataDao().getAllGeoDataList() }.filter { it.projectBaseLayer }.none { it.visible } }
        drawer("地图")
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); scenario.onActivity { map = find(it.window.decorView) }; map != null && "水位站" in titles() }
        // The check runs after the wait has found 水位站, so the project line is checked on a map
        // that has already loaded.
        assertTrue(titles().toString(), "东干渠" !in titles())
        scenario.close()
    }

    /**
     * Opens search, types into the one node that accepts text, and presses the clickable node
     * whose text is 搜索, which is a different node from the toolbar button found by its content
     * description.
     */
    private fun searchFor(text: String) {
        compose.onNodeWithContentDescription("搜索").performClick()
        compose.onNode(androidx.compose.ui.test.hasSetTextAction()).performTextInput(text)
        compose.onNode(androidx.compose.ui.test.hasText("搜索") and androidx.compose.ui.test.hasClickAction()).performClick()
    }

    @Test
    fun placeSearchFallsBackToTheSearchServiceAndCentresOnThePickedPlace() {
        // The place-search URL is the StubServer's tile base with "search" appended, so the same
        // server answers the search.
        MapServiceSettings.placeSearchUrl = MapServiceSettings.tileBaseUrl + "search"
        // this device has no platform geocoder, so the search goes to the place-search service
        org.robolectric.shadows.ShadowGeocoder.setIsPresent(false)
        start()
        // 净月潭 goes through searchFor; the results are expected to include 净月潭国家森林公园.
        searchFor("净月潭")
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText("净月潭国家森林公园", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // The 地名结果 heading shows that the result came from the place search.
        compose.onNodeWithText("地名结果").assertExists()
        compose.onNodeWithText("净月潭国家森林公园", substring = true).performClick()
        idle()
        val map = mapView()
        // The centre is expected at 43.784, the picked place's latitude from the search reply, and
        // the zoom at 16 or deeper.
        assertEquals(43.784, map.mapCenter.latitude, 1e-3)
        assertTrue(map.zoomLevelDouble >= 16.0)
        // the picked place pulses until the next search
        compose.onNodeWithTag("place_highlight").assertExists()
        // Opening search again is expected to remove the place_highlight node.
        compose.onNodeWithContentDescription("搜索").performClick()
        compose.onNodeWithTag("place_highlight").assertDoesNotExist()
    }

    @Test
    fun featureSearchCentresAndSelectsTheMatch_andAnUnknownNameFindsNothing() {
        MapServiceSettings.placeSearchUrl = MapServiceSettings.tileBaseUrl + "search"
        // No platform geocoder here either, so a name that no feature matches goes on to the
        // place-search service.
        org.robolectric.shadows.ShadowGeocoder.setIsPresent(false)
        val repo = GeoFeatureRepository(AppDatabase.getDatabase(app).geoFeatureDao())
        runBlocking { repo.insertFeature(GeoFeature(geoDataId = 1, name = "三号泵站", type = GeoDataType.POINT, geometryJson = """{"type":"Point","coordinates":[120.5,30.5]}"""), false) }
        // Granted before launch, so the simulated fixes below reach the activity's location
        // listeners.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        start()
        fun gps(lat: Double, lon: Double) = scenario!!.onActivity { shadowOf(it.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix(lat, lon)) }
        // A first fix, so the location is known before 定位 is pressed at the end.
        gps(29.6, 106.6)
        // A name that matches no feature and no place.
        searchFor("查无此地")
        // The feature search reports 未找到匹配的要素 first.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText("未找到匹配的要素").fetchSemanticsNodes().isNotEmpty() }
        // the place search ends without a place
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(androidx.compose.ui.test.hasText("搜索") and androidx.compose.ui.test.hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        // Waits for the place search to finish; the 搜索 button's return is taken as that end.
        compose.waitForIdle()
        // With no place found, the 地名结果 heading must not appear.
        compose.onNodeWithText("地名结果").assertDoesNotExist()
        // Clears the field before typing, so the query is only 泵站.
        compose.onNode(androidx.compose.ui.test.hasSetTextAction()).performTextClearance()
        compose.onNode(androidx.compose.ui.test.hasSetTextAction()).performTextInput("泵站")
        // The full name 三号泵站 picks this test's feature among any others whose names contain 泵站.
        compose.onNodeWithText("三号泵站").performClick()
        idle()
        val map = mapView()
        // The map is centred on the matched feature at 30.5.
        assertEquals(30.5, map.mapCenter.latitude, 1e-3)
        // centring on the match ends following: the next fix leaves the map on it
        gps(29.7, 106.7)
        // The later fix, at 29.7, must not move the map, because choosing the match ended
        // following.
        idle(3000)
        // Still at the match's latitude after the fix and the idle.
        assertEquals(30.5, map.mapCenter.latitude, 1e-3)
        // the match is selected: its bar offers to navigate to it
        compose.onAllNodesWithText("导航").onFirst().assertExists()
        // 定位 turns following on again; with a fix known there is no waiting toast
        compose.onNodeWithContentDescription("定位").performClick()
        // A fix is already known, so the waiting toast "正在获取定位……" must not be the latest one.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != "正在获取定位……")
    }

    /** Signed in as inspector (no task invitation), MainActivity from the start, camera saved at [lat]/[lon]. */
    private fun startSignedIn(camera: Triple<Double, Double, Double>?, intent: android.content.Intent = android.content.Intent(app, com.caldatia.ls_map_android.MainActivity::class.java)): androidx.test.core.app.ActivityScenario<com.caldatia.ls_map_android.MainActivity> {
        // The Triple is (latitude, longitude, zoom), written as strings under the same keys the
        // camera test reads; null leaves whatever the preferences already hold.
        if (camera != null) app.getSharedPreferences("map_state_prefs", Context.MODE_PRIVATE).edit().putString("last_center_lat", "${camera.first}")
            .putString("last_center_lon", "${camera.second}").putString("last_zoom_level", "${camera.third}").commit()
        // Read before the login, as the project test also does.
        StandInBackend.baseUrl
        val auth = AuthRepository(AppDatabase.getDatabase(app).userDao(), com.caldatia.ls_map_android.data.remote.RetrofitClient.apiService, app)
        // Fails the test at once if the login does not succeed.
        assertTrue(runBlocking { auth.login("inspector", "inspect123") }.isSuccess)
        // Launches the given intent, which defaults to a plain start of MainActivity.
        val scenario = androidx.test.core.app.ActivityScenario.launch<com.caldatia.ls_map_android.MainActivity>(intent)
        // Only a plain launch waits for the map screen's 画面 button; a launch whose intent carries
        // data shows another screen first, and its caller waits for that.
        if (intent.data == null) compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("画面").fetchSemanticsNodes().isNotEmpty() }
        return scenario
    }

    /**
     * Depth-first pre-order search from the window's decor view on the main thread, through
     * onActivity; it returns the first view of the type, or null when there is none.
     */
    private fun <T : View> androidx.test.core.app.ActivityScenario<*>.findView(type: Class<T>): T? {
        fun find(v: View): T? = if (type.isInstance(v)) type.cast(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var found: T? = null
        onActivity { found = find(it.window.decorView) }
        return found
    }

    /** From the start: a line with its stakes and vertex distances switched on shows them; a selected point shows its photo's marker. */
    @Test
    fun lineStakesAndTheSelectedPointsPhotoMarkerAreDrawn() {
        // Both features use geoDataId 1, so their names have to be unique across tests that share
        // the database.
        val repo = GeoFeatureRepository(AppDatabase.getDatabase(app).geoFeatureDao())
        runBlocking {
            // about 430 m east-west: stakes every 100 m give 0+000 .. 0+400
            repo.insertFeature(GeoFeature(geoDataId = 1, name = "支渠", type = GeoDataType.LINE, geometryJson = """{"type":"LineString","coordinates":[[125.300,43.820],[125.3027,43.820],[125.3054,43.820]]}""",
                extraJson = """{"showLineStake":true,"stakeInterval":100,"showLineVertexDistanceLabel":true}"""), false)
            // The point's photo marker sits at its own coordinates, which differ from the point's,
            // and is expected only while the point is selected.
            repo.insertFeature(GeoFeature(geoDataId = 1, name = "闸站", type = GeoDataType.POINT, geometryJson = """{"type":"Point","coordinates":[125.302,43.821]}""",
                attachmentsJson = """["file:///photos/p1.jpg"]""",
                extraJson = """{"photoMapMarkers":[{"uri":"file:///photos/p1.jpg","bearing":90,"latitude":43.8212,"longitude":125.3021}]}"""), false)
        }
        // use closes the scenario when the block ends, so close() has nothing to close for this
        // test.
        startSignedIn(Triple(43.8205, 125.3027, 16.0)).use { scenario ->
            var map: MapView? = null
            // The stakes are the points of every LabeledPointOverlay, each cast to
            // LineStakeDrawItem.
            fun stakes() = map!!.overlays.filterIsInstance<LabeledPointOverlay>().flatMap { o -> (o.points as List<*>).map { it as LineStakeDrawItem } }
            // Waits for the map and for at least one stake, finding the map again on each poll.
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); map = scenario.findView(MapView::class.java); map != null && stakes().isNotEmpty() }
            compose.runOnIdle {
                // At 43.82° latitude, 0.0054° of longitude is about 601 m × cos 43.82° ≈ 434 m, so
                // stakes every 100 m fall at 0, 100, 200, 300 and 400.
                assertEquals(listOf(0.0, 100.0, 200.0, 300.0, 400.0), stakes().map { it.item.distance }.sorted())
                // The stake at 100 m is labelled in chainage form, 0+100.
                assertTrue(stakes().any { it.label?.text == "0+100" })
                // the vertices are labelled with their distance from the start
                val labels = map!!.overlays.filterIsInstance<LabelOverlay>().flatMap { o -> (o.labels as List<*>).map { (it as MapFeature).name } }
                // The end vertex, about 434 m along, must be labelled by a label that matches
                // 4xx.xxx m.
                assertTrue(labels.toString(), labels.any { it.matches(Regex("4[0-9]{2}\\.[0-9]{3} m")) })
            }
            fun photos() = map!!.overlays.filter { (it as? Marker)?.title == "闸站 照片" }
            // No photo marker is drawn before the point is selected.
            compose.runOnIdle { assertTrue(photos().isEmpty()) }
            compose.runOnIdle {
                // The point's marker listener is called by reflection, as a tap on it would call
                // it.
                val marker = map!!.overlays.first { (it as? Marker)?.title == "闸站" } as Marker
                (Marker::class.java.getDeclaredField("mOnMarkerClickListener").apply { isAccessible = true }.get(marker) as Marker.OnMarkerClickListener).onMarkerClick(marker, map)
            }
            // Selecting the point adds exactly one photo marker, titled with the point's name
            // followed by 照片.
            compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); photos().size == 1 }
            // The photo marker stands at the latitude stored for the photo, 43.8212, not at the
            // point's 43.821.
            assertEquals(43.8212, (photos().single() as Marker).position.latitude, 1e-6)
            // the selected line's vertex distances are never thinned: the one under the line's name shows once the line is selected
            fun labels() = map!!.overlays.filterIsInstance<LabelOverlay>().flatMap { o -> (o.labels as List<*>).map { (it as MapFeature).name } }
            // The middle vertex lies half-way, about 217 m along, so its label matches 2xx.xxx m.
            val middle = Regex("2[0-9]{2}\\.[0-9]{3} m")
            // Before the line is selected, the middle vertex's label is not shown.
            compose.runOnIdle { assertTrue(labels().toString(), labels().none { it.matches(middle) }) }
            compose.runOnIdle {
                // The polyline's private click listener is called by reflection, at the line's
                // second point, the middle vertex.
                val line = map!!.overlays.first { (it as? Polyline)?.title == "支渠" } as Polyline
                (Polyline::class.java.getDeclaredField("mOnClickListener").apply { isAccessible = true }.get(line) as Polyline.OnClickListener).onClick(line, map, line.actualPoints[1])
            }
            // Once the line is selected, the middle vertex's distance label appears.
            compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); labels().any { it.matches(middle) } }
        }
    }

    /** A point moved in the data: its name label moves with it. */
    @Test
    fun aMovedPointsNameLabelFollowsIt() {
        // a name of its own: the database outlives the test
        val repo = GeoFeatureRepository(AppDatabase.getDatabase(app).geoFeatureDao())
        // Kept as a value, so the same feature can be copied with its id and moved below.
        val gate = GeoFeature(geoDataId = 1, name = "三号节制闸", type = GeoDataType.POINT, geometryJson = """{"type":"Point","coordinates":[120.5,30.5]}""")
        // insertFeature returns the new row's id, which identifies the label later.
        val id = runBlocking { repo.insertFeature(gate, false) }
        startSignedIn(Triple(30.5, 120.5, 16.0)).use { scenario ->
            fun map() = scenario.findView(MapView::class.java)
            // The label is matched by feature id rather than by name.
            fun label() = map()?.overlays?.filterIsInstance<LabelOverlay>()?.flatMap { it.labels as List<*> }?.map { it as MapFeature }?.firstOrNull { it.id == id }
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); label() != null }
            // The label starts at the point's latitude, 30.5.
            assertEquals(30.5, label()!!.location.latitude, 1e-6)
            // Moves the point 0.001 degrees in each direction by updating the same row.
            runBlocking { repo.updateFeature(gate.copy(id = id, geometryJson = """{"type":"Point","coordinates":[120.501,30.501]}"""), false) }
            // Waits for the marker itself to reach 30.501 before checking the label, so the label
            // is read only after the map has taken in the update.
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); map()!!.overlays.any { (it as? Marker)?.title == "三号节制闸" && it.position.latitude == 30.501 } }
            // The label must have moved with the marker.
            compose.runOnIdle { assertEquals(30.501, label()!!.location.latitude, 1e-6) }
        }
    }

    /** From the start: a click on a selected point's photo marker opens the photo preview on that photo; closing it leaves the map. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aPhotoMarkerClickOpensThePhotoPreviewOnThatPhoto() {
        // A real 40×30 PNG in the cache directory, so the first photo can be loaded; the second
        // photo's path names no existing file.
        val p1 = java.io.File(app.cacheDir, "p1.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        runBlocking {
            // p1 can be read, p2 is missing
            GeoFeatureRepository(AppDatabase.getDatabase(app).geoFeatureDao()).insertFeature(GeoFeature(geoDataId = 1, name = "闸站", type = GeoDataType.POINT,
                geometryJson = """{"type":"Point","coordinates":[125.302,43.821]}""", attachmentsJson = """["file://${p1.path}","file:///photos/p2.jpg"]""",
                extraJson = """{"photoMapMarkers":[{"uri":"file://${p1.path}","latitude":43.8212,"longitude":125.3021},{"uri":"file:///photos/p2.jpg","latitude":43.8206,"longitude":125.3016}]}"""), false)
        }
        startSignedIn(Triple(43.8205, 125.3027, 16.0)).use { scenario ->
            var map: MapView? = null
            // Selects the marker with the given title by calling its private click listener
            // through reflection.
            fun click(title: String) = compose.runOnIdle {
                val marker = map!!.overlays.first { (it as? Marker)?.title == title } as Marker
                (Marker::class.java.getDeclaredField("mOnMarkerClickListener").apply { isAccessible = true }.get(marker) as Marker.OnMarkerClickListener).onMarkerClick(marker, map)
            }
            // Waits for the point's marker, finding the map again on each poll until it is
            // present.
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); map = scenario.findView(MapView::class.java); map?.overlays?.any { (it as? Marker)?.title == "闸站" } == true }
            click("闸站")
            // With two photos, the markers are titled with a number after 照片, in the order of
            // photoMapMarkers; 2 is the missing file's marker.
            compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); map!!.overlays.any { (it as? Marker)?.title == "闸站 照片 2" } }
            // Selecting the point alone must not open the preview.
            compose.onAllNodesWithTag("photo_preview_pager").assertCountEquals(0)
            // the second photo's page: it cannot be loaded
            click("闸站 照片 2")
            compose.waitForIdle()
            compose.onNodeWithTag("photo_preview_pager").assertExists()
            compose.onNodeWithText("图片加载失败").assertExists()
            // Closing the preview returns to the map with no pager left.
            compose.onNodeWithContentDescription("关闭").performClick()
            compose.waitForIdle()
            compose.onAllNodesWithTag("photo_preview_pager").assertCountEquals(0)
            // the first photo's page shows the photo
            click("闸站 照片 1")
            compose.waitForIdle()
            compose.onNodeWithTag("photo_preview_pager").assertExists()
            compose.onAllNodesWithText("图片加载失败").assertCountEquals(0)
        }
    }

    /** From the start: the map tools page copies a chosen `.map` file and lists it; the map switches to mapsforge, which renders the file's tiles. */
    @Test
    fun aMapsforgeFileChosenInMapToolsIsRenderedOnTheMap() {
        // A generated mapsforge file covering the zoom-12 tile that holds 43.82, 125.31.
        val picked = java.io.File(app.cacheDir, "jingyuetan.map").apply { writeBytes(mapsforgeFile(43.82, 125.31)) }
        // A point far from the vector map's area, used below to check that search moves the vector
        // map too.
        runBlocking { GeoFeatureRepository(AppDatabase.getDatabase(app).geoFeatureDao()).insertFeature(GeoFeature(geoDataId = 1, name = "五号泵站", type = GeoDataType.POINT, geometryJson = """{"type":"Point","coordinates":[120.5,30.5]}"""), false) }
        // The camera starts near the file's tile at zoom 13.
        startSignedIn(Triple(43.80, 125.29, 13.0)).use { scenario ->
            compose.onNodeWithContentDescription("地图工具").performClick()
            // the code's coordinate format is hidden (empty), so the page reads 0/0
            compose.onNodeWithText("中心点 0.000000, 0.000000").assertExists()
            // Opens the offline vector map section, where the picker for the .map file sits.
            compose.onNodeWithText("离线矢量地图").performClick()
            compose.onNodeWithText("选择 .map 文件").performClick()
            scenario.onActivity {
                val picker = shadowOf(it).nextStartedActivityForResult
                assertEquals(android.content.Intent.ACTION_GET_CONTENT, picker.intent.action)
                // Returns the generated file as the picker's result.
                shadowOf(it).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(Uri.fromFile(picked)))
            }
            // The picked file is copied under a name containing "selected_map_", which the list
            // shows.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("selected_map_", substring = true).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("离线地图文件").performClick()
            compose.onNodeWithText("刷新").performClick()
            // After 刷新 the file list reports one file.
            compose.onNodeWithText("1 个文件", substring = true).assertExists()
            compose.onNodeWithContentDescription("返回").performClick()
            var view: org.mapsforge.map.android.view.MapView? = null
            // Leaving the tools page switches the map to mapsforge, so the test waits for a
            // mapsforge MapView.
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); view = scenario.findView(org.mapsforge.map.android.view.MapView::class.java); view != null }
            // the status bar reads the vector map's camera
            compose.waitUntil(5_000) { compose.onAllNodesWithText("纬度=43.8", substring = true).fetchSemanticsNodes().isNotEmpty() }
            val layer = view!!.layerManager.layers.filterIsInstance<org.mapsforge.map.layer.renderer.TileRendererLayer>().single()
            // The header's north bound is the tile's north edge less 10 microdegrees, expected at
            // 43.83 within 0.01.
            assertEquals(43.83, layer.mapDataStore.boundingBox().maxLatitude, 0.01)
            // the render workers read the file and put drawn tiles into the layer's cache
            val memory = layer.tileCache as org.mapsforge.map.layer.cache.InMemoryTileCache
            val tiles = memory.javaClass.getDeclaredField("lruCache").apply { isAccessible = true }.get(memory) as Map<*, *>
            // Tiles appear in the cache only after the render workers have read the file, so the
            // test waits up to 20 s.
            compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); tiles.isNotEmpty() }
            // over the offline vector map the annotation layer can't be switched, and nothing is saved
            compose.onNodeWithContentDescription("图层").performClick()
            compose.onNodeWithText("地名道路注记").performClick()
            // Over the vector map the toggle only shows this toast.
            assertEquals("离线矢量模式暂不支持地名道路标注层", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
            // The annotation-layer key must be absent from preferences, so the press saved
            // nothing.
            assertTrue(!app.getSharedPreferences("map_state_prefs", Context.MODE_PRIVATE).contains("map_annotation_layer_enabled"))
            // a feature picked in the search is centred on the vector map too
            compose.onNodeWithContentDescription("搜索").performClick(); compose.onNode(androidx.compose.ui.test.hasSetTextAction()).performTextInput("五号")
            // The search picks the feature by its name 五号泵站.
            compose.onNodeWithText("五号泵站").performClick(); idle()
            // The mapsforge view's model is centred on the feature's latitude.
            assertEquals(30.5, view!!.model.mapViewPosition.center.latitude, 1e-3)
            // and is saved
            assertEquals(30.5, app.getSharedPreferences("map_state_prefs", Context.MODE_PRIVATE).getString("last_center_lat", null)!!.toDouble(), 1e-3)
        }
    }

    /**
     * A mapsforge binary map (format 5) of the zoom-12 tile holding [lat]/[lon]: one sub-file for
     * zooms 10-16 with one block, holding one closed `natural=water` way just inside the tile.
     */
    private fun mapsforgeFile(lat: Double, lon: Double): ByteArray {
        // The file covers one tile at zoom 12, the base zoom written into the sub-file entry
        // below.
        val z: Byte = 12
        val tx = org.mapsforge.core.util.MercatorProjection.longitudeToTileX(lon, z)
        val ty = org.mapsforge.core.util.MercatorProjection.latitudeToTileY(lat, z)
        // Converts degrees to integer microdegrees, for example 43.82 to 43820000.
        fun micro(d: Double) = (d * 1e6).toInt()
        // tileYToLatitude gives a tile's north edge, so tile ty+1 gives this tile's south edge;
        // the west and east edges come the same way from tx and tx+1.
        val north = micro(org.mapsforge.core.util.MercatorProjection.tileYToLatitude(ty.toLong(), z))
        val south = micro(org.mapsforge.core.util.MercatorProjection.tileYToLatitude(ty + 1L, z))
        val west = micro(org.mapsforge.core.util.MercatorProjection.tileXToLongitude(tx.toLong(), z))
        val east = micro(org.mapsforge.core.util.MercatorProjection.tileXToLongitude(tx + 1L, z))
        // Unsigned variable-byte encoding: seven bits per byte, low bits first, with 0x80 set on
        // every byte except the last.
        fun java.io.ByteArrayOutputStream.vbeU(v: Int) { var x = v; while (x >= 0x80) { write(x and 0x7f or 0x80); x = x ushr 7 }; write(x) }
        // Signed variable-byte encoding of the absolute value: continuation bytes carry seven
        // bits, and the last byte holds six bits with 0x40 set when the value is negative.
        fun java.io.ByteArrayOutputStream.vbeS(v: Int) { var x = Math.abs(v); while (x >= 0x40) { write(x and 0x7f or 0x80); x = x ushr 7 }; write(x or if (v < 0) 0x40 else 0) }
        // A string written as its byte length in unsigned variable-byte form, followed by its
        // bytes.
        fun java.io.ByteArrayOutputStream.str(t: String) { val b = t.toByteArray(); vbeU(b.size); write(b) }
        // way: sub-tile bitmap, layer 0 + one tag (id 0), no optional fields, one block of five nodes
        val way = java.io.ByteArrayOutputStream().apply {
            write(0xff); write(0xff); write(0x50 or 1); vbeU(0); write(0); vbeU(1); vbeU(5)
            // Coordinate deltas start from the tile's north-west corner; each node after the first
            // is stored relative to the node before it.
            var lastLat = north; var lastLon = west
            // Five nodes trace a rectangle 1000 microdegrees inside each tile edge, with the last
            // node repeating the first so the way is closed.
            for ((a, o) in listOf(south + 1000 to west + 1000, north - 1000 to west + 1000, north - 1000 to east - 1000, south + 1000 to east - 1000, south + 1000 to west + 1000)) {
                vbeS(a - lastLat); vbeS(o - lastLon); lastLat = a; lastLon = o
            }
        }
        // block: zoom table (cumulative POIs/ways per zoom 10..16), first way offset, the way
        val block = java.io.ByteArrayOutputStream().apply {
            // One way is entered in the zoom-10 row and none in the deeper rows; no row has any
            // POIs.
            for (zoom in 10..16) { vbeU(0); vbeU(if (zoom == 10) 1 else 0) }
            // The first-way offset is 0, because the block holds no POIs, followed by the way's
            // size and its bytes.
            vbeU(0); vbeU(way.size()); way.writeTo(this)
        }
        val header = java.io.ByteArrayOutputStream()
        // The DataOutputStream writes big-endian values into header, and str writes straight into
        // header between them, so both share one byte order in the file.
        val out = java.io.DataOutputStream(header)
        out.writeInt(5); out.writeLong(0); out.writeLong(1_700_000_000_000L)
        // The file's bounds are the tile's edges pulled 10 microdegrees inward, keeping the way's
        // nodes inside them.
        out.writeInt(south + 10); out.writeInt(west + 10); out.writeInt(north - 10); out.writeInt(east - 10); out.writeShort(256)
        header.str("Mercator"); out.writeByte(0); out.writeShort(0); out.writeShort(1); header.str("natural=water")
        out.writeByte(1); out.writeByte(z.toInt()); out.writeByte(10); out.writeByte(16)
        // The sub-file starts after the 20-byte magic string, the 4-byte header length and the
        // header itself, with 16 added for the two longs still to be written when header.size() is
        // taken.
        val start = 20 + 4 + header.size() + 16L
        // The sub-file's size is the 5-byte index entry plus the block.
        out.writeLong(start); out.writeLong(5L + block.size())
        val head = header.toByteArray()
        // Overwrites the long written right after the version, bytes 4 to 11 of the header, with
        // the total file length: the sub-file's start plus its 5 + block.size() bytes.
        java.nio.ByteBuffer.wrap(head, 4, 8).putLong(start + 5 + block.size())
        return java.io.ByteArrayOutputStream().apply {
            write("mapsforge binary OSM".toByteArray()); java.io.DataOutputStream(this).writeInt(head.size); write(head)
            // The 5-byte index entry comes first in the sub-file, followed by the block.
            write(byteArrayOf(0, 0, 0, 0, 5)); block.writeTo(this)
        }.toByteArray()
    }
}
