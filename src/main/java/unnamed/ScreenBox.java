/*
 * Immutable float rectangle given by its min and max corners, with value equality, hashing and a
 * toString that lists the fields.
 */
package unnamed;

public final class ScreenBox {
	public final float minX;
	public final float minY;
	public final float maxX;
	public final float maxY;

	public ScreenBox(float minX, float minY, float maxX, float maxY) {
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ScreenBox)) return false;
		ScreenBox box = (ScreenBox) other;
		// Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
		return Float.compare(this.minX, box.minX) == 0
			&& Float.compare(this.minY, box.minY) == 0
			&& Float.compare(this.maxX, box.maxX) == 0
			&& Float.compare(this.maxY, box.maxY) == 0;
	}

	@Override
	public int hashCode() {
		// The hash starts from minX times 31, folds in minY and maxX with
		// BooleanHasher.hashCombineFloat, then adds maxY's hash last with no final multiply.
		int result = Float.hashCode(this.minX) * 31;
		result = BooleanHasher.hashCombineFloat(result, 31, this.minY);
		result = BooleanHasher.hashCombineFloat(result, 31, this.maxX);
		result = result + Float.hashCode(this.maxY);
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("ScreenBox(minX=");
		sb.append(this.minX);
		sb.append(", minY=");
		sb.append(this.minY);
		sb.append(", maxX=");
		sb.append(this.maxX);
		sb.append(", maxY=");
		sb.append(this.maxY);
		sb.append(")");
		return sb.toString();
	}
}
