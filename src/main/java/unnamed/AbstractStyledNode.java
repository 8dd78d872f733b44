/*
 * Abstract subclass of BaseComponent2 that adds no members of its own.
 */
package unnamed;

public abstract class AbstractStyledNode extends BaseComponent2 {
}
