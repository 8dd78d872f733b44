/*
 * A three-argument composable lambda that packs two unrelated bodies into one class, picked by the
 * kind field that each constructor fixes. Kind 0 takes a Modifier and returns it extended with a
 * remembered draw block built from the theme accent colour, the held handler and the flag. Kind 1
 * renders a slider track through SliderImpl and returns Unit. Both bodies take the Composer and
 * the changed bit mask as the second and third arguments, and wrap their work in trace start and
 * end when tracing is on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import kotlin.Unit;

public final class ComposeLambdaBox extends ArityLambda implements ComposableFunction3 {
   /**
    * Branch selector: 0 for the modifier body, 1 for the slider body; invoke treats any value
    * other than 0 as the slider branch.
    */
   public final int kind;
   /**
    * Holds the ActionHandler for kind 0 or the SliderState for kind 1; invoke casts it by kind, so
    * the constructor that ran decides which cast is valid.
    */
   public final Object state;
   public final boolean flag;

   public ComposeLambdaBox(SliderState sliderState, boolean enabled) {
      super(3);
      this.kind = 1;
      this.flag = enabled;
      this.state = sliderState;
   }

   public ComposeLambdaBox(boolean flag, ActionHandler handler) {
      super(3);
      this.kind = 0;
      this.state = handler;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object arg0, Object arg1, Object arg2) {
      switch (this.kind) {
         case 0: {
            Modifier modifier = (Modifier)arg0;
            Composer composer = (Composer)arg1;
            int changed = ((Number)arg2).intValue();
            ActionHandler handler = (ActionHandler)this.state;
            // Every path through this branch must reach endReplaceGroup so that the composer's
            // group stack stays balanced.
            composer.startReplaceGroup(-196777734);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-196777734, changed, -1, "androidx.compose.foundation.text.selection.drawSelectionHandle.<anonymous> (AndroidSelectionHandles.android.kt:134)");
            }

            long color = ((AccentColor)composer.consume(ThemeLocals.LocalAccentColor)).value;
            boolean inputsChanged = composer.changed(color) | composer.changed(handler);
            boolean flag = this.flag;
            // The non-short-circuit | makes changed() run for each input; each call reads and
            // records a slot, so skipping one would misalign the slots read after it.
            boolean invalid = inputsChanged | composer.changed(flag);
            Object cached = composer.rememberedValue();
            // The draw block is rebuilt only when colour, handler or flag changed, or on first
            // composition when nothing is remembered yet; otherwise the same instance is reused so
            // drawWithCache keeps its cache.
            if (invalid || cached == Composer.Companion.getEmpty()) {
               cached = new SelectionHandleDraw(color, handler, flag);
               composer.updateRememberedValue(cached);
            }

            Modifier result = DrawModifierKt.drawWithCache(modifier, (DrawCacheBuilder)cached);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

            composer.endReplaceGroup();
            return result;
         }
         default: {
            SliderTrackScope scope = (SliderTrackScope)arg0;
            Composer composer = (Composer)arg1;
            int changed = ((Number)arg2).intValue();
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1843234110, changed, -1, "androidx.compose.material3.Slider.<anonymous> (Slider.kt:187)");
            }

            SliderImpl impl = SliderImpl.INSTANCE;
            SliderState sliderState = (SliderState)this.state;
            // Keeps only the 0xe bits of the incoming mask, the bits Compose uses for the first
            // parameter (the scope), and ORs in the constant 0x6000000; the nulls and zero floats
            // are passed through as they are.
            impl.render(scope, null, this.flag, sliderState, null, null, 0.0F, 0.0F, composer, changed & 0xe | 0x6000000);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
