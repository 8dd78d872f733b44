/*
 * Holds one processed camera capture in final fields: the Bitmap, its rotation in degrees, an
 * optional bearing sample and the capture time in milliseconds. Equality, hashing and the string
 * form compare or print all four fields in declaration order.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureProcessingResult {

	public final Bitmap bitmap;
	public final int imageRotationDegrees;
	public final BearingSample bearingSample;
	public final long capturedAtMillis;

	public CaptureProcessingResult(final Bitmap bitmap, final int imageRotationDegrees, final BearingSample bearingSample, final long capturedAtMillis) {
		this.bitmap = bitmap;
		this.imageRotationDegrees = imageRotationDegrees;
		this.bearingSample = bearingSample;
		this.capturedAtMillis = capturedAtMillis;
	}

	@Override
	public final boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof CaptureProcessingResult)) {
			return false;
		}
		final CaptureProcessingResult other = (CaptureProcessingResult) o;
		// Intrinsics.areEqual is null-safe, so two results with null bearing samples still compare
		// equal here.
		if (!Intrinsics.areEqual(this.bitmap, other.bitmap)) {
			return false;
		}
		if (this.imageRotationDegrees != other.imageRotationDegrees) {
			return false;
		}
		if (!Intrinsics.areEqual(this.bearingSample, other.bearingSample)) {
			return false;
		}
		return this.capturedAtMillis == other.capturedAtMillis;
	}

	@Override
	public final int hashCode() {
		// The bitmap is hashed directly, so it must be non-null, while a null bearing sample
		// counts as 0; each step multiplies by 31 before the next field's hash is added.
		final int bitmapHash = this.bitmap.hashCode() * 31;
		final int rotationHash = ComposeNodeUpdater.hashCombine(this.imageRotationDegrees, bitmapHash, 31);
		final BearingSample bearingSample = this.bearingSample;
		final int bearingHash = (rotationHash + (bearingSample == null ? 0 : bearingSample.hashCode())) * 31;
		return Long.hashCode(this.capturedAtMillis) + bearingHash;
	}

	@Override
	public final String toString() {
		return "CaptureProcessingResult(bitmap=" + this.bitmap + ", imageRotationDegrees=" + this.imageRotationDegrees
				+ ", bearingSample=" + this.bearingSample + ", capturedAtMillis=" + this.capturedAtMillis + ")";
	}
}
