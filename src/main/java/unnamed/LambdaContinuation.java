/*
 * Base for a coroutine continuation that also acts as a function object. It keeps the arity given
 * at construction for getArity, and its toString switches to Kotlin's lambda rendering when there
 * is no completion.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class LambdaContinuation extends ContinuationImpl implements FunctionBase<Object> {
    private final int arity;

    public LambdaContinuation(int i, Continuation continuation) {
        super(continuation);
        this.arity = i;
    }

    @Override // unnamed.LambdaMarker
    public int getArity() {
        return this.arity;
    }

    @Override // java.lang.Object
    public String toString() {
        // The completion is null only when the constructor received a null continuation; otherwise
        // ContinuationImpl's own description is used.
        if (getCompletion() == null) {
            String renderLambdaToString = Reflection.renderLambdaToString(this);
            return renderLambdaToString;
        }
        return super.toString();
    }
}
