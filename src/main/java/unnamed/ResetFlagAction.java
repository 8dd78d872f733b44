package unnamed;

import kotlin.Unit;

public final class ResetFlagAction extends ml1 implements i41 {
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
                this.target.active = false;
                return Unit.INSTANCE;
            default:
                this.target.active = false;
                return Unit.INSTANCE;
        }
    }
}
