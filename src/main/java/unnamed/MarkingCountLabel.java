/*
 * Composable lambda that draws a white text showing how many photo URIs the marking view model
 * holds, written as a count over 99.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import unnamed.Color;
import unnamed.Dp;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

public final class MarkingCountLabel implements ComposableFunction2 {
   public final MarkingViewModel viewModel;

   public MarkingCountLabel(MarkingViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // Skips when bit 2 is set and the force bit 1 is clear: changed 2 gives 2 & 3 = 2 and may
      // skip, while changed 3 always runs the body.
      if((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1087534574, changed, -1, "com.caldatia.ls_map_android.ui.mark.camera.MarkingCameraScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MarkingCameraScreen.kt:863)");
         }

         // The size is read on each run of the body, so 5 URIs gives "5/99".
         String countText = this.viewModel.photoUris.size() + "/99";
         long white = Color.Companion.getWhite_0d7_KjU();
         // The text is drawn in white, with 8 dp passed to the modifier helper together with the
         // Companion modifier.
         TextComposables.text(countText, androidx.compose.foundation.layout.a.l(Modifier.Companion, Dp.constructor_impl(8), 0.0F, 2), white, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 432, 0, 131064);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
