/*
 * Future resolver that stores the given completer on a FutureHolder. Variant 0 uses the holder's
 * release slot and any other variant its ready slot. The return value is a label naming the
 * holder.
 */
package unnamed;

public final class FutureReleaseCallback implements FutureResolver {
    public final int variant;
    public final FutureHolder future;

    public FutureReleaseCallback(FutureHolder futureHolder, int i) {
        this.variant = i;
        this.future = futureHolder;
    }

    @Override // unnamed.FutureResolver
    public final Object attachCompleter(OperationCallback operationCallback) {
        switch (this.variant) {
            case 0:
                FutureHolder futureHolder = this.future;
                futureHolder.releaseOp = operationCallback;
                return "ReleasedFuture " + futureHolder;
            default:
                FutureHolder futureHolder2 = this.future;
                futureHolder2.readyOp = operationCallback;
                return "ReadyToReleaseFuture " + futureHolder2;
        }
    }
}
