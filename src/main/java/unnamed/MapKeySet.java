/*
 * Set view over an ArrayMap2. Iteration goes through MapStoreIterator, and size reads the map's
 * size field on each call.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class MapKeySet extends AbstractSet {
	public final ArrayMap2 map;

	public MapKeySet(ArrayMap2 map) {
		this.map = map;
	}

	@Override
	public final Iterator iterator() {
		return new MapStoreIterator(this.map);
	}

	@Override
	public final int size() {
		return this.map.size;
	}
}
