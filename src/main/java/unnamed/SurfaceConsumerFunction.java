/*
 * Links a Surface to frameSource and returns a future-style result. If the source is closed, it
 * returns a failed future. Otherwise it wraps the Surface in a SurfaceHandle, registers a
 * SurfaceCompleter on the handle's completion future and stores the handle on frameSource. It then
 * returns the handle wrapped through TaskExecutors.
 */
package unnamed;

import android.view.Surface;

import java.util.Objects;

public final class SurfaceConsumerFunction implements ThrowingFunction {
    public final BackgroundJob executor;
    public final FrameSource frameSource;
    public final int format;
    public final OutputSpec outputSpec;
    public final OutputSpec secondaryOutputSpec;

    public SurfaceConsumerFunction(BackgroundJob executor, FrameSource frameSource, int format, OutputSpec outputSpec, OutputSpec secondaryOutputSpec) {
        this.executor = executor;
        this.frameSource = frameSource;
        this.format = format;
        this.outputSpec = outputSpec;
        this.secondaryOutputSpec = secondaryOutputSpec;
    }

    @Override
    public final ResultValue apply(Object obj) {
        FrameSource frameSource = this.frameSource;
        Surface surfaceConsumer = (Surface) obj;
        BackgroundJob executor = this.executor;
        Objects.requireNonNull(executor);
        Objects.requireNonNull(surfaceConsumer);
        try {
            // The closed check comes first, so a closed source never gets a handle attached; the
            // failure is returned rather than thrown.
            frameSource.throwIfClosed();
        } catch (SurfaceClosedException exc) {
            return new FailedFuture(exc, 1);
        }
        SurfaceHandle packageConsumer = new SurfaceHandle(surfaceConsumer, format, executor.config.size, outputSpec, secondaryOutputSpec);
        SurfaceCompleter consumerListenerFunction = new SurfaceCompleter(frameSource, 1);
        ExecutorScope executor2 = TaskExecutors.getSharedScope();
        // The completer runs on the shared scope once the handle's completion future finishes.
        packageConsumer.completion.future.addListener(consumerListenerFunction, executor2);
        // Passes only while frameSource.surfaceHandle is still null, and the handle is stored
        // immediately after. A second link to the same source fails this check.
        MapTileUtils.checkState("Consumer can only be linked once.", frameSource.surfaceHandle == null);
        frameSource.surfaceHandle = packageConsumer;
        return TaskExecutors.wrapNullable(packageConsumer);
    }
}
