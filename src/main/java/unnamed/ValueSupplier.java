/*
 * Supplies camera details on demand, without arguments.
 */
package unnamed;

public interface ValueSupplier {
    CameraDetails get();
}
