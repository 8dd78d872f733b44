package unnamed;

// Sink that discards everything written to it.
public final class NullSink2 implements ByteSink {
    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final DeadlineTimeout timeout() {
        return DeadlineTimeout.NONE;
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        MapUtilsKt.checkNotNullParameter(source, "source");
        // Skipping consumes byteCount bytes from source, so the write looks complete to the
        // caller.
        source.skip(byteCount);
    }
}
