/*
 * Presents a wrapped MessageWithUnknownFields as a GeometryProvider: the wrapped delegate is
 * returned as its shape, and clone returns the result of copy().
 */
package unnamed;

public final class CloneableWrapper2 extends AbstractDelegate implements GeometryProvider {

	public CloneableWrapper2(MessageWithUnknownFields shape) {
		super(shape);
	}

	@Override
	public final MessageWithUnknownFields getShape() {
		return delegate;
	}

	@Override
	public final Object clone() {
		return copy();
	}
}
