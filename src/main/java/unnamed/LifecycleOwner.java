/*
 * Declares one method through which an implementer exposes its androidx Lifecycle.
 */
package unnamed;

public interface LifecycleOwner {
    androidx.lifecycle.Lifecycle getLifecycle();
}
