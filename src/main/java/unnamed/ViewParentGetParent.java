/*
 * Singleton Kotlin function reference to ViewParent.getParent, usable anywhere a Function1 is
 * expected. invoke casts its argument to ViewParent and returns its parent.
 */
package unnamed;

import android.view.ViewParent;
import kotlin.jvm.functions.Function1;

public final class ViewParentGetParent extends AdaptedFunctionReference2 implements Function1<Object, Object> {

	public static final ViewParentGetParent INSTANCE;

	@Override
	public final Object invoke(final Object o) {
		return ((ViewParent) o).getParent();
	}

	static {
		// Arity 1, the owner class, the name and the JVM signature are passed to the base so the
		// reference can describe itself.
		INSTANCE = new ViewParentGetParent(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);
	}


	public ViewParentGetParent(final int arity, final Class clazz, final String name, final String signature, final int flags) {
		super(arity, clazz, name, signature, flags);
	}
}
