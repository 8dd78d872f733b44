/*
 * Adapts a Retrofit service method for a Kotlin suspend function. The wrapped adapter builds the
 * HTTP call, which is then awaited on the continuation that the suspend method passes as its last
 * argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import okhttp3.Call;

import retrofit2.KotlinExtensions;

public final class SuspendCallAdapter extends CoroutineCallAdapter {
	public final ServiceMethodCaller callAdapter;

	public SuspendCallAdapter(RetrofitInstance retrofit, Call.Factory callFactory, ResponseConverter parser,
			ServiceMethodCaller callAdapter) {
		super(retrofit, callFactory, parser);
		this.callAdapter = callAdapter;
	}

	@Override
	public final Object adapt(RequestArgs args, Object[] methodArgs) {
		HttpCall call = (HttpCall) this.callAdapter.adapt(args);
		// The continuation of the suspend call is always the last argument.
		Continuation<Object> continuation = (Continuation<Object>) methodArgs[methodArgs.length - 1];

		try {
			return KotlinExtensions.await(call, continuation);
		} catch (Exception e) {
			return KotlinExtensions.suspendAndThrow(e, continuation);
		}
	}
}
