/*
 * Builds a clickable Modifier during composition, as a three-argument lambda that receives a
 * modifier, the Composer and change flags. It reads the current indication from a composition
 * local. When that indication is a NodeFactory2, no interaction source is passed; otherwise an
 * InteractionTracker is remembered so the same instance survives recompositions. The enabled flag,
 * label and click callback captured at construction then go to the clickable builder, and the
 * whole body sits in one replace group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class ClickableModifier extends Lambda<Object> implements ComposeFunction3 {
   public final boolean enabled;
   public final String onClickLabel;
   public final NodeFactory onClick;

   public ClickableModifier(String onClickLabel, boolean enabled, NodeFactory onClick) {
      // Arity 3 matches the three arguments invoke receives.
      super(3);
      this.enabled = enabled;
      this.onClickLabel = onClickLabel;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
      Modifier modifier = (Modifier)modifierArg;
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      composer.startReplaceGroup(-756081143);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-756081143, changed, -1, "androidx.compose.foundation.clickable.<anonymous> (Clickable.kt:112)");
      }

      IndicationNode indication = (IndicationNode)composer.consume(androidx.compose.foundation.f.a);
      InteractionTracker interactionSource;
      if (indication instanceof NodeFactory2) {
         // Each branch has its own group key, so switching branches replaces the slot contents
         // instead of reading the other branch's remembered value.
         composer.startReplaceGroup(617140216);
         interactionSource = null;
         composer.endReplaceGroup();
      } else {
         composer.startReplaceGroup(617248189);
         Object remembered = composer.rememberedValue();
         // The empty sentinel appears only while nothing is stored in this slot, so the tracker is
         // created once and reused afterwards.
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = new InteractionTracker();
            composer.updateRememberedValue(remembered);
         }

         interactionSource = (InteractionTracker)remembered;
         composer.endReplaceGroup();
      }

      NodeFactory onClick = this.onClick;
      Modifier clickable = androidx.compose.foundation.c.a(Modifier.Companion, interactionSource, indication, this.enabled, this.onClickLabel, null, onClick);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      // Closes the group opened at the start of invoke, after tracing has ended.
      composer.endReplaceGroup();
      return clickable;
   }
}
