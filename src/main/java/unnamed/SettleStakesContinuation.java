/*
 * Suspension frame for the suspending MapContent.settleStakes. It keeps the result it resumes
 * with, the label, the int state and three mutable states, so settleStakes can carry on from where
 * it suspended.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

public final class SettleStakesContinuation extends Continuation3 {
    public Object result;
    public int resultFlags;
    public MutableIntState intState;
    public MutableState firstState;
    public MutableState secondState;
    public MutableState thirdState;
    public int label;

    public SettleStakesContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resuming, so settleStakes can pick up this
        // frame rather than start again.
        this.resultFlags |= Integer.MIN_VALUE;
        return MapContent.settleStakes(null, null, null, null, null, null, null, this);
    }
}
