/*
 * Continuation that stores the resumed value, sets the top bit of label, and re-enters
 * ModifierContext.resume with its owner and itself.
 */
package unnamed;

public final class OwnerContinuation extends BaseContinuation {
    public int label;
    public final ModifierContext owner;
    public Object result;
    public ModifierContext L$0;

    public OwnerContinuation(ModifierContext modifierContext, BaseContinuation continuation) {
        super(continuation);
        this.owner = modifierContext;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ModifierContext.resume(this.owner, this);
    }
}
