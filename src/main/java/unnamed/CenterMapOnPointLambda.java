/*
 * Runs, as a coroutine body, a one-time centering of the map on a given point. invoke builds a
 * fresh copy through create and runs invokeSuspend at once, and that body never suspends. It
 * checks that a view exists for the active engine, which the useMapsforge flag in locationState
 * picks (mapsforge or osmdroid). It then updates the shared Compose flags, centers with a zoom of
 * at least 16 and calls onCentered. With no point, or no view for the active engine, it does
 * nothing.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.caldatia.ls_map_android.ui.map.MapViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import org.mapsforge.map.android.view.MapView;
import org.osmdroid.util.GeoPoint;

public final class CenterMapOnPointLambda extends SuspendLambda implements ComposableFunction2 {

    public final GeoPoint point;
    public final MapViewModel viewModel;
    public final NodeFactory onCentered;
    public final State locationState;
    public final MutableState mapViewState;
    public final MutableState osmMapState;
    public final MutableState centerFlagState;
    public final MutableState loadingFlag;
    public final MutableState zoomState;
    public final MutableState flagState;

    public CenterMapOnPointLambda(GeoPoint geoPoint, MapViewModel mapViewModel, NodeFactory nodeFactory, State state, MutableState mutableState, MutableState mutableState2,
                                  MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, Continuation continuation) {
        super(2, continuation);
        this.point = geoPoint;
        this.viewModel = mapViewModel;
        this.onCentered = nodeFactory;
        this.locationState = state;
        this.mapViewState = mutableState;
        this.osmMapState = mutableState2;
        this.flagState = mutableState3;
        this.loadingFlag = mutableState4;
        this.zoomState = mutableState5;
        this.centerFlagState = mutableState6;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every captured field into the new instance, so each run reads the same states and
        // only the continuation differs.
        return new CenterMapOnPointLambda(this.point, this.viewModel, this.onCentered, this.locationState, this.mapViewState, this.osmMapState,
                this.flagState, this.loadingFlag, this.zoomState, this.centerFlagState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CenterMapOnPointLambda listener = (CenterMapOnPointLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        listener.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        GeoPoint geoPoint = this.point;
        if (geoPoint != null) {
            State state = this.locationState;
            // The mapsforge view must be non-null when useMapsforge is set, and the osmdroid view
            // must be non-null when it is not. The view of the engine not in use may be null.
            if ((!((MapUiState) state.getValue()).useMapsforge || ((MapView) this.mapViewState.getValue()) != null) && (((MapUiState) this.locationState.getValue()).useMapsforge || ((org.osmdroid.views.MapView) this.osmMapState.getValue()) != null)) {
                this.flagState.setValue(Boolean.TRUE);
                OsmMapViewKt.setBooleanValue(this.loadingFlag, false);
                // Following the location is switched off only on the osmdroid path.
                if (!((MapUiState) state.getValue()).useMapsforge) {
                    this.viewModel.setLocating(false);
                }
                // The zoom passed is the larger of 16 and the value read from zoomState, so a zoom
                // of 12 becomes 16 while 18 stays 18.
                OsmMapViewKt.centerOnPoint(this.centerFlagState, this.zoomState, this.locationState, this.mapViewState, this.osmMapState, geoPoint, new Double(Math.max(16.0, OsmMapViewKt.readDouble3(this.zoomState))));
                // onCentered runs only after centering and only on this path, never when the point
                // or the view is missing.
                this.onCentered.invoke();
                return unit;
            }
            return unit;
        }
        return unit;
    }
}
