/*
 * Continuation for BatchProcessor.process that keeps the pending and results lists and the last
 * resumed result across suspension points.
 */
package unnamed;

import java.util.ArrayList;

public final class SuspendState extends SuspendContinuation5 {

	public ArrayList pending;
	public ArrayList results;
	public Object result;
	public final BatchProcessor outer;
	public int label;

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// Setting the sign bit of label is how Kotlin coroutine state machines tell the function
		// that it is being resumed with this continuation.
		this.label |= Integer.MIN_VALUE;
		return this.outer.process(this);
	}


	public SuspendState(final BatchProcessor outer, final SuspendContinuation5 suspendContinuation5) {
		super(suspendContinuation5);
		this.outer = outer;
	}
}
