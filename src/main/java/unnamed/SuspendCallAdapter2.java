/*
 * Adapts a service method to a Kotlin suspend call: callFactory builds an HttpCall from the
 * request arguments, and KotlinExtensions.awaitResponse suspends on it and yields the full
 * Response. Any exception thrown while starting the await is rethrown through suspendAndThrow on
 * the same continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import okhttp3.Call;

import retrofit2.KotlinExtensions;

public final class SuspendCallAdapter2 extends CoroutineCallAdapter {
    public final ServiceMethodCaller callFactory;

    public SuspendCallAdapter2(RetrofitInstance retrofitInstance, Call.Factory factory, xc0 requestBuilder, ServiceMethodCaller serviceMethodCaller) {
        super(retrofitInstance, factory, requestBuilder);
        this.callFactory = serviceMethodCaller;
    }

    @Override
    public final Object adapt(RequestArgs requestArgs, Object[] objArr) {
        ServiceMethodCaller serviceMethodCaller = this.callFactory;
        // The cast assumes callFactory returns an HttpCall; anything else throws
        // ClassCastException outside the try.
        HttpCall httpCall = (HttpCall) serviceMethodCaller.invoke(requestArgs);
        // the continuation is passed as the last argument of a suspend call
        Continuation continuation = (Continuation) objArr[objArr.length - 1];
        try {
            return KotlinExtensions.awaitResponse(httpCall, continuation);
        } catch (Exception e) {
            return KotlinExtensions.suspendAndThrow(e, continuation);
        }
    }
}
