/*
 * Empty abstract base that only adds InteropHelpers as the supertype of its subclasses.
 */
package unnamed;

public abstract class BaseCameraCallback extends InteropHelpers {
}
