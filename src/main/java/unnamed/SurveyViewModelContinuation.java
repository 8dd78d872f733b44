/*
 * Holds the state of a suspended findOrCreateDefaultFolder call: the fields keep its locals across
 * suspension, result holds the resume value and label the resume point. On resume it stores the
 * result, sets the sign bit of label, which the Kotlin state-machine convention uses to mark a
 * resumed call, and calls findOrCreateDefaultFolder again with this continuation.
 */
package unnamed;

import com.caldatia.ls_map_android.ui.map.SurveyViewModel;

import java.util.Iterator;

public final class SurveyViewModelContinuation extends SuspendContinuation5 {
    public String query;
    public String title;
    public final SurveyViewModel this$0;
    public Iterator iterator;
    public Object result;
    public int label;
    public SurveyViewModel viewModel;

    public SurveyViewModelContinuation(SurveyViewModel surveyViewModel, SuspendContinuation5 suspendContinuation5) {
        super(suspendContinuation5);
        this.this$0 = surveyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findOrCreateDefaultFolder(null, this);
    }
}
