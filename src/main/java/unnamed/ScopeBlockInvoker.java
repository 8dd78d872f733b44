/*
 * No-argument callback that runs the captured block on a fresh ScopeBuilder on each call; variant
 * picks the builder's constructor argument.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ScopeBlockInvoker extends Lambda<Object> implements NodeFactory {
    public final int variant;
    public final Function1 block;

    public ScopeBlockInvoker(Function1 block, int variant) {
        super(0);
        this.variant = variant;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        // Variant 0 builds ScopeBuilder(1); any other value, such as 1 or -1, builds
        // ScopeBuilder(0).
        switch (this.variant) {
            case 0: {
                ScopeBuilder scopeBuilder = new ScopeBuilder(1);
                this.block.invoke(scopeBuilder);
                return Unit.INSTANCE;
            }
            default: {
                ScopeBuilder scopeBuilder = new ScopeBuilder(0);
                this.block.invoke(scopeBuilder);
                return Unit.INSTANCE;
            }
        }
    }
}
