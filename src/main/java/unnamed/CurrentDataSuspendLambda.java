/*
 * Holds resume state for the suspending CurrentDataViewModel.loadFeaturesForFolder. Its fields
 * keep values across suspension, and each resume hands this object back to that method.
 */
package unnamed;

import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel;

import java.util.List;

public final class CurrentDataSuspendLambda extends jc0 {
   public Object data;
   public List items;
   public Long id;
   public Object result;
   public int label;
   public final CurrentDataViewModel viewModel;

   public CurrentDataSuspendLambda(CurrentDataViewModel viewModel, jc0 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks the next call as a resume of this object, not a fresh
      // start.
      this.label |= Integer.MIN_VALUE;
      return CurrentDataViewModel.loadFeaturesForFolder(this.viewModel, null, null, this);
   }
}
