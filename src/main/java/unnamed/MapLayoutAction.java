/*
 * Zero-argument action whose kind picks one of three uses of the stored offset and target. Kind 0
 * calls the target as a Function1 with the boxed offset and returns Unit. Kind 1 returns a new
 * DynamicMaxValueState built from the offset, 0.0f and the target. Any other kind returns
 * layout.getLineForOffset(offset) from a TextLayoutHolder target.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class MapLayoutAction extends Lambda<Object> implements ActionHandler {
    public final int kind;
    public final int offset;
    public final Object target;

    /**
     * Fixes kind to 1, so objects built here always take the DynamicMaxValueState branch.
     */
    public MapLayoutAction(int offset, ActionHandler target) {
        super(0);
        this.kind = 1;
        this.offset = offset;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(Integer.valueOf(this.offset));
                return Unit.INSTANCE;
            case 1:
                Object saver = DynamicMaxValueState.SAVER;
                return new DynamicMaxValueState(this.offset, 0.0f, (ActionHandler) this.target);
            default:
                return ((TextLayoutHolder) this.target).layout.getLineForOffset(this.offset);
        }
    }

    /**
     * Takes kind last. The target must match the type that kind's branch casts it to, or invoke
     * throws ClassCastException.
     */
    public MapLayoutAction(Object obj, int i, int i2) {
        super(0);
        this.kind = i2;
        this.target = obj;
        this.offset = i;
    }
}
