package unnamed;

import androidx.compose.runtime.collection.MutableVector;

public final class ObserverList {
    /**
     * Starts empty with room for 16 observers and grows as more are added.
     */
    public final MutableVector observers = new MutableVector((Object[]) new Observer[16], 0);
}
