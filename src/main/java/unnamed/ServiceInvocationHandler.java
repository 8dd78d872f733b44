/*
 * Dynamic-proxy handler for an HTTP service interface. Methods declared on Object run on the
 * handler itself, and default interface methods go to the platform. Every other method is parsed
 * once into a ParsedServiceMethod, cached in the factory's serviceMethodCache, and invoked with
 * the call arguments.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ServiceInvocationHandler implements InvocationHandler {
    public final Object[] emptyArgs = new Object[0];
    public final RuntimePlatform platform = RuntimePlatform.current;
    public final HttpServiceFactory retrofit;

    public ServiceInvocationHandler(HttpServiceFactory retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        RuntimePlatform platform = this.platform;
        if (method.getDeclaringClass() == Object.class) {
            // equals, hashCode and toString run on this handler rather than being turned into
            // requests.
            return method.invoke(this, args);
        }
        if (args == null) {
            // A call with no parameters arrives with null args and gets the shared empty array
            // instead.
            args = this.emptyArgs;
        }
        // getClass here works as a null check on the platform.
        platform.getClass();
        if (method.isDefault()) {
            return platform.invokeDefaultMethod(proxy, method, args);
        }
        HttpServiceFactory retrofit = this.retrofit;
        // The first lookup is unsynchronized, so calls to an already parsed method take no lock.
        ParsedServiceMethod serviceMethod = (ParsedServiceMethod) retrofit.serviceMethodCache.get(method);
        if (serviceMethod == null) {
            // Double-checked so each method is parsed only once.
            synchronized (retrofit.serviceMethodCache) {
                serviceMethod = (ParsedServiceMethod) retrofit.serviceMethodCache.get(method);
                if (serviceMethod == null) {
                    serviceMethod = ParsedServiceMethod.parse(retrofit, method);
                    retrofit.serviceMethodCache.put(method, serviceMethod);
                }
            }
        }
        // The cast requires every parsed method to be an HttpCallMethod.
        HttpCallMethod callMethod = (HttpCallMethod) serviceMethod;
        // Each call gets new RequestArgs built from the cached factories and converter plus these
        // arguments.
        return callMethod.invokeCall(new RequestArgs(callMethod.requestFactory, args, callMethod.callFactory, callMethod.responseConverter), args);
    }
}
