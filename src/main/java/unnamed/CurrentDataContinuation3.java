/*
 * Continuation frame for the suspending CurrentDataViewModel.collectAncestorIds. Resuming stores
 * the delivered result and re-enters that method with this same object.
 */
package unnamed;

import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class CurrentDataContinuation3 extends jc0 {
    public int labelFlags;
    public CurrentDataViewModel savedViewModel;
    public HashMap savedHashMap;
    public Map savedMap;
    public Set savedSet;
    public Object result;
    public final CurrentDataViewModel viewModel;

    public CurrentDataContinuation3(CurrentDataViewModel currentDataViewModel, jc0 continuation) {
        super(continuation);
        this.viewModel = currentDataViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, which the re-entered method can
        // test on labelFlags.
        this.labelFlags |= Integer.MIN_VALUE;
        return CurrentDataViewModel.collectAncestorIds(this.viewModel, 0L, null, null, this);
    }
}
