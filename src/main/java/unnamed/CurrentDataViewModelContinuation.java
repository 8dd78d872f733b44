/*
 * Continuation state for CurrentDataViewModel.loadAllFeatures: keeps the values spilled across
 * suspension points, the step label and the last result, and resumes by calling that function
 * again with itself.
 */
package unnamed;

import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel;

import java.util.List;

public final class CurrentDataViewModelContinuation extends SuspendContinuation5 {
    public final CurrentDataViewModel viewModel;
    public Object spilledValue;
    public List spilledList;
    public int label;
    public Object result;

    public CurrentDataViewModelContinuation(CurrentDataViewModel currentDataViewModel, SuspendContinuation5 suspendContinuation5) {
        super(suspendContinuation5);
        this.viewModel = currentDataViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadAllFeatures(this);
    }
}
