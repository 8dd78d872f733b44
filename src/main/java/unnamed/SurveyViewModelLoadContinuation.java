/*
 * Holds the saved state of a suspended SurveyViewModel.findGeoData call and resumes that call when
 * a result arrives.
 */
package unnamed;

import com.caldatia.ls_map_android.ui.map.SurveyViewModel;

public final class SurveyViewModelLoadContinuation extends SuspendContinuation5 {
    public SurveyViewModel cachedViewModel;

    public Object result; public int stateBits;
    public String lastKey;
    public final SurveyViewModel viewModel;


    public SurveyViewModelLoadContinuation(SurveyViewModel surveyViewModel, SuspendContinuation5 continuation5) {
        super(continuation5);
        this.viewModel = surveyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of stateBits marks that a result is waiting; findGeoData is
        // re-entered with this object so it continues from the stored result rather than the null
        // arguments.
        this.stateBits |= Integer.MIN_VALUE;
        return this.viewModel.findGeoData(null, null, this);
    }
}
