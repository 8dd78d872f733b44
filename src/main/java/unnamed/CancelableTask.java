package unnamed;

/**
 * Task contract with paired start and cancel operations and no result.
 */
public interface CancelableTask {
    void cancel();

    void start();
}
