/*
 * Cancelable, clonable asynchronous call that exposes its okhttp Request and reports results
 * through retrofit2 callbacks.
 */
package unnamed;

import okhttp3.Request;

public interface HttpCall<T> extends Cloneable {
    void cancel();

    HttpCall clone();

    void enqueue(retrofit2.Callback callback);

    boolean isCanceled();

    Request request();
}
