/*
 * Coroutine body that refreshes the map's line overlays after stakes settle. It holds the map
 * view, the zoom and bounds states, and the stake maps, sets and snapshot collections that
 * MapContent.refreshLineOverlays receives. create copies all of them into a fresh instance for
 * each run, and invoke runs that instance at once. The refresh happens only when zoom is nonzero,
 * no settlement is active, and the stored bounds clip to a non-null box for the view.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;

public final class StakesSettledEffect extends SuspendLambda implements Function2 {
    /**
     * Its active field gates the refresh, because nothing is redrawn while active is non-null. The
     * object itself is also passed on to refreshLineOverlays.
     */
    public final MapContentRefreshLineOverlaysArg $settlement;
    public final MapView $mapView;
    /**
     * A zoom value of 0 skips the refresh entirely.
     */
    public final MutableIntState $mapZoom;
    public final MutableState $mapBounds;
    public final Map $stakesById;
    public final Set $stakesChanged;
    public final SnapshotStateMap $stakeStates;
    public final MutableState $visibleStakeId;
    public final Set $visibleStakeIds;
    public final Map $stakesLabelVisible;
    public final MapRouteState $stakeSourceState;
    public final SnapshotStateMap $stakeRouteStates;
    public final Set $stakesLastUsedAt;
    public final SnapshotStateList $visibleStakeList;
    public final SnapshotStateList $stakeSettlementSeq;
    public final MutableState $stakeSettlementPending;

    public StakesSettledEffect(MapContentRefreshLineOverlaysArg mapContentRefreshLineOverlaysArg, MapView mapView, MutableIntState mutableIntState, MutableState mutableState, Map map, Set set, SnapshotStateMap snapshotStateMap, MutableState mutableState2, Set set2, Map map2, MapRouteState mapRouteState, SnapshotStateMap snapshotStateMap2, Set set3, SnapshotStateList snapshotStateList, SnapshotStateList snapshotStateList2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.$settlement = mapContentRefreshLineOverlaysArg;
        this.$mapView = mapView;
        this.$mapZoom = mutableIntState;
        this.$mapBounds = mutableState;
        this.$stakesById = map;
        this.$stakesChanged = set;
        this.$stakeStates = snapshotStateMap;
        this.$visibleStakeId = mutableState2;
        this.$visibleStakeIds = set2;
        this.$stakesLabelVisible = map2;
        this.$stakeSourceState = mapRouteState;
        this.$stakeRouteStates = snapshotStateMap2;
        this.$stakesLastUsedAt = set3;
        this.$visibleStakeList = snapshotStateList;
        this.$stakeSettlementSeq = snapshotStateList2;
        this.$stakeSettlementPending = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create builds a fresh copy bound to the given continuation. That copy, not this object,
        // runs the body, so each launch has its own instance.
        StakesSettledEffect effect = (StakesSettledEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body returns Unit on every path and does not suspend, so its result is dropped and
        // Unit is returned directly.
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        MapRouteState mapRouteState = this.$stakeSourceState;
        SnapshotStateMap snapshotStateMap = this.$stakeRouteStates;
        Set set = this.$stakesLastUsedAt;
        SnapshotStateList snapshotStateList = this.$visibleStakeList;
        SnapshotStateList snapshotStateList2 = this.$stakeSettlementSeq;
        MutableState mutableState = this.$stakeSettlementPending;
        return new StakesSettledEffect(this.$settlement, this.$mapView, this.$mapZoom, this.$mapBounds, this.$stakesById, this.$stakesChanged, this.$stakeStates, this.$visibleStakeId, this.$visibleStakeIds, this.$stakesLabelVisible, mapRouteState, snapshotStateMap, set, snapshotStateList, snapshotStateList2, mutableState, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure, before any map state is read.
        ResultKt.throwOnFailure(obj);
        // Both conditions must hold. A zero zoom or an active settlement returns Unit without
        // touching any overlay.
        if (this.$mapZoom.getIntValue() != 0 && this.$settlement.active == null) {
            // clipBounds combines the stored bounding box with the map view. A null result skips
            // the refresh.
            BoundingBox boundingBoxClipBounds = OverlayMounter.clipBounds((BoundingBox) this.$mapBounds.getValue(), this.$mapView);
            if (boundingBoxClipBounds != null) {
                // The box from clipBounds is passed along with the fixed tag "stakes-settled" and
                // constant trailing arguments. Their order must match the refreshLineOverlays
                // parameter list.
                MapContent.refreshLineOverlays(this.$mapView, this.$stakesById, this.$stakesChanged, this.$stakeStates, this.$visibleStakeId, this.$visibleStakeIds, this.$stakesLabelVisible, this.$stakeSourceState, this.$stakeRouteStates, this.$stakesLastUsedAt, this.$visibleStakeList, this.$stakeSettlementSeq, this.$settlement, this.$stakeSettlementPending, boundingBoxClipBounds, null, 0, "stakes-settled", false, 360448);
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
