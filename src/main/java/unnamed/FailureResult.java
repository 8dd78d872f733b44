/*
 * Serializable wrapper for a failed outcome that carries a non-null Throwable; equality and
 * hashing both depend only on that exception.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class FailureResult implements Serializable {

	public final Throwable exception;

	@Override
	public final boolean equals(final Object o) {
		return o instanceof FailureResult &&
			Intrinsics.areEqual(this.exception, ((FailureResult) o).exception);
	}

	@Override
	public final int hashCode() {
		return this.exception.hashCode();
	}

	@Override
	public final String toString() {
		return (new StringBuilder()).append("Failure(").append(this.exception).append(')').toString();
	}


	public FailureResult(final Throwable exception) {
		// Rejecting null here is what lets hashCode call exception.hashCode without a null check.
		Intrinsics.checkNotNullParameter(exception, "exception");
		this.exception = exception;
	}
}
