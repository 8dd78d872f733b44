/*
 * DisposableEffect body that installs a single osmdroid MapEventsOverlay on a MapView. The
 * constructor captures the map, a state slot for the overlay, and a long list of Compose states,
 * lists and callbacks. invoke forwards every captured value except the map and the slot, in the
 * same order, into a SketchTapHandler, wraps the handler in the overlay, adds it to the map and
 * records it in the slot. A non-null slot makes later invocations skip installation, and each
 * invocation returns a fresh disposal handle built from the slot and the map.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.caldatia.ls_map_android.ui.map.SurveyViewModel;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.MapEventsOverlay;

public final class MapOverlayEffect implements Function1<Object, Object> {
   /**
    * Target map; its overlay list is changed only inside invoke, and only while the slot is empty.
    */
   public final MapView mapView;
   /**
    * Slot holding the installed MapEventsOverlay, or null before installation. invoke reads and
    * writes it, and it is also handed to the disposal handle, so install and disposal share it.
    */
   public final MutableState overlayState;
   /**
    * This field and every field after it are read here only to be passed positionally to the
    * SketchTapHandler constructor. Many of them share the MutableState or State type, so
    * reordering declarations or arguments would still compile but would silently swap which state
    * the handler sees.
    */
   public final SnapshotStateList overlayItems;
   public final CoroutineScope scope;
   public final Context context;
   public final SnapshotStateList selectedPoints;
   public final SnapshotStateList markerItems;
   public final Function1<Object, Object> onMapTap;
   public final State mapLayerState;
   public final MutableState isDrawing;
   public final MutableState isTracking;
   public final MutableState isLocating;
   public final MutableState lastTapPoint;
   public final List pointList;
   public final List lineList;
   public final Set visibleIds;
   public final SnapshotStateList historyItems;
   public final MutableState selectedMarker;
   public final MutableState pendingLine;
   public final MutableState dragState;
   public final MutableState cursorPosition;
   public final MutableState hitState;
   public final State measureState;
   public final State segmentState;
   public final MutableState splitMode;
   public final MutableState polygonMode;
   public final MutableState lineMode;
   public final MutableState undoStack;
   public final MutableState redoStack;
   public final MutableState drawingMode;
   public final MutableState editingId;
   public final MutableState selectionMode;
   public final MutableState dragStart;
   public final MutableState dragEnd;
   public final MutableState measureResult;
   /**
    * The only view-model among the forwarded values; the handler receives the reference itself.
    */
   public final SurveyViewModel surveyViewModel;
   public final State selectState;
   public final MutableState markerOffset;
   public final State lineOffset;
   public final MutableState polygonOffset;
   public final State markerCount;
   public final MutableState lineCount;
   public final MutableState polygonCount;
   public final MutableState tapHandled;
   public final MutableState pendingSplitId;
   public final MutableState canSplitLine;
   public final State canSplitPolygon;
   public final MutableState showLabels;
   public final MutableState showMeasure;
   public final MutableState zoomLevel;
   public final MutableState centerPoint;
   public final MutableState bounds;
   public final MutableState isSaving;
   public final MutableState errorMessage;
   public final MutableState statusText;
   public final MutableState currentMode;
   public final State selectedLayer;
   public final State onDispose;
   public final State onRefresh;

   /**
    * Stores every argument as given, with no null checks; the parameter order matches the field
    * order.
    */
   public MapOverlayEffect(MapView mapView, MutableState overlayState, SnapshotStateList overlayItems, CoroutineScope scope, Context context, SnapshotStateList selectedPoints, SnapshotStateList markerItems, Function1<Object, Object> onMapTap, State mapLayerState, MutableState isDrawing, MutableState isTracking, MutableState isLocating, MutableState lastTapPoint, List pointList, List lineList, Set visibleIds, SnapshotStateList historyItems, MutableState selectedMarker, MutableState pendingLine, MutableState dragState, MutableState cursorPosition, MutableState hitState, State measureState, State segmentState, MutableState splitMode, MutableState polygonMode, MutableState lineMode, MutableState undoStack, MutableState redoStack, MutableState drawingMode, MutableState editingId, MutableState selectionMode, MutableState dragStart, MutableState dragEnd, MutableState measureResult, SurveyViewModel surveyViewModel, State selectState, MutableState markerOffset, State lineOffset, MutableState polygonOffset, State markerCount, MutableState lineCount, MutableState polygonCount, MutableState tapHandled, MutableState pendingSplitId, MutableState canSplitLine, State canSplitPolygon, MutableState showLabels, MutableState showMeasure, MutableState zoomLevel, MutableState centerPoint, MutableState bounds, MutableState isSaving, MutableState errorMessage, MutableState statusText, MutableState currentMode, State selectedLayer, State onDispose, State onRefresh) {
      this.mapView = mapView;
      this.overlayState = overlayState;
      this.overlayItems = overlayItems;
      this.scope = scope;
      this.context = context;
      this.selectedPoints = selectedPoints;
      this.markerItems = markerItems;
      this.onMapTap = onMapTap;
      this.mapLayerState = mapLayerState;
      this.isDrawing = isDrawing;
      this.isTracking = isTracking;
      this.isLocating = isLocating;
      this.lastTapPoint = lastTapPoint;
      this.pointList = pointList;
      this.lineList = lineList;
      this.visibleIds = visibleIds;
      this.historyItems = historyItems;
      this.selectedMarker = selectedMarker;
      this.pendingLine = pendingLine;
      this.dragState = dragState;
      this.cursorPosition = cursorPosition;
      this.hitState = hitState;
      this.measureState = measureState;
      this.segmentState = segmentState;
      this.splitMode = splitMode;
      this.polygonMode = polygonMode;
      this.lineMode = lineMode;
      this.undoStack = undoStack;
      this.redoStack = redoStack;
      this.drawingMode = drawingMode;
      this.editingId = editingId;
      this.selectionMode = selectionMode;
      this.dragStart = dragStart;
      this.dragEnd = dragEnd;
      this.measureResult = measureResult;
      this.surveyViewModel = surveyViewModel;
      this.selectState = selectState;
      this.markerOffset = markerOffset;
      this.lineOffset = lineOffset;
      this.polygonOffset = polygonOffset;
      this.markerCount = markerCount;
      this.lineCount = lineCount;
      this.polygonCount = polygonCount;
      this.tapHandled = tapHandled;
      this.pendingSplitId = pendingSplitId;
      this.canSplitLine = canSplitLine;
      this.canSplitPolygon = canSplitPolygon;
      this.showLabels = showLabels;
      this.showMeasure = showMeasure;
      this.zoomLevel = zoomLevel;
      this.centerPoint = centerPoint;
      this.bounds = bounds;
      this.isSaving = isSaving;
      this.errorMessage = errorMessage;
      this.statusText = statusText;
      this.currentMode = currentMode;
      this.selectedLayer = selectedLayer;
      this.onDispose = onDispose;
      this.onRefresh = onRefresh;
   }

   /**
    * The argument must be the DisposableEffectScope: the cast throws ClassCastException for any
    * other type, and the check throws for null.
    */
   @Override
   public final Object invoke(Object effectScope) {
      Intrinsics.checkNotNullParameter((DisposableEffectScope) effectScope, "$this$DisposableEffect");
      // The events overlay is attached only once and kept in overlayState
      if (((MapEventsOverlay) this.overlayState.getValue()) == null) {
         // The handler receives the state holders themselves rather than values read with
         // getValue, so anything it reads later reflects the state at that moment, not at
         // installation.
         SketchTapHandler receiver = new SketchTapHandler(
                 this.overlayItems, this.scope, this.context, this.selectedPoints,
                 this.markerItems, this.onMapTap, this.mapLayerState, this.isDrawing,
                 this.isTracking, this.isLocating, this.lastTapPoint, this.pointList,
                 this.lineList, this.visibleIds, this.historyItems, this.selectedMarker,
                 this.pendingLine, this.dragState, this.cursorPosition, this.hitState,
                 this.measureState, this.segmentState, this.splitMode, this.polygonMode,
                 this.lineMode, this.undoStack, this.redoStack, this.drawingMode,
                 this.editingId, this.selectionMode, this.dragStart, this.dragEnd,
                 this.measureResult, this.surveyViewModel, this.selectState,
                 this.markerOffset, this.lineOffset, this.polygonOffset,
                 this.markerCount, this.lineCount, this.polygonCount,
                 this.tapHandled, this.pendingSplitId, this.canSplitLine,
                 this.canSplitPolygon, this.showLabels, this.showMeasure,
                 this.zoomLevel, this.centerPoint, this.bounds, this.isSaving,
                 this.errorMessage, this.statusText, this.currentMode, this.selectedLayer,
                 this.onDispose, this.onRefresh
         );
         // MapEventsOverlay forwards single-tap and long-press events on the map to this receiver.
         MapEventsOverlay overlay = new MapEventsOverlay(receiver);

         // Appended to the end of the map's overlay list, after any overlays already present.
         this.mapView.getOverlays().add(overlay);
         // Recorded only after the add, so if adding throws the slot stays null and a later
         // invocation tries again.
         this.overlayState.setValue(overlay);
      }

      // A new handle is returned even when the overlay already existed and nothing was added; it
      // always gets the same slot and map.
      return new DisposableHandle2(9, this.overlayState, this.mapView);
   }
}
