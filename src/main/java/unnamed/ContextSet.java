/*
 * Lookup, removal, combination and folding of elements keyed by he0.
 */
package unnamed;

public interface ContextSet {
	Object fold(Object initial, n41 operation);

	ge0 get(he0 key);

	ContextSet minusKey(he0 key);

	ContextSet plus(ContextSet context);
}
