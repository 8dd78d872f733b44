/*
 * Carries the saved state of MarkingViewModel.importTemplates between suspensions, with its fields
 * holding that method's counters, map, iterator and current template. invokeSuspend records the
 * resumed result, sets the top bit of label, and calls importTemplates again with null arguments
 * and this object, so the call works from the fields kept here.
 */
package unnamed;

import com.caldatia.ls_map_android.data.model.MarkTemplateWithFields;
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

import java.util.Iterator;
import java.util.Map;

public final class MarkingContinuation extends Continuation3 {
    public ApplyMode mode;
    public int innerIndex;
    public int count;
    public int total;
    public MarkingViewModel viewModel;
    public int outerIndex;
    public Object result;
    public int label;
    public Object value;
    public Map map;
    public Iterator iterator;
    public MarkTemplateWithFields template;

    public final MarkingViewModel model;

    public MarkingContinuation(MarkingViewModel model, Continuation3 cont) {
        super(cont);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return MarkingViewModel.importTemplates(model, null, null, this);
    }
}
