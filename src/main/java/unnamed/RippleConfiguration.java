/*
 * Holds one color packed as a long, set to Color's unspecified value by the constructor. Equality
 * and hashing use the Color helpers, and the string form always prints rippleAlpha=null.
 */
package unnamed;

import unnamed.Color;

public final class RippleConfiguration {


	public RippleConfiguration() {
		this.color = Color.Companion.getUnspecified_0d7_KjU();
	}

	@Override
	public final boolean equals(final Object o) {
		return this == o || (o instanceof RippleConfiguration && Color.equals_impl0(this.color, ((RippleConfiguration) o).color));
	}

	@Override
	public final int hashCode() {
		final int hashCode = Color.hashCode_impl(this.color);
		// Multiplying by 31 with nothing added matches a second field that hashes to 0, in line
		// with the fixed rippleAlpha=null in toString.
		return hashCode * 31;
	}

	@Override
	public final String toString() {
		return (new StringBuilder()).append("RippleConfiguration(color=").append(Color.toString_impl(this.color)).append(", ").append("rippleAlpha=null").append(')').toString();
	}

	public final long color;
}
