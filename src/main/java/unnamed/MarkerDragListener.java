/*
 * osmdroid drag listener that pushes each dragged marker's position through
 * MarkerIcons.applyMarkerPosition, using the shared markers list and drag handler.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.osmdroid.views.overlay.Marker;

public final class MarkerDragListener
      implements Marker.OnMarkerDragListener
{
   public final List $markers;
   public final Function0 $dragHandler;
   public final Function0 $dragEndCallback;

   public MarkerDragListener(List markers, Function0 dragHandler, Function0 dragEndCallback) {
      super();
      this.$markers = markers;
      this.$dragHandler = dragHandler;
      this.$dragEndCallback = dragEndCallback;
   }

   /**
    * Nothing happens at drag start; the first position update comes from onMarkerDrag.
    */
   @Override
   public final void onMarkerDragStart(Marker marker) {
   }

   @Override
   public final void onMarkerDrag(Marker marker) {
      MarkerIcons.applyMarkerPosition(this.$markers, this.$dragHandler, marker);
   }

   @Override
   public final void onMarkerDragEnd(Marker marker) {
      MarkerIcons.applyMarkerPosition(this.$markers, this.$dragHandler, marker);
      // The end callback runs only after the final position has been applied.
      this.$dragEndCallback.invoke();
   }
}
