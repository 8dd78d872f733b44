/*
 * A continuation that carries a resumed result back into ScrollableNodeState.fling, storing the
 * retry delay it works with between suspensions.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationImpl {
   public Object result;
   public int label;
   public final ScrollableNodeState stateMachine;
   public RetryDelay retryDelay;

   public SuspendContinuation3(ScrollableNodeState owner, ContinuationImpl completion) {
      super(completion);
      this.stateMachine = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label follows the Kotlin suspend convention. It marks this
      // continuation as being resumed, so fling is called with 0L and this same object.
      this.label |= -2147483648;
      return this.stateMachine.fling(0L, this);
   }
}
