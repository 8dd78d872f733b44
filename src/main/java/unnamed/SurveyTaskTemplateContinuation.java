/*
 * Holds the state that the suspend function SurveyRouteContent.saveFeature keeps across
 * suspensions: the template, the context, a flag, four object slots, the resume point in label and
 * the last resumed result. invokeSuspend stores the result, sets the top bit of label (the Kotlin
 * convention that marks a resumed call) and re-enters saveFeature with this object. The null and
 * false arguments in that call are placeholders, because a resumed call reads its state from this
 * object.
 */
package unnamed;

import android.content.Context;

import com.caldatia.ls_map_android.data.remote.SurveyTaskTemplate;

import kotlin.coroutines.Continuation;

public final class SurveyTaskTemplateContinuation extends SuspendContinuation5 {
    public SurveyTaskTemplate template;
    public boolean Z$0;
    public Object result;
    public int label;
    public Context context;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;

    public SurveyTaskTemplateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return SurveyRouteContent.saveFeature(null, null, null, null, null, null, null, null, null, null, false, this);
    }
}
