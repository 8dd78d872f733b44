/*
 * Maps an Object to a Guava ListenableFuture; apply may throw InterruptedException,
 * ExecutionException or ImageCaptureException.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.core.ImageCaptureException;

public interface ThrowingFunction {
    ListenableFuture apply(Object obj) throws InterruptedException, ExecutionException, ImageCaptureException;
}
