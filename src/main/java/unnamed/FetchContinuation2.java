/*
 * Carries the resume state of a suspended VersionChecker.fetch call and, when resumed, calls fetch
 * again with itself as the continuation.
 */
package unnamed;

public final class FetchContinuation2 extends jc0 {
    public int savedInt;
    public Object result;
    public int label;
    public final VersionChecker checker;

    public FetchContinuation2(VersionChecker checker, jc0 completion) {
        super(completion);
        this.checker = checker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.checker.fetch(0, null, null, this);
        // The suspension marker is returned as it is; any other outcome is wrapped in a new vz2.
        return outcome == ke0.COROUTINE_SUSPENDED ? outcome : new vz2(outcome);
    }
}
