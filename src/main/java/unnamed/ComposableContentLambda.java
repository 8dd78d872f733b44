/*
 * Supplies composable content for many dialogs, sheets and screens through one class: each
 * instance pairs an integer kind with a NodeFactory payload, and invoke switches on kind to emit
 * one piece of UI. Most kinds render a ComposableTextButton whose action is the payload and whose
 * label comes from a shared lambda field. Kinds 13 to 15 and the default wrap
 * PolygonSettingContent in a SurfaceHost surface, and kind 10 places an IconButtonHost button
 * whose nested content is another instance of this class with kind 9. Every branch follows the
 * same order: read the composer and change flags, skip or run, bracket the body with optional
 * trace events, then return Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import unnamed.Dp;

// Composable content lambda shared by several screens and dialogs; "kind" selects which content is emitted.
public final class ComposableContentLambda implements ComposableFunction2 {
   /**
    * Selects the branch in invoke; values 0 to 26 each have their own case, and any other value,
    * including negatives, falls to the default surface branch.
    */
   public final int kind;
   /**
    * Handed unchanged to whichever host the chosen branch calls, usually as a button's action; it
    * may be null, and only kind 26 checks for that before using it.
    */
   public final NodeFactory payload;

   /**
    * Stores both values without validation, so an unknown kind is only noticed at invoke time,
    * where it lands in the default branch.
    */
   public ComposableContentLambda(int kind, NodeFactory payload) {
      this.kind = kind;
      this.payload = payload;
   }

   /**
    * Called by the Compose runtime with the current Composer and an integer of change flags, both
    * boxed as Object; each branch casts them, so passing other types throws ClassCastException,
    * and every path returns Unit.INSTANCE.
    */
   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      // Dispatches on kind once per invocation; the field is final, so a given instance emits the
      // same kind of content on every recomposition.
      switch(this.kind) {
      case 0: {
         Composer composer = (Composer) composerObject;
         // Change flags arrive boxed as a Number and are unboxed before the bit test below.
         int changed = ((Number)changedObject).intValue();
         // The body runs unless both the low two bits of changed equal 2 and the composer reports
         // it is skipping; for example changed = 6 has low bits 2, so a skipping composer jumps to
         // the group end, while changed = 5 has low bits 1 and always runs the body.
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            // Trace start and end are only emitted while a trace is in progress, so normal
            // composition pays just the two flag checks; the key and the label string are fixed
            // per branch.
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(146283758, changed, -1, "com.example.mapapp.ui.update.ApkInstallDialog.<anonymous> (ApkInstallDialog.kt:38)");
            }

            // Draws a text button whose action is the payload and whose label is the shared
            // ComposableSingletons1 lambda; the null and false arguments and the two trailing
            // integers are passed the same way in every text-button branch.
            ComposableTextButton.invoke(this.payload, null, false, null, null, null, ComposableSingletons1.buttonContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
               // Closes the trace event opened above, using the same check as the start call.
               ComposerKt.traceEventEnd();
            }
         } else {
            // Skipping reuses the previous output of this group instead of emitting anything new,
            // so none of the calls above run.
            composer.skipToGroupEnd();
         }

         // The content yields no value; Unit.INSTANCE satisfies the Object return type.
         return Unit.INSTANCE;
      }
      // Import-data button: unlike the other text-button kinds, the label lambda is wrapped here
      // on every run rather than read from a prepared field.
      case 1: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(2143715056, changed, -1, "com.example.mapapp.ui.geodata.ImportDataDialog.<anonymous> (ImportDataDialog.kt:30)");
            }

            // composableLambdaInstance builds a fresh, non-tracking composable lambda around
            // ButtonLabelLambda.importDataDialogLambda1 under a fixed key each time this branch
            // executes.
            ComposableTextButton.invoke(this.payload, null, false, null, null, null, ComposableLambdaKt.composableLambdaInstance(526826387, false, ButtonLabelLambda.importDataDialogLambda1), composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Kinds 2 through 8 repeat the kind 0 pattern, differing only in trace key and in which
      // singleton holder field supplies the label.
      case 2: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(649984538, changed, -1, "com.example.mapapp.ui.geodata.ImportTargetFolderDialog.<anonymous> (ImportTargetFolderDialog.kt:121)");
            }

            ComposableTextButton.invoke(this.payload, null, false, null, null, null, ComposableSingletons2.buttonContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Kinds 3 and 4 differ only in the label field, deleteConfirmButtonContent versus
      // deleteDismissButtonContent, so a dialog needing both buttons needs two instances, each
      // carrying its own payload.
      case 3: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1440428757, changed, -1, "com.example.mapapp.ui.map.components.ConfirmDeleteDialog.<anonymous> (MapEditSheets.kt:54)");
            }

            ComposableTextButton.invoke(this.payload, null, false, null, null, null, ComposableSingletons8.deleteConfirmButtonContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Dismiss-label counterpart of kind 3, using deleteDismissButtonContent from the same
      // holder.
      case 4: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1370780883, changed, -1, "com.example.mapapp.ui.map.components.ConfirmDeleteDialog.<anonymous> (MapEditSheets.kt:57)");
            }

            ComposableTextButton.invoke(this.payload, null, false, null, null, null, ComposableSingletons8.deleteDismissButtonContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Kinds 5 and 6 pair the split confirm and dismiss labels, again from ComposableSingletons8.
      case 5: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1793714438, changed, -1, "com.example.mapapp.ui.map.components.LineSplitEqualDialog.<anonymous> (MapEditSheets.kt:86)");
            }

            ComposableTextButton.invoke(this.payload, null, false, null, null, null, ComposableSingletons8.splitConfirmButtonContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 6: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-129535992, changed, -1, "com.example.mapapp.ui.map.components.LineSplitEqualDialog.<anonymous> (MapEditSheets.kt:89)");
            }

            // The dismiss label of the split pair comes from splitDismissButtonContent.
            ComposableTextButton.invoke(this.payload, null, false, null, null, null, ComposableSingletons8.splitDismissButtonContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Kinds 7 and 8 pair the rotate confirm and dismiss labels from the same holder.
      case 7: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-699011955, changed, -1, "com.example.mapapp.ui.map.components.PolygonRotateDialog.<anonymous> (MapEditSheets.kt:119)");
            }

            ComposableTextButton.invoke(this.payload, null, false, null, null, null, ComposableSingletons8.rotateConfirmButtonContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 8: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1310281013, changed, -1, "com.example.mapapp.ui.map.components.PolygonRotateDialog.<anonymous> (MapEditSheets.kt:122)");
            }

            // The dismiss label of the rotate pair comes from rotateDismissButtonContent.
            ComposableTextButton.invoke(this.payload, null, false, null, null, null, ComposableSingletons8.rotateDismissButtonContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Kind 9 is not a button but a BottomSheetHost sheet call; it is reached as the nested
      // content built by kind 10, though an instance created with kind 9 can also be invoked
      // directly.
      case 9: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-848208642, changed, -1, "com.example.mapapp.ui.map.MapToolsScreen.<anonymous>.<anonymous> (MapToolsScreen.kt:110)");
            }

            // Passes the payload first and ComposableLambdaConstants.titleLambda as content, with
            // flag integers different from those of the text-button branches.
            BottomSheetHost.sheet(this.payload, null, false, null, ComposableLambdaConstants.titleLambda, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Kind 10 nests kind 9: it builds its inner content from a new instance of this class that
      // shares the same payload.
      case 10: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-77307132, changed, -1, "com.example.mapapp.ui.map.MapToolsScreen.<anonymous> (MapToolsScreen.kt:107)");
            }

            // rememberComposableLambda keeps the wrapper in the composition under key -848208642,
            // the same key kind 9 uses for its trace event, so recompositions reuse one wrapper;
            // the payload therefore reaches BottomSheetHost through the inner instance, not
            // through IconButtonHost directly.
            IconButtonHost.button(ComposableLambdaConstants.contentLambda, null, ComposableLambdaKt.rememberComposableLambda(-848208642, true, new ComposableContentLambda(9, this.payload), composer, 54), null, 0.0F, null, null, composer, 390);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Kinds 11 and 12 take their labels from MarkingFormComponentsLambdas, using the icon picker
      // and colour picker fields respectively.
      case 11: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1489780783, changed, -1, "com.example.mapapp.ui.mark.IconPickerDialog.<anonymous> (MarkingFormComponents.kt:1645)");
            }

            ComposableTextButton.invoke(this.payload, null, false, null, null, null, MarkingFormComponentsLambdas.iconPickerButtonContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 12: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-49501520, changed, -1, "com.example.mapapp.ui.mark.MarkingColorPickerDialog.<anonymous> (MarkingFormComponents.kt:1751)");
            }

            ComposableTextButton.invoke(this.payload, null, false, null, null, null, MarkingFormComponentsLambdas.colorPickerButtonContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Kinds 13, 14, 15 and the default share one shape: a SurfaceHost surface given
      // Dp.constructor_impl(2) and a remembered PolygonSettingContent built from the payload,
      // differing only in trace key and remember key.
      case 13: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-877417482, changed, -1, "com.example.mapapp.ui.mark.LineSettingScreen.<anonymous> (MarkingScreens.kt:368)");
            }

            // The inner PolygonSettingContent is remembered under key 461058171, which differs
            // from the keys used by kinds 14, 15 and the default, keeping the cached lambdas of
            // the four surface branches apart.
            SurfaceHost.surface(null, null, 0L, 0L, Dp.constructor_impl(2), 0.0F, null, ComposableLambdaKt.rememberComposableLambda(461058171, true, new PolygonSettingContent(this.payload), composer, 54), composer, 12607488, 111);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 14: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(378420629, changed, -1, "com.example.mapapp.ui.mark.PointSettingScreen.<anonymous> (MarkingScreens.kt:211)");
            }

            // Same surface as kind 13 with remember key 236233626; only the keys tell the two
            // branches apart.
            SurfaceHost.surface(null, null, 0L, 0L, Dp.constructor_impl(2), 0.0F, null, ComposableLambdaKt.rememberComposableLambda(236233626, true, new PolygonSettingContent(this.payload), composer, 54), composer, 12607488, 111);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 15: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-343636865, changed, -1, "com.example.mapapp.ui.mark.PolygonSettingScreen.<anonymous> (MarkingScreens.kt:494)");
            }

            // Remember key -1249384764 separates this surface content from kinds 13 and 14 and
            // from the default.
            SurfaceHost.surface(null, null, 0L, 0L, Dp.constructor_impl(2), 0.0F, null, ComposableLambdaKt.rememberComposableLambda(-1249384764, true, new PolygonSettingContent(this.payload), composer, 54), composer, 12607488, 111);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Kinds 16 and 17 pair confirm and dismiss labels for multi-select deletion from
      // ComposableSingletons4.
      case 16: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1423890439, changed, -1, "com.example.mapapp.ui.map.components.MultiSelectDeleteDialog.<anonymous> (MultiSelectUi.kt:127)");
            }

            ComposableTextButton.invoke(this.payload, null, false, null, null, null, ComposableSingletons4.multiDeleteConfirmButtonContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 17: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-345581175, changed, -1, "com.example.mapapp.ui.map.components.MultiSelectDeleteDialog.<anonymous> (MultiSelectUi.kt:130)");
            }

            // The dismiss label of the multi-delete pair comes from
            // multiDeleteDismissButtonContent.
            ComposableTextButton.invoke(this.payload, null, false, null, null, null, ComposableSingletons4.multiDeleteDismissButtonContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Kind 18 draws a single choose button, also labelled from ComposableSingletons4.
      case 18: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1990510036, changed, -1, "com.example.mapapp.ui.map.components.PolygonMergeChooseDialog.<anonymous> (MultiSelectUi.kt:177)");
            }

            ComposableTextButton.invoke(this.payload, null, false, null, null, null, ComposableSingletons4.mergeChooseButtonContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Kinds 19 and 20 pair the save confirm and dismiss labels from ComposableSingletons11.
      case 19: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(174005053, changed, -1, "com.example.mapapp.ui.map.components.SaveFeatureDialog.<anonymous> (SaveFeatureDialog.kt:54)");
            }

            ComposableTextButton.invoke(this.payload, null, false, null, null, null, ComposableSingletons11.saveConfirmButtonContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 20: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(100420475, changed, -1, "com.example.mapapp.ui.map.components.SaveFeatureDialog.<anonymous> (SaveFeatureDialog.kt:59)");
            }

            // The dismiss label of the save pair comes from saveDismissButtonContent.
            ComposableTextButton.invoke(this.payload, null, false, null, null, null, ComposableSingletons11.saveDismissButtonContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Kind 21 labels its button from ComposableSingletons13.buttonContent.
      case 21: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1111699249, changed, -1, "com.example.mapapp.ui.friends.dialog.ShareFriendPickerDialog.<anonymous> (ShareFriendPickerDialog.kt:87)");
            }

            ComposableTextButton.invoke(this.payload, null, false, null, null, null, ComposableSingletons13.buttonContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Kinds 22 and 23 use the first and second lambdas of ComposableLambdaCache as labels.
      case 22: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1949230702, changed, -1, "com.example.mapapp.ui.mark.lstm.LstmConflictDialog.<anonymous> (TemplateLstmUi.kt:239)");
            }

            ComposableTextButton.invoke(this.payload, null, false, null, null, null, ComposableLambdaCache.lambda1, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 23: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(150507728, changed, -1, "com.example.mapapp.ui.mark.lstm.LstmConflictDialog.<anonymous> (TemplateLstmUi.kt:242)");
            }

            // Second of the pair, labelled by ComposableLambdaCache.lambda2.
            ComposableTextButton.invoke(this.payload, null, false, null, null, null, ComposableLambdaCache.lambda2, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Kind 24 uses ComposableLambdaHolder.lambda22; kinds 25 and 26 use lambda16 and lambda17 of
      // the same holder.
      case 24: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(356062257, changed, -1, "com.example.mapapp.ui.mark.FieldEditDialog.<anonymous> (TemplateScreens.kt:802)");
            }

            ComposableTextButton.invoke(this.payload, null, false, null, null, null, ComposableLambdaHolder.lambda22, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 25: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(603991787, changed, -1, "com.example.mapapp.ui.mark.TemplateDetailDialog.<anonymous> (TemplateScreens.kt:584)");
            }

            // Labelled by lambda16; the neighbouring kind 26 covers the optional second button.
            ComposableTextButton.invoke(this.payload, null, false, null, null, null, ComposableLambdaHolder.lambda16, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Kind 26 is the only branch that tolerates a null payload: in that case it emits nothing
      // inside the group but still closes any trace event it opened.
      case 26: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1793996051, changed, -1, "com.example.mapapp.ui.mark.TemplateDetailDialog.<anonymous> (TemplateScreens.kt:587)");
            }

            // The second button is only shown when an action was supplied
            NodeFactory payload = this.payload;
            if (payload != null) {
               ComposableTextButton.invoke(payload, null, false, null, null, null, ComposableLambdaHolder.lambda17, composer, 805306368, 510);
            }

            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Catches every kind other than 0 to 26, so an out-of-range value silently renders this
      // surface instead of failing.
      default: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number)changedObject).intValue();
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-2068825398, changed, -1, "com.example.mapapp.ui.mark.TemplateListScreen.<anonymous> (TemplateScreens.kt:100)");
            }

            // Same surface shape as kinds 13 to 15, with remember key 912918757.
            SurfaceHost.surface(null, null, 0L, 0L, Dp.constructor_impl(2), 0.0F, null, ComposableLambdaKt.rememberComposableLambda(912918757, true, new PolygonSettingContent(this.payload), composer, 54), composer, 12607488, 111);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
