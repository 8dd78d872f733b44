/*
 * Coroutine body that focuses the map on a MapFocusBounds. It sets loading on and hides the
 * overlay. Then it either updates the view model's state and shows a toast, or centers the map,
 * derives a zoom level from the span of the bounds, applies it to the mapsforge or osmdroid view
 * and calls onFinished. Shared state lives in the MutableState holders passed in, which it writes
 * directly. A null focusBounds does nothing.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.caldatia.ls_map_android.data.model.MapFocusBounds;
import com.caldatia.ls_map_android.ui.map.MapViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.mapsforge.core.model.LatLong;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

public final class ZoomToBoundsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapFocusBounds focusBounds;
    public final MapViewModel viewModel;
    public final Context context;
    public final NodeFactory onFinished;
    public final MutableState isLoading;
    public final MutableState showOverlay;
    public final State isOnline;
    public final MutableState osmMapView;
    public final MutableState mapCenter;
    public final MutableState zoomLevel;
    public final MutableState mapsforgeView;

    public ZoomToBoundsCoroutine(MapFocusBounds mapFocusBounds, MapViewModel mapViewModel, Context context, NodeFactory onFinished,
                                 MutableState isLoading, MutableState showOverlay, State state, MutableState osmMapView,
                                 MutableState geoPoint, MutableState zoomLevel, MutableState mapsforgeView, Continuation continuation) {
        super(2, continuation);
        this.focusBounds = mapFocusBounds;
        this.viewModel = mapViewModel;
        this.context = context;
        this.onFinished = onFinished;
        this.isLoading = isLoading;
        this.showOverlay = showOverlay;
        this.isOnline = state;
        this.osmMapView = osmMapView;
        this.mapCenter = geoPoint;
        this.zoomLevel = zoomLevel;
        this.mapsforgeView = mapsforgeView;
    }

    /**
     * Builds a fresh instance over the same captured holders with the new continuation; the scope
     * argument is not stored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ZoomToBoundsCoroutine(
                this.focusBounds, this.viewModel, this.context, this.onFinished,
                this.isLoading, this.showOverlay, this.isOnline, this.osmMapView,
                this.mapCenter, this.zoomLevel, this.mapsforgeView, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Runs the body at once on a new instance and returns Unit whatever invokeSuspend returns.
        // No path in the body suspends.
        ZoomToBoundsCoroutine coroutine = (ZoomToBoundsCoroutine)create((CoroutineScope)coroutineScope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        MapFocusBounds mapFocusBounds = this.focusBounds;
        if (mapFocusBounds != null) {
            this.isLoading.setValue(Boolean.TRUE);
            OsmMapViewKt.setBooleanValue(this.showOverlay, false);
            State uiState = this.isOnline;
            // isOnline holds a MapUiState whose useMapsforge flag picks the branch; when the flag
            // is false, locating is turned off first.
            boolean offline = ((MapUiState)uiState.getValue()).useMapsforge;
            MapViewModel viewModel = this.viewModel;
            if (!offline) {
                viewModel.setLocating(false);
            }
            if (((MapUiState)uiState.getValue()).useMapsforge) {
                MutableStateFlow stateFlow = viewModel.getUiState();
                // copy$default with mask 126 keeps every property except the first, which becomes
                // false. The toast uses duration 0, Toast.LENGTH_SHORT. The method then returns
                // without zooming or calling onFinished.
                stateFlow.setValue(MapUiState.copy$default((MapUiState)stateFlow.getValue(), false, null, false, false, false, null, null, 126));
                Toast.makeText(this.context, "已切换到在线地图以显示导入要素", 0).show();
                return unit;
            }
            boolean offline2 = ((MapUiState)uiState.getValue()).useMapsforge;
            MutableState osmMapView = this.osmMapView;
            // Zooming goes ahead only when useMapsforge is set or an osmdroid MapView exists;
            // otherwise onFinished is not called.
            if (offline2 || (MapView)osmMapView.getValue() != null) {
                GeoPoint geoPoint = new GeoPoint(mapFocusBounds.getCenterLat(), mapFocusBounds.getCenterLon());
                this.mapCenter.setValue(geoPoint);
                // Each span is raised to at least 0.0005 degrees, so bounds around a single point
                // cannot put zero in the divisor below.
                double latRange = mapFocusBounds.getMaxLat() - mapFocusBounds.getMinLat();
                if (latRange < 0.0005) latRange = 0.0005;
                double lonRange = mapFocusBounds.getMaxLon() - mapFocusBounds.getMinLon();
                if (lonRange < 0.0005) lonRange = 0.0005;
                double fullCircleDegrees = 360.0;
                double maxRange = Math.max(latRange, lonRange);
                // Zoom is log2(360 / larger span) + 0.6, clamped to 3..20. A 1 degree span gives
                // about 8.49 + 0.6 = 9.09. A 90 degree span gives 2.6, which becomes 3. The 0.0005
                // minimum gives about 20.06, which becomes 20.
                double logComponent = Math.log(fullCircleDegrees / maxRange) / Math.log(2.0);
                double suggested = logComponent + 0.6;
                double safeZoom = RangesKt.coerceIn(suggested, 3.0, 20.0);
                Double zoomDouble = safeZoom;
                this.zoomLevel.setValue(zoomDouble);
                if (((MapUiState)uiState.getValue()).useMapsforge) {
                    org.mapsforge.map.android.view.MapView mapsforgeMapView = (org.mapsforge.map.android.view.MapView)this.mapsforgeView.getValue();
                    if (mapsforgeMapView != null) {
                        mapsforgeMapView.setCenter(new LatLong(geoPoint.getLatitude(), geoPoint.getLongitude()));
                        // mapsforge takes a byte zoom, so the value is rounded and clamped to
                        // 0..22 first; 9.09 becomes 9.
                        mapsforgeMapView.setZoomLevel((byte)RangesKt.coerceIn(MathKt.roundToInt(safeZoom), 0, 22));
                    }
                } else {
                    MapView mapView = (MapView)osmMapView.getValue();
                    if (mapView != null) {
                        // osmdroid's BoundingBox takes north, east, south, west, and the box is
                        // animated into view with a 96 pixel border.
                        mapView.zoomToBoundingBox(new BoundingBox(mapFocusBounds.getMaxLat(), mapFocusBounds.getMaxLon(), mapFocusBounds.getMinLat(), mapFocusBounds.getMinLon()), true, 96);
                    }
                }
                this.onFinished.invoke();
                return unit;
            }
        }
        return unit;
    }
}
