/*
 * Read-only iterator driven by an int state: 0 means no value computed yet, 1 means nextValue is
 * ready, 2 means done, and 3 means a computation is running or failed. Both hasNext and next call
 * the subclass's computeNext when no value is ready, then report a value only if it left state at
 * 1.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class StateIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {

	public Object nextValue;
	public int state;

	public abstract void computeNext();

	@Override
	public final boolean hasNext() {
		final int n;
		if ((n = this.state) != 0) {
			if (n != 1) {
				if (n == 2) {
					return false;
				}
				throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
			}
			return true;
		}
		// State is set to 3 first, so if computeNext throws or leaves it there, the next hasNext
		// call throws the FAILED error.
		this.state = 3;
		this.computeNext();
		return this.state == 1;
	}

	@Override
	public final Object next() {
		final int n;
		if ((n = this.state) != 1) {
			if (n == 2) {
				throw new NoSuchElementException();
			}
			this.state = 3;
			this.computeNext();
			if (this.state != 1) {
				throw new NoSuchElementException();
			}
		}
		// Going back to 0 makes the next call compute a fresh value instead of returning this one
		// again.
		this.state = 0;
		final Object nextValue = this.nextValue;
		return nextValue;
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}
}
