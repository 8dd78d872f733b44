/*
 * Holds the paused state of CurrentDataViewModel.collectAncestorIdsInto for the view model it was
 * built with. The label records where to resume, and the other mutable fields keep that method's
 * working values. When resumed, invokeSuspend stores the incoming result and enters the method
 * again, passing itself along.
 */
package unnamed;

import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel;

import java.util.Map;
import java.util.Set;

public final class LoadCurrentDataContinuation extends jc0 {
   public int label;
   // locals of the suspended call, kept across suspension points
   public CurrentDataViewModel spilledViewModel;
   public Set ids;
   public Map index;
   public Set collected;
   public Object result;
   public final CurrentDataViewModel viewModel;

   public LoadCurrentDataContinuation(CurrentDataViewModel viewModel, jc0 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The label's sign bit is set before re-entry. The 0L and null arguments are passed in place
      // of real ones, and the call receives this object, whose fields hold the saved values.
      this.label |= Integer.MIN_VALUE;
      return CurrentDataViewModel.collectAncestorIdsInto(this.viewModel, 0L, (Map)null, (Set)null, this);
   }
}
