/*
 * Wraps an input stream so that an IOException from a bulk read becomes end-of-stream, with the
 * failure recorded in a shared boolean reference the caller checks after reading.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorTrackingInputStream extends FilterInputStream {
	/**
	 * Shared with the creator; once set to true it stays true, because nothing here clears it.
	 */
	public final kotlin.jvm.internal.Ref.BooleanRef errorHolder;
	public ErrorTrackingInputStream(InputStream inputStream, kotlin.jvm.internal.Ref.BooleanRef budgetFlag) {
		super(inputStream);
		this.errorHolder = budgetFlag;
	}

	@Override
	public int read(byte[] buffer, int off, int len) {
		Intrinsics.checkNotNullParameter(buffer, "buffer");
		try {
			return super.read(buffer, off, len);
		} catch (IOException e) {
			// Record the failure and report end of stream instead of throwing
			this.errorHolder.element = true;
			return -1;
		}
	}
}
