package unnamed;

import kotlin.coroutines.Continuation;

public abstract class LambdaContinuation extends Continuation3 implements LambdaMarker {
    /**
     * The arity is fixed at construction and reported unchanged by getArity.
     */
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
        // With no completion attached, this renders as a lambda. Once a completion exists, the
        // superclass's text is used instead.
        if (getCompletion() == null) {
            String renderLambdaToString = LambdaRenderer.renderLambdaToString(this);
            return renderLambdaToString;
        }
        return super.toString();
    }
}
