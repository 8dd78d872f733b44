package unnamed;

import java.util.List;

import org.osmdroid.views.overlay.Marker;

/**
 * Keeps the marker list in sync while a marker is dragged, and fires the end callback once the
 * drag finishes.
 */
public final class MarkerDragListener
      implements Marker.OnMarkerDragListener
{
   public final List $markers;
   public final SketchOverlayRefresher2 $dragHandler;
   public final DragEndCallback $dragEndCallback;

   public MarkerDragListener(List markers, SketchOverlayRefresher2 dragHandler, DragEndCallback dragEndCallback) {
      super();
      this.$markers = markers;
      this.$dragHandler = dragHandler;
      this.$dragEndCallback = dragEndCallback;
   }

   @Override
   public final void onMarkerDragStart(Marker marker) {
   }

   @Override
   public final void onMarkerDrag(Marker marker) {
      MarkerIcons.syncMarker(this.$markers, this.$dragHandler, marker);
   }

   @Override
   public final void onMarkerDragEnd(Marker marker) {
      // The final sync runs before the callback, so the list is already updated when the callback
      // is invoked.
      MarkerIcons.syncMarker(this.$markers, this.$dragHandler, marker);
      this.$dragEndCallback.invoke();
   }
}
