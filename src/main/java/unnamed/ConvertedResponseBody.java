/*
 * Reports a fixed media type and content length as an OkHttp ResponseBody but refuses every
 * attempt to read its bytes.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

// Keeps only the metadata of a body whose content has already been converted.
public final class ConvertedResponseBody extends ResponseBody {
    public final long contentLength;
    public final MediaType contentType;

    public ConvertedResponseBody(MediaType contentType, long contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override
    public final BufferedSource source() {
        // Any call that needs the body's content goes through source() and fails here with
        // IllegalStateException.
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
