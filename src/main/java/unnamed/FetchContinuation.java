/*
 * Continuation for a suspending fetch on the owner. It keeps the state-machine label, the locals
 * saved across suspensions and the resumed result, and it re-enters fetch with itself on resume.
 */
package unnamed;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class FetchContinuation extends Continuation3 {
    public int label;
    // State kept across suspension points of the fetch call.
    public String savedText;
    public List savedList;
    public CoroutineScope savedScope;
    public Object result;
    public final SuspendFunctionOwner owner;

    public FetchContinuation(SuspendFunctionOwner suspendFunctionOwner, Continuation3 continuation3) {
        super(continuation3);
        this.owner = suspendFunctionOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells fetch that this is a resumption, so it reuses this
        // continuation instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        // Arguments are null because the resumed call restores its state from this object's
        // fields.
        return this.owner.fetch(null, null, null, null, this);
    }
}
