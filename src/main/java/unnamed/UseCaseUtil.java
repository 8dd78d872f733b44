/*
 * Static helpers for use-case configs and views. Two helpers test use cases for the VIDEO_CAPTURE
 * type. resolveMirrorMode folds two mode values from each use case into one xz3 result. The view
 * helpers write and read an owner held in a View tag.
 */
package unnamed;

import android.view.View;

import com.caldatia.ls_map_android.R;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class UseCaseUtil {

   public UseCaseUtil() {
   }

   public static final boolean isVideoCapture(lv3 configSource) {
      Intrinsics.checkNotNullParameter(configSource, "<this>");
      // Without the lw3.S entry, the config's description is passed to f54.n and the use case
      // counts as not being a video capture.
      if (configSource.i.h(lw3.S)) {
         return configSource.i.w() == nw3.VIDEO_CAPTURE;
      } else {
         f54.n("UseCaseUtil", configSource + " UseCase does not have capture type.");
         return false;
      }
   }

   public static final boolean hasVideoCapture(ArrayList useCases) {
      // Null elements are skipped and the scan stops at the first match; an empty list gives
      // false.
      for (Object element : useCases) {
         lv3 useCase = (lv3) element;
         if (useCase != null && isVideoCapture(useCase)) {
            return true;
         }
      }
      return false;
   }

   public static final xz3 resolveMirrorMode(ArrayList useCases, Function1<Object, Object> getStabilizationMode) {
      int previewMode = 0;

      for (Object element : useCases) {
         int mode = ((lw3) getStabilizationMode.invoke((lv3) element)).C();
         if (mode != 0) {
            // A zero mode is ignored, and a later non-zero mode always replaces the earlier one;
            // f54.Q is called only when the two differ. Modes 0, 2, 1 end as 1 after one such
            // call.
            if (previewMode == mode || previewMode == 0) {
               previewMode = mode;
            } else {
               f54.Q("UseCaseUtil");
               previewMode = mode;
            }
         }
      }

      int videoMode = 0;

      for (Object element : useCases) {
         int mode = ((lw3) getStabilizationMode.invoke((lv3) element)).x();
         if (mode != 0) {
            if (videoMode == mode || videoMode == 0) {
               videoMode = mode;
            } else {
               f54.Q("UseCaseUtil");
               videoMode = mode;
            }
         }
      }

      // A value of 1 in either pass gives OFF. Otherwise preview 2 is checked before video 2, so
      // preview 2 with video 2 yields PREVIEW.
      if (previewMode != 1 && videoMode != 1) {
         if (previewMode == 2) {
            return xz3.PREVIEW;
         }

         if (videoMode == 2) {
            return xz3.ON;
         }

         return xz3.UNSPECIFIED;
      }

      return xz3.OFF;
   }

   public static final b14 getViewModelStoreOwner(View view) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      return (b14) a93.n0(a93.q0(a93.o0(gy3.d0, view), gy3.e0));
   }

   public static final void setViewModelStoreOwner(View view, b14 viewModelStoreOwner) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      // Stores the owner under this tag id, replacing any earlier value.
      view.setTag(R.id.view_tree_view_model_store_owner, viewModelStoreOwner);
   }
}
