/*
 * Suspension frame for AuthRepository.login. On resumption it stores the value, sets the sign bit
 * of stateFlags and re-enters login with this frame.
 */
package unnamed;

public final class InvokeContinuation extends ContinuationImpl {
    public final AuthRepository repository;

    public Object result;

    public AuthRepository savedRepository;

    public int stateFlags;

    public Object savedState;

    public Object savedValue;

    public InvokeContinuation(AuthRepository repository, final ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        result = value;
        stateFlags |= 0x80000000;

        final Object outcome = repository.login(null, null, this);
        // COROUTINE_SUSPENDED passes straight up, and any other outcome is wrapped in a
        // ResultChecker.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED)
            return outcome;
        return new ResultChecker(outcome);
    }
}
