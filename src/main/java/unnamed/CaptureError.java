/*
 * Immutable value pairing a capture request id with the ImageCaptureException it raised, compared
 * by both fields.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;

public final class CaptureError {
    public final int requestId;
    public final ImageCaptureException imageCaptureException;

    public CaptureError(int requestId, ImageCaptureException exception) {
        this.requestId = requestId;
        this.imageCaptureException = exception;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CaptureError) {
            CaptureError that = (CaptureError) o;
            // Delegates to the exception's own equals, so a null exception makes equals and
            // hashCode throw NullPointerException.
            return this.requestId == that.requestId && this.imageCaptureException.equals(that.imageCaptureException);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field in with the multiply-by-1000003 and XOR pattern, so equal objects hash
        // alike.
        int h = 1000003;
        h = (h ^ this.requestId) * 1000003;
        h = h ^ this.imageCaptureException.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "CaptureError{requestId=" + this.requestId + ", imageCaptureException=" + this.imageCaptureException + "}";
    }
}
