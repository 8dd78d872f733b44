/*
 * Continuation object for CurrentDataViewModel.resolveParentId, with fields for a long, a map, the
 * last result and a state label.
 */
package unnamed;

import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel;

import java.util.Map;

public final class CurrentDataContinuation extends SuspendContinuation5 {
    public long J$0;
    public Map map;
    public Object L$0;
    public int label;
    public final CurrentDataViewModel viewModel;

    public CurrentDataContinuation(CurrentDataViewModel viewModel, SuspendContinuation5 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.L$0 = result;
        this.label |= 0x80000000;
        // Stores the result, sets the top bit of label and re-enters resolveParentId, passing
        // itself as the continuation.
        return viewModel.resolveParentId(0L, null, this);
    }
}
