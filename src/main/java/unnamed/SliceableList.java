package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * Random-access list whose slice yields another list of this kind.
 */
public interface SliceableList<T> extends List<T>, RandomAccess {
    SliceableList<T> slice(int i);
}
