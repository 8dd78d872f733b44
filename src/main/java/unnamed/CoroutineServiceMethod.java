/*
 * Service method that passes each call through a stored caller: adapt hands the call object to the
 * adapter given at construction and ignores the args array. The superclass keeps the call factory
 * and converter.
 */
package unnamed;

import okhttp3.Call;

public final class CoroutineServiceMethod extends CoroutineCallAdapter {
    public final ServiceMethodCaller adapter;

    public CoroutineServiceMethod(RetrofitInstance serviceMethod, Call.Factory callFactory, RequestBuilder responseConverter, ServiceMethodCaller adapter) {
        super(serviceMethod, callFactory, responseConverter);
        this.adapter = adapter;
    }

    @Override // unnamed.CoroutineCallAdapter
    public final Object adapt(RequestArgs call, Object[] args) {
        // The result is whatever the adapter returns for this call.
        return this.adapter.adapt(call);
    }
}
