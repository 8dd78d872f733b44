/*
 * A Runnable that places a marker at a fixed GeoPoint by passing the captured map states to
 * MapContent.placeMarker. Label 0, label 1 and any other label all make the same call with the
 * same arguments, so the label does not change the result.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import org.osmdroid.util.GeoPoint;

public final class ScopeEffectRunnable implements Runnable {
   /**
    * Read only by run, where every value leads to the same call.
    */
   public final int label;
   /**
    * Passed to placeMarker last, after all the states.
    */
   public final GeoPoint point;
   public final BudgetFlag dragState;
   public final State zoomState;
   public final OverlayItem lineState;
   public final ObjectRef polygonState;
   public final DisposableEffectScope effectScope;
   public final MutableState editingState;
   public final State boundsState;
   public final MutableState pendingState;
   public final ChangeCallback onChange;

   public ScopeEffectRunnable(
           GeoPoint point,
           BudgetFlag dragState,
           State zoomState,
           OverlayItem lineState,
           ObjectRef polygonState,
           DisposableEffectScope effectScope,
           MutableState editingState,
           State boundsState,
           MutableState pendingState,
           ChangeCallback onChange, int label) {
      this.label = label;
      this.point = point;
      this.dragState = dragState;
      this.zoomState = zoomState;
      this.lineState = lineState;
      this.polygonState = polygonState;
      this.effectScope = effectScope;
      this.editingState = editingState;
      this.boundsState = boundsState;
      this.pendingState = pendingState;
      this.onChange = onChange;

   }

   @Override
   public final void run() {
      // The three branches are identical; a label needs its own case only if it should act
      // differently.
      switch (label) {
         // Although default comes before case 1 and case 0, it still catches only values other
         // than 0 and 1.
         default:
            MapContent.placeMarker(dragState, zoomState, lineState, polygonState, effectScope, editingState, boundsState, pendingState, onChange, point);
            break;
         case 1:
            MapContent.placeMarker(dragState, zoomState, lineState, polygonState, effectScope, editingState, boundsState, pendingState, onChange, point);
            break;
         case 0:
            MapContent.placeMarker(dragState, zoomState, lineState, polygonState, effectScope, editingState, boundsState, pendingState, onChange, point);
      }
   }
}
