/*
 * Resumption frame for TapGestureState.awaitGesture: invokeSuspend saves the result, sets the sign
 * bit of label and calls awaitGesture again with this frame, which carries the saved state and
 * owner.
 */
package unnamed;

public final class ContinuationRestart extends SuspendContinuation5 {
   public TapGestureState state;
   public Object result;
   public int label;
   public final TapGestureState owner;

   public ContinuationRestart(TapGestureState owner, SuspendContinuation5 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.awaitGesture(this);
   }
}
