/*
 * Random-access list base whose concrete subclasses must supply setFlag to take a boolean.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractBoolList extends AbstractListBase implements RandomAccess, ListContract {
    public abstract void setFlag(boolean z);
}
