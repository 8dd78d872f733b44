/*
 * Abstract subclass of AbstractBase that adds no members.
 */
package unnamed;

public abstract class MapUtilsBase extends AbstractBase {
}
