/*
 * Holds the state of a suspended checkFolderNameUnique call on CurrentDataViewModel: the label,
 * the last result and a project id field persist across suspension. When resumed, invokeSuspend
 * stores the result and calls checkFolderNameUnique again with this object.
 */
package unnamed;

import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel;

public final class ViewModelContinuation extends SuspendContinuation5 {
    public final CurrentDataViewModel viewModel;
    public Long projectId;
    public Object result;
    public int label;

    public ViewModelContinuation(CurrentDataViewModel viewModel, SuspendContinuation5 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        // Passing this object as the continuation lets the call find the saved label and result.
        return this.viewModel.checkFolderNameUnique(null, null, null, this);
    }
}
