/*
 * Capture result that forwards status, timestamp and the three 3A states to a delegate when one is
 * present. Without a delegate it answers with fixed fallbacks: status 1, UNKNOWN for each state,
 * and the stored fallback timestamp. The tag bundle always comes from this object, never from the
 * delegate.
 */
package unnamed;

public final class FallbackCaptureResult implements CaptureResultInfo {
    /**
     * A value of -1 means no timestamp is known.
     */
    public final long fallbackTimestamp;
    /**
     * May be null, and every getter except getTagBundle checks it first.
     */
    public final CaptureResultInfo delegate;
    public final CaptureTagBundle tagBundle;

    public FallbackCaptureResult(CaptureResultInfo delegate, CaptureTagBundle tagBundle, long fallbackTimestamp) {
        this.delegate = delegate;
        this.tagBundle = tagBundle;
        this.fallbackTimestamp = fallbackTimestamp;
    }

    @Override
    public final CaptureTagBundle getTagBundle() {
        return this.tagBundle;
    }

    @Override
    public final int getStatusCode() {
        CaptureResultInfo delegate = this.delegate;
        if (delegate != null) {
            return delegate.getStatusCode();
        }
        // With no delegate the status is reported as 1.
        return 1;
    }

    @Override
    public final long getTimestamp() {
        long timestamp;
        CaptureResultInfo delegate = this.delegate;
        if (delegate != null) {
            timestamp = delegate.getTimestamp();
        } else {
            timestamp = this.fallbackTimestamp;
            // Only the no-delegate path checks the sentinel. A null delegate with fallback 5000
            // returns 5000, and with fallback -1 it throws.
            if (timestamp == -1) {
                throw new IllegalStateException("No timestamp is available.");
            }
        }
        return timestamp;
    }

    @Override
    public final CaptureAeState getAeState() {
        CaptureResultInfo delegate = this.delegate;
        if (delegate != null) {
            return delegate.getAeState();
        }
        // Without a delegate each 3A state reads as UNKNOWN, not as converged or inactive.
        return CaptureAeState.UNKNOWN;
    }

    @Override
    public final CaptureAfState getAfState() {
        CaptureResultInfo delegate = this.delegate;
        if (delegate != null) {
            return delegate.getAfState();
        }
        return CaptureAfState.UNKNOWN;
    }

    @Override
    public final CaptureAwbState getAwbState() {
        CaptureResultInfo delegate = this.delegate;
        if (delegate != null) {
            return delegate.getAwbState();
        }
        return CaptureAwbState.UNKNOWN;
    }
}
