/*
 * Resume point for syncSurveyProjects: its fields keep that function's values across a suspension,
 * and invokeSuspend re-enters the function with the delivered result.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import com.google.gson.Gson;

import kotlin.coroutines.Continuation;

public final class SaveSelectionContinuation extends Continuation3 {
    public MutableState statusState;
    public SharedPreferences prefs;
    public Gson gson;
    public MutableState folderState;
    public MutableState selectionState;
    public int resultFlags;
    public Object result;
    public MutableState pendingState;

    public SaveSelectionContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the next call as a resume, so syncSurveyProjects reads its
        // state from this object rather than from the null arguments.
        this.resultFlags |= Integer.MIN_VALUE;
        return SurveyProjectSettingsKt.syncSurveyProjects(null, null, null, null, null, null, null, this);
    }
}
