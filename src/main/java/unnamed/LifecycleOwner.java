package unnamed;

/**
 * Single method returning the owner's lifecycle object.
 */
public interface LifecycleOwner {
    qq1 getLifecycle();
}
