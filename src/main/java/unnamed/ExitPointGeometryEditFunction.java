/*
 * Acts as a zero-argument callback bound to a function reference. It captures fifteen MutableState
 * holders and two SnapshotStateList instances. On invoke, it passes all seventeen to
 * MapContent.resetSelectionStates in a fixed positional order and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ExitPointGeometryEditFunction extends AdaptedFunctionReference2 implements ActionHandler {
    public final MutableState exitPointState;
    public final MutableState geometryState;
    public final MutableState vertexState;
    public final MutableState dragState;
    public final MutableState snapState;
    public final MutableState undoState;
    public final MutableState redoState;
    public final MutableState activeState;
    public final MutableState contextState;
    public final SnapshotStateList historyList;
    public final SnapshotStateList pointsList;
    public final MutableState flagState;
    public final MutableState modeState;
    public final MutableState tempState;
    public final MutableState anchorState;
    public final MutableState previewState;
    public final MutableState overlayState;

    /**
     * Stores the arguments in order: nine MutableState, then two SnapshotStateList, then six more
     * MutableState.
     */
    public ExitPointGeometryEditFunction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, SnapshotStateList snapshotStateList, SnapshotStateList snapshotStateList2, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12, MutableState mutableState13, MutableState mutableState14, MutableState mutableState15) {
        // Passes arity 0, the owner class ContinuationHelper, the name and a JVM descriptor whose
        // parameter list has the same nine-two-six shape as this constructor.
        super(0, ContinuationHelper.class, "exitPointGeometryEdit", "OsmMapView$exitPointGeometryEdit(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/snapshots/SnapshotStateList;Landroidx/compose/runtime/snapshots/SnapshotStateList;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.exitPointState = mutableState;
        this.geometryState = mutableState2;
        this.vertexState = mutableState3;
        this.dragState = mutableState4;
        this.snapState = mutableState5;
        this.undoState = mutableState6;
        this.redoState = mutableState7;
        this.activeState = mutableState8;
        this.contextState = mutableState9;
        this.historyList = snapshotStateList;
        this.pointsList = snapshotStateList2;
        this.flagState = mutableState10;
        this.modeState = mutableState11;
        this.tempState = mutableState12;
        this.anchorState = mutableState13;
        this.previewState = mutableState14;
        this.overlayState = mutableState15;
    }

    @Override
    public final Object invoke() {
        // Arguments are positional and most share the MutableState type. Swapping two fields would
        // still compile but would send states to the wrong parameters. The captured references
        // themselves are passed, so writes made inside resetSelectionStates land in the same state
        // objects.
        MapContent.resetSelectionStates(this.exitPointState, this.geometryState, this.vertexState, this.dragState, this.snapState, this.undoState, this.redoState, this.activeState, this.contextState, this.historyList, this.pointsList, this.flagState, this.modeState, this.tempState, this.anchorState, this.previewState, this.overlayState);
        return Unit.INSTANCE;
    }
}
