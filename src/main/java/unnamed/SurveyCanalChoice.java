/*
 * Immutable value made of an id, name, path and depth; the constructor rejects null strings.
 * Equality compares all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyCanalChoice {
	public final String id;
	public final String name;
	public final String path;
	public final int depth;

	public SurveyCanalChoice(int depth, String id, String name, String path) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(path, "path");
		this.id = id;
		this.name = name;
		this.path = path;
		this.depth = depth;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof SurveyCanalChoice)) return false;
		SurveyCanalChoice otherChoice = (SurveyCanalChoice) other;
		if (!Intrinsics.areEqual(this.id, otherChoice.id)) return false;
		if (!Intrinsics.areEqual(this.name, otherChoice.name)) return false;
		if (!Intrinsics.areEqual(this.path, otherChoice.path)) return false;
		return this.depth == otherChoice.depth;
	}

	@Override
	public final int hashCode() {
		// Folds id, name and path with multiplier 31 through CoreUtils.hashCombineString, then
		// adds depth's hash at the end without multiplying it. Choices that are equal therefore
		// get equal hashes.
		int i = this.id.hashCode() * 31;
		int intC = CoreUtils.hashCombineString(i, 31, this.name);
		return Integer.hashCode(this.depth) + CoreUtils.hashCombineString(intC, 31, this.path);
	}

	@Override
	public final String toString() {
		// Produces SurveyCanalChoice(id=…, name=…, path=…, depth=…); the first five pieces are
		// joined by MiscUtils.concatFive.
		return MiscUtils.concatFive("SurveyCanalChoice(id=", this.id, ", name=", this.name, ", path=")
				+ this.path + ", depth=" + this.depth + ")";
	}
}
