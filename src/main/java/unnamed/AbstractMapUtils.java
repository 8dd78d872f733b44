/*
 * Abstract subclass of MapUtils that adds no members of its own.
 */
package unnamed;

public abstract class AbstractMapUtils extends MapUtils {}
