/*
 * Abstract random-access list base whose subclasses supply appending a primitive float.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class FloatArrayListBase extends AbstractListBase implements RandomAccess, MutableFloatCollection {
    public abstract void add(float value);
}
