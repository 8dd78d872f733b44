/*
 * Continuation for CaptureSession.resume: invokeSuspend stores the result, sets the top bit of
 * label, and re-enters resume with this object.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationImpl {
   public LineState job;
   public Object result;
   public int label;
   public final CaptureSession stateMachine;

   public ResumeContinuation(CaptureSession stateMachine, ContinuationImpl completion) {
      super(completion);
      this.stateMachine = stateMachine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.stateMachine.resume(this);
   }
}
