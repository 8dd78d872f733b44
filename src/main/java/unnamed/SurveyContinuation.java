/*
 * Continuation that resumes SurveyViewModel.resolveId, holding the view model and the resumed
 * value.
 */
package unnamed;

import com.caldatia.ls_map_android.ui.map.SurveyViewModel;

public final class SurveyContinuation extends SuspendContinuation5 {
    public Object result;
    public int flags;
    public final SurveyViewModel viewModel;

    public SurveyContinuation(SurveyViewModel model, SuspendContinuation5 suspInner) {
        super(suspInner);
        this.viewModel = model;
    }

    @Override
    public final Object invokeSuspend(Object value1) {
        this.result = value1;
        // Sets the sign bit of flags, leaving the lower bits untouched, before re-entering
        // resolveId with this continuation.
        this.flags |= Integer.MIN_VALUE;
        return SurveyViewModel.resolveId(this.viewModel, null, null, this);
    }
}
