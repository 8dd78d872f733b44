/*
 * Continuation for KotlinExtensions.suspendAndThrow: resuming stores the result, sets the sign bit
 * and re-enters it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import retrofit2.KotlinExtensions;

public final class jl1 extends jc0 {
    public Object e;
    public int m;

    public jl1(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.e = obj;
        this.m |= Integer.MIN_VALUE;
        return KotlinExtensions.suspendAndThrow(null, this);
    }
}
