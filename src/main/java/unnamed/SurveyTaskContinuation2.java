/*
 * Continuation state for a suspended markTaskEventsRead call on the owning repository. Its fields
 * keep the loop iterator, the current event, the source and the result across suspensions.
 * Resuming re-enters that method with this object.
 */
package unnamed;

import com.caldatia.ls_map_android.data.remote.SurveyTaskEvent;

import java.util.Iterator;

public final class SurveyTaskContinuation2 extends SuspendContinuation5 {
    public Iterator iterator;
    public SurveyTaskEvent event;
    public SurveyTaskSync source;
    public Object result;
    public int resumeState;
    public final SurveyTaskSync owner;

    public SurveyTaskContinuation2(SurveyTaskSync repository, SuspendContinuation5 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells the re-entered method that it is resuming this continuation
        // rather than starting a new call.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.markTaskEventsRead(0L, this);
    }
}
