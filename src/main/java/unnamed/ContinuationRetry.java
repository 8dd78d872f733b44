/*
 * Resumption frame for ItemRunner.runItem: invokeSuspend stores the result, sets the sign bit of
 * label and re-enters runItem with 0, null and this frame as the continuation.
 */
package unnamed;

public final class ContinuationRetry extends SuspendContinuation5 {
   public DeferredHolder result;
   public Object lastResult;
   public int label;
   public final ItemRunner owner;

   public ContinuationRetry(ItemRunner owner, SuspendContinuation5 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.lastResult = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.runItem(0L, null, this);
   }
}
