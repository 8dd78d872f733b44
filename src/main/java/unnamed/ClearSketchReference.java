/*
 * Wraps a call to OsmMapViewKt.clearSketchOverlays as a zero-argument ActionHandler. The
 * constructor captures two snapshot lists and eight mutable states, and each invoke passes those
 * same ten objects to clearSketchOverlays and returns Unit.INSTANCE. The fields hold references to
 * the caller's objects rather than copies, so whatever clearSketchOverlays changes lands in states
 * the caller still observes. The name and JVM descriptor handed to the superclass describe a
 * clearSketch function of two SnapshotStateList and eight MutableState parameters with a void
 * return, marked by the trailing V.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;

public final class ClearSketchReference extends AdaptedFunctionReference2 implements ActionHandler {
    public final MutableState canRedo;
    public final MutableState canUndo;
    public final MutableState drawMode;
    public final MutableState isDirty;
    public final MutableState markers;
    public final MutableState mode;
    public final MutableState overlays;
    public final MutableState selectedIds;
    public final SnapshotStateList sketchLines;
    public final SnapshotStateList sketchPoints;
    public final int kind;

    /**
     * Parameters map to fields by position: the two lists become sketchPoints and sketchLines, the
     * eight states become mode, drawMode, markers, selectedIds, overlays, isDirty, canUndo and
     * canRedo in that order, and the trailing int becomes kind.
     */
    public ClearSketchReference(SnapshotStateList snapshotStateList, SnapshotStateList snapshotStateList2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, int i) {
        super(0, OsmMapViewKt.class, "clearSketch", "OsmMapView$clearSketch(Landroidx/compose/runtime/snapshots/SnapshotStateList;Landroidx/compose/runtime/snapshots/SnapshotStateList;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = i;
        this.sketchPoints = snapshotStateList;
        this.sketchLines = snapshotStateList2;
        this.mode = mutableState;
        this.drawMode = mutableState2;
        this.markers = mutableState3;
        this.selectedIds = mutableState4;
        this.overlays = mutableState5;
        this.isDirty = mutableState6;
        this.canUndo = mutableState7;
        this.canRedo = mutableState8;
    }

    @Override // unnamed.ActionHandler
    public final Object invoke() {
        // Every case, default included, forwards the fields in the constructor's order and returns
        // Unit.INSTANCE. Swapping two arguments of the same type would still compile, so that
        // order has to be kept by hand.
        switch (this.kind) {
            case 0:
                OsmMapViewKt.clearSketchOverlays(this.sketchPoints, this.sketchLines, this.mode, this.drawMode, this.markers, this.selectedIds, this.overlays, this.isDirty, this.canUndo, this.canRedo);
                return Unit.INSTANCE;
            case 1:
                OsmMapViewKt.clearSketchOverlays(this.sketchPoints, this.sketchLines, this.mode, this.drawMode, this.markers, this.selectedIds, this.overlays, this.isDirty, this.canUndo, this.canRedo);
                return Unit.INSTANCE;
            case 2:
                OsmMapViewKt.clearSketchOverlays(this.sketchPoints, this.sketchLines, this.mode, this.drawMode, this.markers, this.selectedIds, this.overlays, this.isDirty, this.canUndo, this.canRedo);
                return Unit.INSTANCE;
            case 3:
                OsmMapViewKt.clearSketchOverlays(this.sketchPoints, this.sketchLines, this.mode, this.drawMode, this.markers, this.selectedIds, this.overlays, this.isDirty, this.canUndo, this.canRedo);
                return Unit.INSTANCE;
            case 4:
                OsmMapViewKt.clearSketchOverlays(this.sketchPoints, this.sketchLines, this.mode, this.drawMode, this.markers, this.selectedIds, this.overlays, this.isDirty, this.canUndo, this.canRedo);
                return Unit.INSTANCE;
            case 5:
                OsmMapViewKt.clearSketchOverlays(this.sketchPoints, this.sketchLines, this.mode, this.drawMode, this.markers, this.selectedIds, this.overlays, this.isDirty, this.canUndo, this.canRedo);
                return Unit.INSTANCE;
            default:
                OsmMapViewKt.clearSketchOverlays(this.sketchPoints, this.sketchLines, this.mode, this.drawMode, this.markers, this.selectedIds, this.overlays, this.isDirty, this.canUndo, this.canRedo);
                return Unit.INSTANCE;
        }
    }
}
