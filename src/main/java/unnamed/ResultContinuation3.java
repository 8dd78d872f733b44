/*
 * Continuation for a suspended ChatConnection.request call. On resume it stores the result and
 * re-enters request with itself.
 */
package unnamed;

public final class ResultContinuation3 extends SuspendContinuation5 {
    public Object result;
    public int label;
    public final ChatConnection owner;

    public ResultContinuation3(ChatConnection owner, SuspendContinuation5 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells the re-entered function that it is resuming, not starting a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        Object object = this.owner.request(null, this);
        // A result that is not a suspension is wrapped in ResultWrapper.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : new ResultWrapper(object);
    }
}
