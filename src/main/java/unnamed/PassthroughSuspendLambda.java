/*
 * A suspend body that rethrows a failed result and otherwise returns the result unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class PassthroughSuspendLambda extends Continuation3 {
   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      return result;
   }

   public PassthroughSuspendLambda(Continuation completion, ContextSet contextSet) {
      super(completion, contextSet);
   }
}
