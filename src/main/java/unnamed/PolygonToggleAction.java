/*
 * An action that branches on a Boolean state read at each call. When the state is true, it passes
 * the area and line states to MapContent.dispatchSketchAction. When it is false, it clears the
 * selection, resets the result flag and clears the sketch overlays through MapContent. Each branch
 * then shows a short toast, and invoke returns Unit.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class PolygonToggleAction implements ActionHandler {
    public final Context context;
    /**
     * Only read, never written here; it must hold a non-null Boolean.
     */
    public final State enabledState;
    public final MutableState areaState;
    public final MutableState lineState;
    public final MutableState selectedState;
    public final MutableState resultState;
    public final SnapshotStateList folderList;
    public final SnapshotStateList pointList;
    public final MutableState nameState;
    public final MutableState colorState;
    public final MutableState widthState;
    public final MutableState opacityState;
    public final MutableState fillState;
    public final MutableState visibleState;
    public final MutableState dirtyState;
    public final MutableState toastState;

    public PolygonToggleAction(
            Context context,
            State enabledState,
            MutableState areaState,
            MutableState lineState,
            MutableState selectedState,
            MutableState resultState,
            SnapshotStateList folderList,
            SnapshotStateList pointList,
            MutableState nameState,
            MutableState colorState,
            MutableState widthState,
            MutableState opacityState,
            MutableState fillState,
            MutableState visibleState,
            MutableState dirtyState,
            MutableState toastState
    ) {
        this.context = context;
        this.enabledState = enabledState;
        this.areaState = areaState;
        this.lineState = lineState;
        this.selectedState = selectedState;
        this.resultState = resultState;
        this.folderList = folderList;
        this.pointList = pointList;
        this.nameState = nameState;
        this.colorState = colorState;
        this.widthState = widthState;
        this.opacityState = opacityState;
        this.fillState = fillState;
        this.visibleState = visibleState;
        this.dirtyState = dirtyState;
        this.toastState = toastState;
    }

    @Override
    public final Object invoke() {
        // Unboxing throws if the state holds null.
        boolean enabled = ((Boolean) this.enabledState.getValue());
        Context context = this.context;
        if (enabled) {
            MapContent.dispatchSketchAction( this.areaState,  this.lineState);
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, "任意分割已关闭", 0).show();
        } else {
            // The selection goes to null first; then the result flag is reset and the overlays are
            // cleared, all before the toast.
            this.selectedState.setValue(null);
            MapContent.resetFlag(this.resultState);
            // Receives both lists and every style and flag state, so the whole sketch is cleared
            // in one call.
            MapContent.clearSketchOverlays(
                    this.folderList,  this.pointList,
                     this.nameState,  this.colorState,  this.widthState,
                     this.opacityState,  this.fillState,
                     this.visibleState,  this.dirtyState,  this.toastState
            );

            Toast.makeText(context, "已取消分割", 0).show();
        }

        return Unit.INSTANCE;
    }
}
