/*
 * Continuation frame for a suspend call in owner: label holds the resume point and the saved
 * fields keep values across a suspension.
 */
package unnamed;

public final class SuspendStateMachine extends SuspendContinuation5 {
   public int label;
   public ContinuationFunction savedReceiver;
   public FunctionRef savedBlock;
   public Thunk savedAction;
   public float savedValue;
   public Object result;
   public final ContinuationFunction owner;

   public SuspendStateMachine(ContinuationFunction owner, SuspendContinuation5 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // By the Kotlin coroutine convention, setting the sign bit of label marks this frame as
      // resuming, so owner.execute reuses it and continues from label instead of starting a new
      // frame.
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, null, this);
   }
}
