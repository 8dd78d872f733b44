package unnamed;

public final class ClearPendingLambda implements NodeFactory {
	public final int kind;
	public final ScrollOwner owner;

	public ClearPendingLambda(ScrollOwner scrollOwner, int i) {
		this.kind = i;
		this.owner = scrollOwner;
	}

	@Override
	public final Object invoke() {
		// The saved-state entry is set to null rather than removed, and every kind but 0 clears
		// the import URI.
		switch (this.kind) {
			case 0:
				this.owner.getSavedState().set("pending_import_map_focus", null);
				break;
			default:
				this.owner.getSavedState().set("pending_import_uri", null);
				break;
		}
		return UnitValue.INSTANCE;
	}
}
