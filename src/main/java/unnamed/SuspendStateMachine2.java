/*
 * Continuation frame for ChatConnection.invokeFlow. The L$ and J$ fields keep locals across
 * suspension and label records the resume point. invokeSuspend stores the resume result and
 * re-enters invokeFlow with this frame, so execution continues where it stopped.
 */
package unnamed;

public final class SuspendStateMachine2 extends jc0 {
    public Object L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public long J$0;
    public int label;
    public Object result;
    public final ChatConnection this$0;

    public SuspendStateMachine2(ChatConnection chatConnection, jc0 completion) {
        super(completion);
        this.this$0 = chatConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // 最高位标记本次调用为恢复执行
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invokeFlow(null, 0L, null, null, null, null, this);
    }
}
