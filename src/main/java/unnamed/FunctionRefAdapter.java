/*
 * Passes tr.NO_RECEIVER, the owner class, two strings and 1 to jb2; computeReflected returns this
 * object itself, and invoke forwards to callReflected.
 */
package unnamed;

public final class FunctionRefAdapter extends jb2 implements fj1 {
	public FunctionRefAdapter(Class cls, String str, String str2) {
		super(tr.NO_RECEIVER, cls, str, str2, 1);
	}

	public final void callReflected() {
		((FunctionRefAdapter) ((fj1) getReflected())).callReflected();
	}

	@Override
	public final ti1 computeReflected() {
		xx2.a.getClass();
		return this;
	}

	@Override
	public final Object invoke(Object obj) {
		callReflected();
		throw null;
	}
}
