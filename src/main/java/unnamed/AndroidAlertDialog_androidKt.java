/*
 * Builds an alert dialog by filling in change flags and default values, then passing every value
 * to e7.c. The whole body runs inside one restart group. First, each parameter's 3-bit slot in the
 * two flag words is filled, either by comparing the argument with its remembered value or by
 * writing a fixed mark. If nothing changed, the body is skipped. Otherwise the default shape,
 * colours, elevation, modifier and dialog properties are read from the composer, and the dialog is
 * drawn. On the way out, a c8 lambda holding the resolved values is registered so the same call
 * can be replayed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

public abstract class AndroidAlertDialog_androidKt {
   public static final void AlertDialog(Function0 onDismiss, Function2 confirmButton, Modifier modifier, Function2 dismissButton,
         Function2 title, Function2 text, Shape shape, long containerColor, long iconContentColor, long titleContentColor,
         long textContentColor, float elevation, DialogProperties properties, Composer composer, int changed, int changed1,
         int defaults) {
      // Every path, including the skip path, must reach the endRestartGroup call at the bottom so
      // it pairs with this start.
      Composer restartComposer = composer.startRestartGroup(-2081346864);
      int dirty;
      // A slot of 0 means the caller did not say whether this argument changed, so it is compared
      // here. changedInstance returning true writes 4 and false writes 2, ORed over the caller's
      // flags. A slot the caller already filled is kept as given.
      if ((changed & 6) == 0) {
         dirty = (restartComposer.changedInstance(onDismiss) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= restartComposer.changedInstance(confirmButton) ? 32 : 16;
      }
      int dirtyWithModifier = dirty | 0x180;
      int dismissDefault = defaults & 8;
      int changedMask = 2048;
      Function2 dismissContent;
      // Bit 8 of defaults means dismissButton was left out. Its slot is then marked 0xc00 without
      // a comparison, and the content is replaced by null in the defaults block.
      if (dismissDefault != 0) {
         dirtyWithModifier = dirty | 0xd80;
         dismissContent = dismissButton;
      } else if ((changed & 0xc00) == 0) {
         dismissContent = dismissButton;
         dirtyWithModifier |= restartComposer.changedInstance(dismissButton) ? 2048 : 1024;
      } else {
         dismissContent = dismissButton;
      }
      int dirtyAll = dirtyWithModifier | 0x6000;
      if ((0x30000 & changed) == 0) {
         dirtyAll |= restartComposer.changedInstance(title) ? 131072 : 65536;
      }
      if ((0x180000 & changed) == 0) {
         dirtyAll |= restartComposer.changedInstance(text) ? 1048576 : 524288;
      }
      // These three slots, and the first two slots of the second word, get a fixed mark instead of
      // a comparison. They are cleared again with 0x803fffff and ~0x7e before the flags reach
      // e7.c.
      if ((0xc00000 & changed) == 0) {
         dirtyAll |= 0x400000;
      }
      if ((0x6000000 & changed) == 0) {
         dirtyAll |= 0x2000000;
      }
      if ((0x30000000 & changed) == 0) {
         dirtyAll |= 0x10000000;
      }
      int secondDirty;
      if ((changed1 & 6) == 0) {
         secondDirty = changed1 | 2;
      } else {
         secondDirty = changed1;
      }
      if ((changed1 & 0x30) == 0) {
         secondDirty |= 0x10;
      }
      int secondDirtyAll = secondDirty | 0x180;
      int propertiesDefault = defaults & 0x2000;
      DialogProperties dialogProperties;
      if (propertiesDefault != 0) {
         secondDirtyAll = secondDirty | 0xd80;
         dialogProperties = properties;
      } else if ((changed1 & 0xc00) == 0) {
         dialogProperties = properties;
         // properties is compared with changed, which is an equality check, while the lambdas use
         // identity checks. Equal writes 1024 and different writes 2048.
         secondDirtyAll |= !restartComposer.changed(properties) ? 1024 : changedMask;
      } else {
         dialogProperties = properties;
      }
      Modifier dialogModifier;
      Shape dialogShape;
      // Skipping needs bit 0 clear and the low bit of every slot set, which is what the
      // "unchanged" and fixed marks write. Example: a new title instance writes 131072 instead of
      // 65536. Bit 16 is then clear, the masked value no longer equals 306783378, and the body
      // runs.
      if ((0x12492493 & dirtyAll) == 306783378 && (secondDirtyAll & 0x493) == 1170 && restartComposer.getSkipping()) {
         restartComposer.skipToGroupEnd();
         dialogModifier = modifier;
         dialogShape = shape;
      } else {
         restartComposer.startDefaults();
         int passedDirty;
         int passedSecondDirty;
         // If bit 0 of changed is set and the composer says defaults are still valid, default
         // resolution is skipped. The caller's modifier, shape, colours, elevation and properties
         // are then used exactly as passed.
         if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
            restartComposer.skipToGroupEnd();
            passedDirty = dirtyAll & 0x803fffff;
            passedSecondDirty = secondDirtyAll & ~0x7e;
            dialogShape = shape;
            dialogModifier = modifier;
         } else {
            Modifier.Companion companion = Modifier.Companion;
            if (dismissDefault != 0) {
               dismissContent = null;
            }
            float defaultElevation = q6.a;
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-952504159, 6, -1, "androidx.compose.material3.AlertDialogDefaults.<get-shape> (AlertDialog.kt:207)");
            }
            // The shape and each default colour are read from the composer, each inside its own
            // trace section, so a theme change reaches them on the next run.
            dialogShape = la3.a(restartComposer, go0.a);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(616766901, 6, -1, "androidx.compose.material3.AlertDialogDefaults.<get-containerColor> (AlertDialog.kt:211)");
            }
            containerColor = r50.e(restartComposer, 38);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1646653461, 6, -1, "androidx.compose.material3.AlertDialogDefaults.<get-iconContentColor> (AlertDialog.kt:215)");
            }
            iconContentColor = r50.e(restartComposer, go0.f);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            passedDirty = dirtyAll & 0x803fffff;
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(247083549, 6, -1, "androidx.compose.material3.AlertDialogDefaults.<get-titleContentColor> (AlertDialog.kt:219)");
            }
            titleContentColor = r50.e(restartComposer, go0.b);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1729845653, 6, -1, "androidx.compose.material3.AlertDialogDefaults.<get-textContentColor> (AlertDialog.kt:223)");
            }
            textContentColor = r50.e(restartComposer, go0.d);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            passedSecondDirty = secondDirtyAll & ~0x7e;
            elevation = q6.a;
            if (propertiesDefault != 0) {
               // Bit 13 of defaults selects default properties. Mask 7 leaves the first three
               // constructor arguments at their declared defaults, so the false values written
               // here are not the ones used.
               dialogProperties = new DialogProperties(false, false, false, 7, null);
            }
            dialogModifier = companion;
         }
         restartComposer.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2081346864, passedDirty, passedSecondDirty, "androidx.compose.material3.AlertDialog (AndroidAlertDialog.android.kt:46)");
         }
         // Bit 0 and bit 31 are removed from the first word, and only bits 1 to 12 of the second
         // word are passed on.
         e7.c(onDismiss, confirmButton, dialogModifier, dismissContent, title, text, dialogShape, containerColor, iconContentColor,
               titleContentColor, textContentColor, elevation, dialogProperties, restartComposer, passedDirty & 0x7ffffffe,
               passedSecondDirty & 0x1ffe);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
      // A null scope means there is nothing to register. Otherwise c8 captures the resolved values
      // plus the original flag words so the call can be replayed.
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new c8(onDismiss, confirmButton, dialogModifier, dismissContent, title, text, dialogShape, containerColor,
               iconContentColor, titleContentColor, textContentColor, elevation, dialogProperties, changed, changed1, defaults));
      }
   }
}
