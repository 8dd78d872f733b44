/*
 * Wraps a one-argument block as a coroutine continuation with a small state machine. The first
 * invokeSuspend calls nt3.h0 on the incoming result, then runs the block with this continuation. A
 * later resume at label 1 returns the result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.TypeIntrinsics;

public final class BlockContinuation extends ContinuationImpl {
	public int label;
	public final Function1<Object, Object> block;

	public BlockContinuation(Continuation continuation, CoroutineContext context, Function1<Object, Object> block) {
		super(continuation, context);
		this.block = block;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		int i = this.label;
		if (i != 0) {
			if (i == 1) {
				// Moving to label 2 means any further resume falls through to the exception below.
				this.label = 2;
				nt3.h0(result);
				return result;
			}
			throw new IllegalStateException("This coroutine had already completed");
		}
		this.label = 1;
		nt3.h0(result);
		Function1<Object, Object> block = this.block;
		// Throws ClassCastException unless block is a function of arity 1.
		TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 1);
		// Whatever the block returns is passed straight back to the caller.
		return block.invoke(this);
	}
}
