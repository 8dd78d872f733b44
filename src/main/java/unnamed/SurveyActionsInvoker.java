/*
 * Zero-argument action that first passes every captured state holder, the coroutine scope, the
 * context and the SurveyViewModel to resetAllStates. It then calls applyFeature with onDone, the
 * captured feature, its GeoDataType and a boolean. The pi field selects one of three variants.
 * These differ in whether a null feature or type stops the action, and in the boolean passed. All
 * the values are captured once at construction, and each invoke reads them again.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.caldatia.ls_map_android.data.model.GeoDataType;
import com.caldatia.ls_map_android.data.model.GeoFeature;
import com.caldatia.ls_map_android.ui.map.SurveyViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class SurveyActionsInvoker implements Function0<Object> {
   /**
    * Chooses the branch in invoke. 0 selects the branch without a null check, 1 selects the branch
    * that passes true, and any other value selects the default branch.
    */
   public final int pi;
   /**
    * Holds the GeoFeature from the constructor's feature parameter. It may be null, and branches 1
    * and default then do nothing.
    */
   public final GeoFeature dirtyState;
   /**
    * Holds the GeoDataType from geoType. It is subject to the same null rule as the feature.
    */
   public final GeoDataType errorState;
   public final MutableState selectedState;
   public final MutableState nameState;
   public final MutableState descState;
   public final SnapshotStateList selectedList;
   public final CoroutineScope scope;
   public final Context context;
   public final MutableState pendingState;
   public final State mapState;
   public final State zoomState;
   public final State centerState;
   /**
    * Holds the SurveyViewModel that arrives through the constructor's lineState parameter. It is
    * forwarded to resetAllStates.
    */
   public final SurveyViewModel loadingState;
   public final MutableState titleState;
   public final MutableState pointsState;
   public final MutableState polygonState;
   public final MutableState modifiedState;
   public final MutableState failureState;
   public final MutableState busyState;
   public final MutableState saveState;
   public final MutableState visibleState;
   public final MutableState pickState;
   public final MutableState rowState;
   public final SnapshotStateList tagList;
   public final MutableState layerState;
   public final MutableState lockState;
   public final MutableState editState;
   public final MutableState hoverState;
   public final MutableState snapState;
   public final SnapshotStateList vertexList;
   public final MutableState colState;
   public final MutableState gridState;
   public final MutableState labelState;
   public final MutableState styleState;
   public final MutableState colorState;
   public final MutableState widthState;
   public final MutableState opacityState;
   public final MutableState hintState;
   public final MutableState historyList;
   public final SnapshotStateList undoState;
   public final MutableState redoState;
   public final MutableState cursorState;
   public final MutableState toolState;
   public final MutableState modeState;
   public final MutableState countState;
   public final MutableState scaleState;
   /**
    * Given as the first argument to applyFeature in every branch. The code here never calls it
    * directly.
    */
   public final Function1<Object, Object> onDone;

   /**
    * Each parameter is stored into a field one to one, and pi comes last. The feature, type and
    * view model arrive under the names feature, geoType and lineState.
    */
   public SurveyActionsInvoker(GeoFeature feature, GeoDataType geoType, MutableState selectedState, MutableState nameState, MutableState descState, SnapshotStateList selectedList, CoroutineScope scope, Context context, MutableState pendingState, State mapState, State zoomState, State centerState, SurveyViewModel lineState, MutableState titleState, MutableState pointsState, MutableState polygonState, MutableState modifiedState, MutableState failureState, MutableState busyState, MutableState saveState, MutableState visibleState, MutableState pickState, MutableState rowState, SnapshotStateList tagList, MutableState layerState, MutableState lockState, MutableState editState, MutableState hoverState, MutableState snapState, SnapshotStateList vertexList, MutableState colState, MutableState gridState, MutableState labelState, MutableState styleState, MutableState colorState, MutableState widthState, MutableState opacityState, MutableState hintState, MutableState historyList, SnapshotStateList undoState, MutableState redoState, MutableState cursorState, MutableState toolState, MutableState modeState, MutableState countState, MutableState scaleState, Function1<Object, Object> onDone, int pi) {
      this.pi = pi;
      this.dirtyState = feature;
      this.errorState = geoType;
      this.selectedState = selectedState;
      this.nameState = nameState;
      this.descState = descState;
      this.selectedList = selectedList;
      this.scope = scope;
      this.context = context;
      this.pendingState = pendingState;
      this.mapState = mapState;
      this.zoomState = zoomState;
      this.centerState = centerState;
      this.loadingState = lineState;
      this.titleState = titleState;
      this.pointsState = pointsState;
      this.polygonState = polygonState;
      this.modifiedState = modifiedState;
      this.failureState = failureState;
      this.busyState = busyState;
      this.saveState = saveState;
      this.visibleState = visibleState;
      this.pickState = pickState;
      this.rowState = rowState;
      this.tagList = tagList;
      this.layerState = layerState;
      this.lockState = lockState;
      this.editState = editState;
      this.hoverState = hoverState;
      this.snapState = snapState;
      this.vertexList = vertexList;
      this.colState = colState;
      this.gridState = gridState;
      this.labelState = labelState;
      this.styleState = styleState;
      this.colorState = colorState;
      this.widthState = widthState;
      this.opacityState = opacityState;
      this.hintState = hintState;
      this.historyList = historyList;
      this.undoState = undoState;
      this.redoState = redoState;
      this.cursorState = cursorState;
      this.toolState = toolState;
      this.modeState = modeState;
      this.countState = countState;
      this.scaleState = scaleState;
      this.onDone = onDone;
   }

   @Override
   public final Object invoke() {
      // Every branch runs the reset before applyFeature and returns Unit.INSTANCE, whether or not
      // it did anything.
      switch (this.pi) {
         case 0:
            // This argument order differs from the field declaration order and must match
            // resetAllStates' parameter list. For example, pendingState is fourth and titleState
            // fifth. Because many arguments share the type MutableState, swapping two of them
            // would still compile.
            OsmMapViewKt.resetAllStates(selectedState, nameState, descState, pendingState, titleState, selectedList, scope, context, pointsState, mapState, zoomState, centerState, loadingState, polygonState, modifiedState, failureState, busyState, saveState, visibleState, pickState, rowState, layerState, lockState, tagList, editState, hoverState, snapState, colState, gridState, vertexList, labelState, styleState, colorState, widthState, opacityState, hintState, historyList, undoState, redoState, cursorState, toolState, modeState, countState, scaleState);
            // Branch 0 passes the feature and type with no null check, and false as the last
            // argument.
            OsmMapViewKt.applyFeature(onDone, dirtyState, errorState, false);
            return Unit.INSTANCE;
         case 1:
            // If either value is null, this branch does nothing at all, not even the reset.
            if (dirtyState != null && errorState != null) {
               OsmMapViewKt.resetAllStates(selectedState, nameState, descState, pendingState, titleState, selectedList, scope, context, pointsState, mapState, zoomState, centerState, loadingState, polygonState, modifiedState, failureState, busyState, saveState, visibleState, pickState, rowState, layerState, lockState, tagList, editState, hoverState, snapState, colState, gridState, vertexList, labelState, styleState, colorState, widthState, opacityState, hintState, historyList, undoState, redoState, cursorState, toolState, modeState, countState, scaleState);
               // The only difference from the default branch is true in place of false.
               OsmMapViewKt.applyFeature(onDone, dirtyState, errorState, true);
            }

            return Unit.INSTANCE;
         default:
            // Any pi other than 0 or 1 ends up here, with the same null guard as branch 1 and
            // false as the last argument.
            if (dirtyState != null && errorState != null) {
               OsmMapViewKt.resetAllStates(selectedState, nameState, descState, pendingState, titleState, selectedList, scope, context, pointsState, mapState, zoomState, centerState, loadingState, polygonState, modifiedState, failureState, busyState, saveState, visibleState, pickState, rowState, layerState, lockState, tagList, editState, hoverState, snapState, colState, gridState, vertexList, labelState, styleState, colorState, widthState, opacityState, hintState, historyList, undoState, redoState, cursorState, toolState, modeState, countState, scaleState);
               OsmMapViewKt.applyFeature(onDone, dirtyState, errorState, false);
            }

            return Unit.INSTANCE;
      }
   }
}
