// kotlin.coroutines.jvm.internal.SuspendLambda (R8 name): base of the decompiled suspend lambdas
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class rj3 extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public rj3(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
