/*
 * Abstract base that declares nothing of its own and inherits everything from ComparatorUtils.
 */
package unnamed;

public abstract class BaseComponent2 extends ComparatorUtils {}
