/*
 * Saved state for a suspended DummyToken.run call: the fields keep locals across the suspension,
 * and resuming re-enters run with this object.
 */
package unnamed;

public final class ContinuationState extends Continuation3 {
    public int I$0;
    public String L$0;
    public RunConfig L$1;
    public RunListener L$2;
    public long J$0;
    public int label;
    public Object result;
    public final DummyToken this$0;

    public ContinuationState(DummyToken dvtmToken, Continuation3 continuation) {
        super(continuation);
        this.this$0 = dvtmToken;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label flags a resumed call; run is re-entered with placeholder
        // arguments and this state object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, 0, 0L, null, null, this);
    }
}
