/*
 * A zero-argument callback with two behaviours chosen by kind. Kind 0 creates a new graph
 * inflater, and any other kind refreshes the navigation controller and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class NavigatorLambda extends Lambda<Object> implements NodeFactory {
	public final int kind;
	public final NavigationController owner;

	public NavigatorLambda(NavigationController navController, int i) {
		super(0);
		kind = i;
		this.owner = navController;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				return new GraphInflater();
			default:
				this.owner.refresh();
				return Unit.INSTANCE;
		}
	}
}
