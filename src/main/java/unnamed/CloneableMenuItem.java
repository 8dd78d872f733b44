/*
 * Exposes a wrapped message as a geometry provider: getShape returns the held delegate and clone
 * returns duplicate().
 */
package unnamed;

public final class CloneableMenuItem extends AbstractDelegate implements GeometryProvider {
	@Override
	public final MessageWithUnknownFields getShape() {
		return delegate;
	}

	@Override
	public final Object clone() {
		return this.duplicate();
	}

	public CloneableMenuItem(MessageWithUnknownFields message) {
		super(message);
	}
}
