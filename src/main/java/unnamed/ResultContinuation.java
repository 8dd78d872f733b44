/*
 * Continuation that stores its resume value in second, flags the resume in the sign bit of
 * stateBits and re-enters source.run with itself; the other fields keep values across suspension.
 */
package unnamed;

public final class ResultContinuation extends SuspendContinuation5 {
    public final CallbackHandler source;
    public int stateBits;
    public Object first;
    public Object second;
    public CameraConfig2 owner;
    public RequestHandle request;

    public ResultContinuation(final CallbackHandler callbackHandler, final SuspendContinuation5 suspendContinuation5) {
        super(suspendContinuation5);
        this.source = callbackHandler;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.second = result;
        this.stateBits |= Integer.MIN_VALUE;
        return source.run(null, this);
    }
}
