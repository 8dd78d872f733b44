/*
 * Continuation for a suspend function of lc1: invokeSuspend stores the resumed result, sets the
 * sign bit of label, then calls lc1.c again with this object.
 */
package unnamed;

public final class SuspendContinuation4 extends jc0 {
    public lc1 delegate;
    public final lc1 owner;
    public Controller scope;
    public Object result;
    public int label;

    public SuspendContinuation4(lc1 owner, jc0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return lc1.c(this.owner, this);
    }
}
