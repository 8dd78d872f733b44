/*
 * Hands a completer to one of two slots of a CaptureRequestHolder, chosen by kind, and returns a
 * label naming the slot filled.
 */
package unnamed;

public final class FutureCompleter implements FutureResolver {
    public final int kind;
    public final CaptureRequestHolder holder;

    public FutureCompleter(CaptureRequestHolder captureRequestHolder, int kind) {
        this.kind = kind;
        this.holder = captureRequestHolder;
    }

    @Override
    public final Object attach(CaptureRequest2 completer) {
        // Only kind 0 selects captureCompleter; every other value falls through to
        // requestCompleter.
        switch (this.kind) {
            case 0:
                this.holder.captureCompleter = completer;
                return "CaptureCompleteFuture";
            default:
                this.holder.requestCompleter = completer;
                return "RequestCompleteFuture";
        }
    }
}
