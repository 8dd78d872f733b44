/*
 * A zero-argument callback that clears one pending saved-state entry on a back stack entry. Kind 0
 * sets the map-focus key to null, and any other kind sets the import URI key to null.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;

public final class ClearPendingLambda implements NodeFactory {
	public final int kind;
	public final androidx.navigation.NavBackStackEntry owner;

	public ClearPendingLambda(androidx.navigation.NavBackStackEntry scrollOwner, int i) {
		this.kind = i;
		this.owner = scrollOwner;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				this.owner.getSavedStateHandle().set("pending_import_map_focus", null);
				break;
			default:
				this.owner.getSavedStateHandle().set("pending_import_uri", null);
				break;
		}
		return Unit.INSTANCE;
	}
}
