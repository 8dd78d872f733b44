/*
 * Carries the resume state of one suspended call to CurrentDataViewModel.processEntries; on each
 * resume it stores the delivered result and calls processEntries again with itself.
 */
package unnamed;

import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel;

import java.util.Iterator;

public final class CurrentDataContinuation4 extends jc0 {
    public int label;
    public CurrentDataViewModel savedViewModel;
    public String firstText;
    public String secondText;
    public Iterator iterator;
    public Object result;
    public final CurrentDataViewModel viewModel;

    public CurrentDataContinuation4(CurrentDataViewModel viewModel, jc0 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever processEntries returns, unchanged, and passes null as its first
        // argument.
        return this.viewModel.processEntries(null, this);
    }
}
