/*
 * Continuation that runs a suspending block once. On the first resume it sets label to 1, passes
 * the result to nt3.h0 and invokes the block with itself as the continuation. On the second resume
 * it returns the value it was resumed with. Any later resume throws an IllegalStateException.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class SuspendInvokeContinuation extends RestrictedContinuationImpl {
   public int label;
   public final Function1<Object, Object> block;

   public SuspendInvokeContinuation(Function1<Object, Object> block, Continuation completion) {
      super(completion);
      this.block = block;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch(this.label) {
         case 0:
            // The label moves forward before the block runs, so a resume after the block suspends
            // goes to the next case.
            this.label = 1;
            nt3.h0(result);
            // runs the block with this continuation as its completion
            Function1<Object, Object> block = this.block;
            return block.invoke(this);
         case 1:
            this.label = 2;
            // Here the label moves to 2, so any further resume reaches the default case and
            // throws.
            nt3.h0(result);
            return result;
         default:
            throw new IllegalStateException("This coroutine had already completed");
      }
   }
}
