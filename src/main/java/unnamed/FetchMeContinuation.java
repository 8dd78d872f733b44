/*
 * Resumes the suspending AuthRepository.fetchMe. On resume it stores the incoming result, sets the
 * sign bit of I$0 and calls fetchMe again with itself, then either passes suspension through or
 * wraps the final value.
 */
package unnamed;

import com.caldatia.ls_map_android.data.model.User;
import com.caldatia.ls_map_android.data.remote.MeData;

public final class FetchMeContinuation extends SuspendContinuation5 {
    public Object B$0;
    public AuthRepository L$0;
    public MeData L$1;
    public User L$2;
    public int I$0;
    public final AuthRepository this$0;

    public FetchMeContinuation(AuthRepository repository, SuspendContinuation5 continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.B$0 = result;
        this.I$0 |= Integer.MIN_VALUE;
        Object result2 = this.this$0.fetchMe(this);
        // The suspension marker goes back unwrapped so the caller can tell suspension apart from a
        // finished result.
        if (result2 == CoroutineState.COROUTINE_SUSPENDED) return result2;
        return new ResultWrapper(result2);
    }
}
