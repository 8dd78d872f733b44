/*
 * Starts an asynchronous snapshot on the processor at the given size, handing the completer both
 * to the snapshot and to the failure path. The returned string is the future's debug tag.
 */
package unnamed;

public final class jm0 implements wr {
    public final mm0 e;
    public final int m;
    public final int x;

    public jm0(mm0 processor, int width, int height) {
        this.e = processor;
        this.m = width;
        this.x = height;
    }

    @Override
    public final Object e(vr completer) {
        int width = this.m;
        int height = this.x;
        cl snapshot = new cl(width, height, completer);
        mm0 processor = this.e;
        // The completer is passed to both callbacks, so it is finished on success or on failure.
        processor.d(new s9(11, processor, snapshot), new y2(completer, 14));
        return "DefaultSurfaceProcessor#snapshot";
    }
}
