/*
 * Zero-argument action that clears the active flag on its GeoDataRecord target and returns
 * Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction extends ml1 implements Function0<Object> {
    public final int kind;
    public final GeoDataRecord target;

    public ResetFlagAction(int kind, GeoDataRecord target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Both kinds clear target.active and return Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                // Writes the field on the shared target instance itself, so every holder of that
                // same record sees it cleared.
                this.target.active = false;
                return Unit.INSTANCE;
            default:
                this.target.active = false;
                return Unit.INSTANCE;
        }
    }
}
