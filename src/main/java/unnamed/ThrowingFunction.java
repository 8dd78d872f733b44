package unnamed;

import java.util.concurrent.ExecutionException;

public interface ThrowingFunction {
    /**
     * Checked failures reach the caller directly; implementations need not wrap them.
     */
    ResultValue apply(Object obj) throws InterruptedException, ExecutionException, ExecutionFailure;
}
