/*
 * Navigation destination body that gathers the inputs for OsmMapView and renders it. It collects a
 * pending import focus from the back stack entry's saved state, then builds three callbacks: an
 * optional one that navigates to the task list when any received task is active, one that clears
 * the map center, and one built from the entry. Each callback is remembered in the composition and
 * rebuilt only when its key changes or its slot is empty. Every replace group opened is closed
 * before OsmMapView is called.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.caldatia.ls_map_android.data.model.MapFocusBounds;
import com.caldatia.ls_map_android.data.remote.SurveyTask;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.osmdroid.util.GeoPoint;

public final class MapScreenComposable implements QuadFunction {
   public final NodeFactory onBackAction;
   public final Function1<Object, Object> mapContentFactory;
   /**
    * May be null, in which case no tasks are considered and no sync callback is offered.
    */
   public final SurveyTaskSync surveyTaskSource;
   /**
    * Used only as a navigation controller, for the active-task route.
    */
   public final NavHostController surveyViewModel;
   public final Set selectedIds;
   /**
    * Holds the requested map center; the remembered callback below sets it to null.
    */
   public final MutableState mapCenter;

   public MapScreenComposable(NodeFactory onBackAction, Function1<Object, Object> mapContentFactory, SurveyTaskSync surveyTaskSource, NavHostController surveyViewModel, Set selectedIds, MutableState mapCenter) {
      this.onBackAction = onBackAction;
      this.mapContentFactory = mapContentFactory;
      this.surveyTaskSource = surveyTaskSource;
      this.surveyViewModel = surveyViewModel;
      this.selectedIds = selectedIds;
      this.mapCenter = mapCenter;
   }

   @Override
   public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
      AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
      NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();

      Intrinsics.checkNotNullParameter(scope, "$this$composable");
      Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
      // Trace start and end are each guarded by the same isTraceInProgress check.
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1751481903, changed, -1, "com.caldatia.ls_map_android.ui.navigation.AppNavGraph.<anonymous>.<anonymous>.<anonymous> (AppNavGraph.kt:116)");
      }

      NodeFactory onSyncReceivedTask = null;
      // Observes the saved-state key for a pending import focus, with null as the default when it
      // is absent; a new value recomposes this body.
      State pendingImportState = SnapshotStateKt.collectAsState(backStackEntry.getSavedStateHandle().getStateFlow("pending_import_map_focus", null), null, composer, 0, 1);
      Modifier modifier = Modifier.Companion.then(androidx.compose.foundation.layout.c.c);
      composer.startReplaceGroup(1385211900);
      // A missing source falls back to EmptyFieldList.INSTANCE, so the loop below is never given
      // null.
      List offlineTasks = this.surveyTaskSource != null ? this.surveyTaskSource.getReceivedTasks() : null;
      if (offlineTasks == null) {
         offlineTasks = EmptyFieldList.INSTANCE;
      }

      // The sync callback is only offered while at least one task is active
      if (!offlineTasks.isEmpty()) {
         Iterator iterator = offlineTasks.iterator();
         boolean hasActiveTask = false;

         // Status must equal "active" exactly. With statuses done then active, the loop stops at
         // the second task and the callback is built; if every status is done, onSyncReceivedTask
         // stays null.
         while (iterator.hasNext()) {
            SurveyTask task = (SurveyTask) iterator.next();
            if (Intrinsics.areEqual(task.getStatus(), "active")) {
               hasActiveTask = true;
               break;
            }
         }

         if (hasActiveTask) {
            composer.startReplaceGroup(1385214538);
            NavHostController value = this.surveyViewModel;
            // The remembered lambda is rebuilt only when the controller instance changes, or when
            // the slot is empty on first composition.
            boolean invalidKey = composer.changedInstance(value);
            Object remembered = composer.rememberedValue();
            if (invalidKey || remembered == Composer.Companion.getEmpty()) {
               remembered = (NodeFactory) () -> { value.navigate("my_tasks?activeOnly=true"); return Unit.INSTANCE; };
               composer.updateRememberedValue(remembered);
            }

            onSyncReceivedTask = (NodeFactory) remembered;
            composer.endReplaceGroup();
         }
      }

      composer.endReplaceGroup();
      MutableState centerState = this.mapCenter;
      GeoPoint center = (GeoPoint) centerState.getValue();
      composer.startReplaceGroup(1385223014);
      // Keyed on the state holder rather than its value, so changing the center does not rebuild
      // the clearing callback.
      boolean centerChanged = composer.changed(centerState);
      Object rememberedCenter = composer.rememberedValue();
      if (centerChanged || rememberedCenter == Composer.Companion.getEmpty()) {
         rememberedCenter = (NodeFactory) () -> { centerState.setValue(null); return Unit.INSTANCE; };
         composer.updateRememberedValue(rememberedCenter);
      }

      NodeFactory onCenterHandled = (NodeFactory) rememberedCenter;
      composer.endReplaceGroup();
      MapFocusBounds pendingImport = (MapFocusBounds) pendingImportState.getValue();
      composer.startReplaceGroup(1385226937);
      boolean entryChanged = composer.changedInstance(backStackEntry);
      Object rememberedClear = composer.rememberedValue();
      if (entryChanged || rememberedClear == Composer.Companion.getEmpty()) {
         // Rebuilt whenever a different back stack entry arrives, so the callback is always bound
         // to the current entry.
         rememberedClear = new ClearPendingLambda(backStackEntry, 0);
         composer.updateRememberedValue(rememberedClear);
      }

      NodeFactory onClearImportFocus = (NodeFactory) rememberedClear;
      composer.endReplaceGroup();

      // center and pendingImport are passed as the values read in this composition; a change to
      // either recomposes this body and passes the new value.
      OsmMapViewKt.OsmMapView(modifier, onBackAction, mapContentFactory, onSyncReceivedTask, selectedIds, center, onCenterHandled, pendingImport, onClearImportFocus, composer, 6);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return Unit.INSTANCE;
   }
}
