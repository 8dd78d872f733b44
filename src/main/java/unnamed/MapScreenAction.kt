/*
 * Packs four unrelated map-screen callbacks into one Function1, chosen by caseIndex, which each
 * constructor fixes at 0 to 3. The fields are typed loosely, and each branch casts them back to
 * what its constructor accepted. Case 0 reacts to a permission result map, case 1 launches
 * LocateTaskPointAction for a query string, and case 2 applies a tapped GeoPoint. Case 3 runs as a
 * disposable-effect body: it draws a location icon, places an initial point, subscribes to
 * location updates and returns an object holding the shared refs. Cases 0 to 2 return Unit.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.widget.Toast
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.caldatia.ls_map_android.ui.map.MapViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

class MapScreenAction : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke. Only the fourth constructor sets 3, and any value other than
     * 0, 1 or 2 takes the last branch.
     */
    val caseIndex: Int
    val context: Any?
    val zoomState: MutableState<Any?>
    val settingsState: State<Any?>
    val mapView: Any?
    val mapViewModel: Any?
    val permissionState: State<Any?>
    val selectedLocation: MutableState<Any?>

    /**
     * Case 0: mapView holds the coroutine scope and permissionState a Boolean state; settingsState
     * must hold MapSettings when invoke runs.
     */
    constructor(
        mapView: CoroutineScope,
        mapViewModel: MapViewModel,
        context: Context,
        settingsState: State<Any?>,
        zoomState: MutableState<Any?>,
        selectedLocation: MutableState<Any?>,
        permissionState: MutableState<Any?>,
    ) {
        this.caseIndex = 0
        this.mapView = mapView
        this.mapViewModel = mapViewModel
        this.context = context
        this.settingsState = settingsState
        this.zoomState = zoomState
        this.selectedLocation = selectedLocation
        this.permissionState = permissionState
    }

    /**
     * Case 1: mapView holds the scope, mapViewModel an OkHttpClient, and settingsState an int
     * state that is passed on to the launched task.
     */
    constructor(
        mapView: CoroutineScope,
        context: Context,
        mapViewModel: OkHttpClient,
        settingsState: MutableIntState,
        zoomState: MutableState<Any?>,
        selectedLocation: MutableState<Any?>,
        permissionState: MutableState<Any?>,
    ) {
        this.caseIndex = 1
        this.mapView = mapView
        this.context = context
        this.mapViewModel = mapViewModel
        this.settingsState = settingsState
        this.zoomState = zoomState
        this.selectedLocation = selectedLocation
        this.permissionState = permissionState
    }

    /**
     * Case 2: mapViewModel holds an int counter that rises on each call, and context holds a
     * Boolean state that is set to false on each call.
     */
    constructor(
        zoomState: MutableState<Any?>,
        selectedLocation: MutableState<Any?>,
        settingsState: State<Any?>,
        permissionState: MutableState<Any?>,
        mapView: MutableState<Any?>,
        mapViewModel: MutableIntState,
        context: MutableState<Any?>,
    ) {
        this.caseIndex = 2
        this.zoomState = zoomState
        this.selectedLocation = selectedLocation
        this.settingsState = settingsState
        this.permissionState = permissionState
        this.mapView = mapView
        this.mapViewModel = mapViewModel
        this.context = context
    }

    /**
     * Case 3: mapViewModel holds a State passed unchanged to the location helpers, and
     * permissionState is forwarded to them without a cast.
     */
    constructor(
        context: Context,
        zoomState: MutableState<Any?>,
        settingsState: State<Any?>,
        selectedLocation: MutableState<Any?>,
        mapView: MapView,
        mapViewModel: State<Any?>,
        permissionState: State<Any?>,
    ) {
        this.caseIndex = 3
        this.context = context
        this.zoomState = zoomState
        this.settingsState = settingsState
        this.selectedLocation = selectedLocation
        this.mapView = mapView
        this.mapViewModel = mapViewModel
        this.permissionState = permissionState
    }

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = mapView as CoroutineScope
                val mapVM = mapViewModel as MapViewModel
                val ctx = context as Context
                val perm = permissionState as MutableState<Boolean>
                val result = p1 as Map<*, *>
                // Any denied entry makes granted false; an empty map counts as granted, because
                // all is true when there are no elements.
                val granted = result.values.all { it as Boolean }
                val mapSettings = settingsState as State<MapSettings>

                // Auto-locate is launched only when every permission was granted and the setting
                // is on.
                if (granted && mapSettings.value.autoLocate) {
                    scope.launch(
                        block = SuspendLambdaTask(ctx, zoomState, selectedLocation, null, 24),
                    )
                }

                perm.value = granted

                // When auto-locate is off, the annotation layer follows the grant result, so a
                // denial passes false.
                if (!mapSettings.value.autoLocate) {
                    mapVM.setAnnotationLayer(granted)
                }

                if (!granted) {
                    Toast.makeText(ctx, "位置权限被拒绝", Toast.LENGTH_SHORT).show()
                }
            }

            1 -> {
                val scope = mapView as CoroutineScope
                val ctx = context as Context
                val httpClient = mapViewModel as OkHttpClient
                val zoomVal = settingsState as MutableIntState
                val perm = permissionState as MutableState<String>

                // p1 must be a String here. The task receives the query, the client and all three
                // states, and invoke returns without waiting for it.
                val query = p1 as String
                scope.launch(
                    block = LocateTaskPointAction(
                        query,
                        ctx,
                        httpClient,
                        zoomVal,
                        zoomState,
                        selectedLocation,
                        perm,
                        null,
                    ),
                )
            }

            2 -> {
                val perm = permissionState as MutableState<Any?>
                val mv = mapView as MutableState<Any?>
                val revision = mapViewModel as MutableIntState
                val shownState = context as MutableState<Boolean>

                val geoPoint = p1 as GeoPoint
                // Zoom never drops below 16: a current zoom of 12 becomes 16.0, while 18 stays
                // 18.0. zoomState must hold a non-null Number for the cast to succeed.
                val zoomValue = maxOf((zoomState.value as Number).toDouble(), 16.0)

                applySelectedLocation(
                    selectedLocation,
                    zoomState,
                    settingsState,
                    perm,
                    mv,
                    geoPoint,
                    zoomValue,
                )

                // The counter rises by one on every call, so even a repeated point produces a new
                // value.
                revision.intValue++
                shownState.value = false
            }

            else -> {
                val ctx = context as Context
                val mView = mapView as MapView
                val boundState = mapViewModel as State<Any?>
                val disposableScope = p1 as DisposableEffectScope
                val settings = settingsState.value as MapSettings
                val alwaysDrawGps = settings.alwaysDrawGps
                val zoom = zoomState
                val perm = selectedLocation

                // Without the setting or the permission, tracking is skipped. The locals zoom and
                // perm are zoomState and selectedLocation; both are cleared, and a fixed result is
                // returned before anything else is created.
                if (!alwaysDrawGps || !hasLocationPermission(ctx)) {
                    perm.value = null
                    zoom.value = null
                    return DisposableEffectResult2(9)
                }

                // The same three holder objects go to the posted runnable, the update callback and
                // the returned object.
                val overlayRef = LocationOverlayRef()
                val markerRef = LocationMarkerRef()
                val updateRef = LocationUpdateRef()

                // 绘制带方向箭头的定位点图标：左侧为圆点，右侧为三角箭头
                val iconWidth = dpToPx(ctx, 22f).coerceAtLeast(8)
                // iconWidth becomes the bitmap height, not its width. The clamps keep at least 8
                // and 6 pixels on very low densities.
                val iconHeight = dpToPx(ctx, 14f).coerceAtLeast(6)
                val leftInset = dpToPx(ctx, 2f)
                val rightInset = dpToPx(ctx, 2f)
                // Suppose dpToPx gives 44, 28, 4 and 4. The bitmap is then 80 by 44, and the dot
                // center sits at (26, 22), leaving room to its right for the arrow.
                val iconSide = leftInset + iconWidth + iconHeight + rightInset

                val centerY = iconWidth / 2f
                val centerX = leftInset + centerY

                // In the same example, baseRadius is 5 and the white circle's radius is 22 − 0.75
                // = 21.25.
                val baseRadius = dpToPx(ctx, 2.5f).toFloat().coerceAtLeast(2f)
                val fanRadius = (centerY - 0.15f * baseRadius).coerceAtLeast(baseRadius)
                // The inner radius is max(21.25 − 4.25, 9.56) = 17; the clamp keeps it at least
                // 45% of the white radius.
                val arrNodeOffset = (fanRadius - 0.85f * baseRadius).coerceAtLeast(0.45f * fanRadius)

                // ARGB_8888 keeps the area outside the drawn shapes transparent.
                val iconBitmap = Bitmap.createBitmap(iconSide, iconWidth, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(iconBitmap)

                // Flag 1 is Paint.ANTI_ALIAS_FLAG, and color -1 is opaque white.
                val fillPaint = Paint(1).apply {
                    style = Paint.Style.FILL
                    color = -1
                }
                val glowPaint = Paint(1).apply {
                    style = Paint.Style.FILL
                    color = Color.rgb(33, 150, 243)
                }
                val borderPaint = Paint(1).apply {
                    style = Paint.Style.FILL
                    color = Color.rgb(129, 199, 255)
                }
                val strokePaint = Paint(1).apply {
                    style = Paint.Style.STROKE
                    color = Color.rgb(200, 210, 218)
                    val strokeW = dpToPx(ctx, 1.35f).toFloat()
                    strokeWidth = if (strokeW < 1f) 1f else strokeW
                    strokeJoin = Paint.Join.ROUND
                }

                // The arrow's base sits 0.92 × the inner radius right of center, 41.64 in the
                // example. That is inside the white circle, whose right edge is at 47.25, so the
                // circles drawn later cover the base.
                val ringRight = 0.92f * arrNodeOffset + centerX
                // The tip stops 1.5 dp short of the right inset, 80 − 4 − 3 = 73 in the example.
                // pathWidth is half the base height, at least 3.5 px.
                val pathTip = (iconSide - rightInset).toFloat() - dpToPx(ctx, 1.5f)
                val pathWidth = dpToPx(ctx, 8.2f).toFloat().coerceAtLeast(3.5f)

                val triPath = Path()
                triPath.moveTo(pathTip, centerY)
                triPath.lineTo(ringRight, centerY - pathWidth)
                triPath.lineTo(ringRight, centerY + pathWidth)
                triPath.close()

                // Order matters: the triangle is filled and outlined first, then the white disc
                // and the blue disc are painted over its base.
                canvas.drawPath(triPath, borderPaint)
                canvas.drawPath(triPath, strokePaint)
                canvas.drawCircle(centerX, centerY, fanRadius, fillPaint)
                canvas.drawCircle(centerX, centerY, arrNodeOffset, glowPaint)

                // The dot center as a share of the bitmap width, 26 / 80 = 0.325 in the example,
                // clamped to 0.05–0.95.
                val anchorFraction = (centerX / iconSide.toFloat()).coerceIn(0.05f, 0.95f)
                val headingDrawable = LiveLocationHeadingIcon(
                    BitmapDrawable(ctx.resources, iconBitmap),
                    anchorFraction,
                )

                // The age argument is 30 × 60 × 1000 = 1,800,000. A null result skips the
                // immediate placement.
                val rawLocation = lastKnownLocation(ctx, 30 * 60 * 1000L)
                val initialGeoPoint = rawLocation?.let { GeoPoint(it.latitude, it.longitude) }
                if (initialGeoPoint != null) {
                    // View.post runs the runnable on the view's UI thread after this effect body
                    // has returned.
                    mView.post(
                        ScopeEffectRunnable(
                            initialGeoPoint,
                            markerRef,
                            boundState,
                            updateRef,
                            overlayRef,
                            disposableScope,
                            zoom,
                            permissionState,
                            perm,
                            headingDrawable,
                            0,
                        ),
                    )
                }

                // The update callback receives the same refs, states and icon as the runnable, so
                // later updates act on the same objects.
                val provider = SurveyTaskContent(
                    markerRef,
                    boundState,
                    updateRef,
                    overlayRef,
                    disposableScope,
                    zoom,
                    permissionState,
                    perm,
                    headingDrawable,
                )

                // The subscription handle is kept only by the returned object.
                val subscription = requestLocationUpdates(
                    ctx,
                    LambdaDispatcher(provider, 10),
                )

                // When tracking starts, this object is the branch's result and carries the
                // subscription together with the shared refs and states.
                return LocationTrackingDisposable(
                    markerRef,
                    subscription,
                    boundState,
                    overlayRef,
                    zoom,
                    disposableScope,
                    perm,
                )
            }
        }
        // Cases 0 to 2 reach this point.
        return Unit
    }
}
