package unnamed;

import android.content.Context;

import kotlin.coroutines.Continuation;

/**
 * Holds the locals of a suspended saveSurvey call across suspension, with label tracking where it
 * resumes.
 */
public final class ExportContinuation extends SuspendContinuation5 {
    public Context context;
    public Object data;
    public boolean flag;
    public Object result;
    public int label;
    public ExportContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are not used on resume, because the call picks up its saved state
        // from this continuation.
        return SurveyMapRoute.saveSurvey(null, null, null, null, null, null, null, false, this);
    }
}
