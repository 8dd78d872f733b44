/*
 * Rotates the shared point list about a centre, using an angle typed as text, when a rotation has
 * been requested, then refreshes the map from the rotated points. On every call it clears the
 * applying flag, and it rotates only when the rotateRequested state is true, clearing that flag
 * first. The centre comes from the selected points or from all points. Each point is turned in a
 * locally flattened frame and the list is refilled in place. Then rebuildOverlays,
 * refreshPointViews and syncPoints run in that order, each given the updated list. The
 * useSelection flag is cleared on both branches.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.caldatia.ls_map_android.ui.map.SurveyViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import org.osmdroid.util.GeoPoint;

public final class RotatePointsAction implements Function0<Object> {
    /**
     * Holds the angle in degrees as text; it is parsed again on every call.
     */
    public final MutableState $angleInput;
    public final MutableState $applying$delegate;
    /**
     * The list that gets rotated and refilled in place; it is also handed to all three refresh
     * calls.
     */
    public final SnapshotStateList $points;
    public final MutableState $rotateRequested$delegate;
    public final MutableState $useSelection$delegate;
    public final MutableState                  $selectedIndices$delegate;
    public final CoroutineScope              $scope;
    public final MutableState       $mapController$delegate;
    public final MutableState    $pointCount$delegate;
    public final MutableState  $mapDirty$delegate;
    public final List               $overlays;
    public final Context                      $context;
    public final List                 $markers;
    public final Set                 $selectedSet;
    public final SnapshotStateList       $history;
    public final MutableState    $centerState$delegate;
    public final MutableState           $zoomState$delegate;
    public final MutableState  $mapState$delegate;
    public final MutableState            $dragState$delegate;
    public final MutableState           $tapState$delegate;
    public final State             $lastPoint$delegate;
    public final State             $firstPoint$delegate;
    public final MutableState  $pending$delegate;
    public final MutableState    $undoStack$delegate;
    public final MutableState    $redoStack$delegate;
    public final MutableState  $snapshot$delegate;
    public final MutableState        $errorState$delegate;
    public final MutableState        $loadingState$delegate;
    public final MutableState            $progressState$delegate;
    public final MutableState        $hintState$delegate;
    public final MutableState        $toastState$delegate;
    public final MutableState    $selectionMode$delegate;
    public final MutableState          $editMode$delegate;
    public final SurveyViewModel            $viewModel;
    public final State          $rotationState$delegate;

    /**
     * Only stores the captured values; the parameter order differs from the field order, with
     * points first.
     */
    public RotatePointsAction(SnapshotStateList points,
                       MutableState angleInput, MutableState applying, MutableState rotateRequested,
                       MutableState useSelection, MutableState selectedIndices, CoroutineScope scope,
                       MutableState mapController, MutableState pointCount, MutableState mapDirty, List overlays,
                       Context context, List markers, Set selectedSet, SnapshotStateList history, MutableState centerState, MutableState zoomState, MutableState mapState, MutableState dragState, MutableState tapState, State lastPoint, State firstPoint, MutableState pending, MutableState undoStack, MutableState redoStack, MutableState snapshot, MutableState errorState, MutableState loadingState, MutableState progressState, MutableState hintState, MutableState toastState, MutableState selectionMode, MutableState editMode, SurveyViewModel viewModel, State rotationState) {
        this.$points = points;
        this.$angleInput = angleInput;
        this.$applying$delegate = applying;
        this.$rotateRequested$delegate = rotateRequested;
        this.$useSelection$delegate = useSelection;
        this.$selectedIndices$delegate = selectedIndices;
        this.$scope = scope;
        this.$mapController$delegate = mapController;
        this.$pointCount$delegate = pointCount;
        this.$mapDirty$delegate = mapDirty;
        this.$overlays = overlays;
        this.$context = context;
        this.$markers = markers;
        this.$selectedSet = selectedSet;
        this.$history = history;
        this.$centerState$delegate = centerState;
        this.$zoomState$delegate = zoomState;
        this.$mapState$delegate = mapState;
        this.$dragState$delegate = dragState;
        this.$tapState$delegate = tapState;
        this.$lastPoint$delegate = lastPoint;
        this.$firstPoint$delegate = firstPoint;
        this.$pending$delegate = pending;
        this.$undoStack$delegate = undoStack;
        this.$redoStack$delegate = redoStack;
        this.$snapshot$delegate = snapshot;
        this.$errorState$delegate = errorState;
        this.$loadingState$delegate = loadingState;
        this.$progressState$delegate = progressState;
        this.$hintState$delegate = hintState;
        this.$toastState$delegate = toastState;
        this.$selectionMode$delegate = selectionMode;
        this.$editMode$delegate = editMode;
        this.$viewModel = viewModel;
        this.$rotationState$delegate = rotationState;
    }

    @Override
    public final Object invoke() {
        GeoPoint center;
        double angleRad;
        double cosA;
        double sinA;
        ArrayList points;
        {
            // pf3.h0 yields a Double or null, and null is treated as 0 degrees. Unparseable text
            // therefore still runs the full refresh, with every point turned by zero.
            Double angleDeg = pf3.h0((String) $angleInput.getValue());
            double angleDegVal = angleDeg != null ? angleDeg.doubleValue() : 0.0;


            // Cleared before the request check, so applying is false after every call whether or
            // not a rotation runs.
            $applying$delegate.setValue(false);

            if ((Boolean) $rotateRequested$delegate.getValue()) {
                // Cleared before any work so one request produces exactly one rotation.
                $rotateRequested$delegate.setValue(false);
                // With an active selection the rotation centre is taken from the selected points only
                if (((Boolean) $useSelection$delegate.getValue()) && !((Collection<?>)($selectedIndices$delegate.getValue())).isEmpty()) {
                    // The state is cast to Set here and each element to Number, so it must hold a
                    // Set of numeric indices.
                    Iterator<?> indexIterator = ((Set<?>) $selectedIndices$delegate.getValue()).iterator();
                    ArrayList selectedPoints = new ArrayList();
                    while (indexIterator.hasNext()) {
                        int idx = ((Number) indexIterator.next()).intValue();
                        // Indices for which f50.N0 returns null add nothing. If no index yields a
                        // point, the centre falls back to all points.
                        GeoPoint selectedPoint = (GeoPoint) f50.N0(idx, $points);
                        if (selectedPoint != null) selectedPoints.add(selectedPoint);
                    }
                    if (!selectedPoints.isEmpty()) {
                        center = MapTileUtils.centerOf(selectedPoints);
                    } else {
                        center = MapTileUtils.centerOf($points);
                    }
                } else {
                    center = MapTileUtils.centerOf($points);
                }

                // The loop reads this copy, not $points, so the clear and refill below cannot
                // disturb the iteration.
                List<GeoPoint> pointsList = $points.toList();
                angleRad = Math.toRadians(angleDegVal);
                cosA     = Math.cos(angleRad);
                sinA     = Math.sin(angleRad);
                // A degree of longitude spans cos(latitude) of a degree of latitude, so longitude
                // differences are scaled before the turn and unscaled after it.
                double lonScale = Math.cos(Math.toRadians(center.getLatitude()));

                points = new ArrayList();
                for (GeoPoint p : pointsList) {
                    double dx = (p.getLongitude() - center.getLongitude()) * lonScale;
                    double dy = p.getLatitude() - center.getLatitude();
                    // Standard 2D rotation with x east and y north, so positive angles turn
                    // counter-clockwise. At 90 degrees (cos 0, sin 1), a point with dx 1 and dy 0
                    // moves to rotX 0 and rotY 1, that is, from east of the centre to north of it.
                    double rotX = dx * cosA - dy * sinA;
                    double rotY = dy * cosA + dx * sinA;
                    // Dividing by lonScale undoes the scaling so the result is back in degrees of
                    // longitude; latitude was never scaled.
                    double newLon = center.getLongitude() + rotX / lonScale;
                    double newLat = center.getLatitude() + rotY;
                    // One output point per input point in the same order, so list indices, and
                    // with them the selected indices, still refer to the same points.
                    points.add((Object) new GeoPoint(newLat, newLon));
                }

                // Cleared and refilled rather than replaced, so every holder of this
                // SnapshotStateList sees the rotated points.
                $points.clear();
                $points.addAll(points);

                // The three refresh calls come after the refill because each is passed $points and
                // must see the rotated values.
                OsmMapViewKt.rebuildOverlays($scope, $mapController$delegate, $pointCount$delegate, $mapDirty$delegate, $overlays, $context, $markers, $selectedSet, $points, $history, $selectedIndices$delegate, $centerState$delegate, $zoomState$delegate, $mapState$delegate, $dragState$delegate, $tapState$delegate, $lastPoint$delegate, $firstPoint$delegate, $pending$delegate, $undoStack$delegate, $redoStack$delegate, $snapshot$delegate, $errorState$delegate, $loadingState$delegate, $progressState$delegate, $hintState$delegate, $toastState$delegate, $selectionMode$delegate, $editMode$delegate, $viewModel, $rotationState$delegate);
                OsmMapViewKt.refreshPointViews($context, $mapController$delegate, $mapState$delegate, $dragState$delegate, $tapState$delegate, $pending$delegate, $undoStack$delegate, $selectedIndices$delegate, $redoStack$delegate, $snapshot$delegate, $errorState$delegate, $loadingState$delegate, $progressState$delegate, $hintState$delegate, $toastState$delegate, $selectionMode$delegate, $editMode$delegate, $lastPoint$delegate, $firstPoint$delegate, $points, $history, $viewModel, $scope);
                OsmMapViewKt.syncPoints($points, $scope, $context, $mapState$delegate, $rotationState$delegate, $lastPoint$delegate, $firstPoint$delegate, $viewModel);
                // Cleared after a rotation so a selection-based centre applies to this request
                // only.
                $useSelection$delegate.setValue(false);
            } else {
                // Cleared even when no rotation was requested, so each call ends with useSelection
                // false.
                $useSelection$delegate.setValue(false);
            }
        }
        return Unit.INSTANCE;
    }
}
