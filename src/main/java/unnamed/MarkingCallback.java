/*
 * Single Function1 that routes a UI value into a MarkingViewModel, with the id chosen at
 * construction selecting the target. Text, switch and slider inputs are written into the model's
 * state holders, color strings go through the model's color handling, and picked Uris go to
 * handlePickedUri. Each call casts its argument to the type its case expects.
 */
package unnamed;

import android.net.Uri;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MarkingCallback implements Function1<Object, Object> {
   /**
    * Selects the branch in invoke; any value outside 0 to 13 falls through to the Uri handler.
    */
   public final int id;
   public final MarkingViewModel model;

   public MarkingCallback(MarkingViewModel model, int id) {
      this.id = id;
      this.model = model;
   }

   @Override
   public final Object invoke(Object o) {
      switch (this.id) {
         case 0: {
            // A value of the wrong type makes the cast throw ClassCastException, and the same
            // holds in every case below.
            String text = (String) o;
            this.model.customLabel.setValue(text);
            break;
         }
         case 1: {
            Boolean enabled = (Boolean) o;
            this.model.showCenterLabel.setValue(enabled);
            break;
         }
         case 2: {
            Float offset = (Float) o;
            this.model.labelOffsetDp.setValue(offset);
            break;
         }
         case 3: {
            // The slider's Float is rounded to a whole transparency value through
            // UtilsKt.roundToInt; a null argument fails on unboxing.
            int transparency = UtilsKt.roundToInt((Float) o);
            this.model.polygonFillTransparency.setValue(transparency);
            break;
         }
         case 4: {
            Boolean enabled = (Boolean) o;
            this.model.showAdditionalTextWithoutIcon.setValue(enabled);
            break;
         }
         case 5: {
            Boolean enabled = (Boolean) o;
            this.model.cornerColorMarkersEnabled.setValue(enabled);
            break;
         }
         case 6: {
            String text = (String) o;
            this.model.customIconName.setValue(text);
            break;
         }
         case 7: {
            // Ids 7 through 10 share the same path, passing the hex string to applyLineColorHex.
            String colorHex = (String) o;
            this.model.applyLineColorHex(colorHex);
            break;
         }
         case 8: {
            String colorHex = (String) o;
            this.model.applyLineColorHex(colorHex);
            break;
         }
         case 9: {
            String colorHex = (String) o;
            this.model.applyLineColorHex(colorHex);
            break;
         }
         case 10: {
            String colorHex = (String) o;
            this.model.applyLineColorHex(colorHex);
            break;
         }
         case 11: {
            String colorHex = (String) o;
            // Only a string that normalizeColorHex accepts updates the fill color and joins the
            // recent colors; when it returns null, the call leaves the model unchanged.
            String normalized = MarkingViewModel.normalizeColorHex(colorHex);
            if (normalized != null) {
               MarkingViewModel viewModel = this.model;
               viewModel.polygonFillColorHex.setValue(normalized);
               viewModel.addRecentColor(normalized);
            }
            return Unit.INSTANCE;
         }
         case 12: {
            Uri uri = (Uri) o;
            this.model.handlePickedUri(uri);
            break;
         }
         case 13: {
            Uri uri = (Uri) o;
            this.model.handlePickedUri(uri);
            break;
         }
         default: {
            Uri uri = (Uri) o;
            this.model.handlePickedUri(uri);
            break;
         }
      }

      return Unit.INSTANCE;
   }
}
