package unnamed;

public final class ClampFractionFunction implements ActionHandler {
    public final float fraction;

    public ClampFractionFunction(float fraction) {
        this.fraction = fraction;
    }

    @Override
    public final Object invoke() {
        return Intrinsics.coerceInFloat(this.fraction, 0.0f, 1.0f);
    }
}
