/*
 * Coroutine lambda that combines four lists into one UiState. invoke copies the lists into a fresh
 * instance together with the caller's continuation and runs invokeSuspend at once; invokeSuspend
 * returns the state directly and never suspends.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ListZipContinuation extends LambdaContinuation implements ListCombineFunction {
   public List pointList;
   public List routeList;
   public List taskList;
   public List labelList;

   /**
    * Arity 5 counts the four lists plus the continuation.
    */
   public ListZipContinuation(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
      List p1 = (List) first;
      List p2 = (List) second;
      List p3 = (List) third;
      List p4 = (List) fourth;
      Continuation p5 = (Continuation) fifth;
      ListZipContinuation continuation = new ListZipContinuation(5, p5);
      continuation.pointList = p1;
      continuation.routeList = p2;
      continuation.taskList = p3;
      continuation.labelList = p4;
      return continuation.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ke0 suspended = ke0.COROUTINE_SUSPENDED;
      ResultUtils.checkResult(result);
      // The four lists go in field order, followed by the fixed values false and 32.
      return new UiState(this.pointList, this.routeList, this.taskList, this.labelList, false, 32);
   }
}
