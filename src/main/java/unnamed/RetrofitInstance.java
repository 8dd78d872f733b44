/*
 * Immutable snapshot of a parsed HTTP request description, built from a RequestBuilder. It copies
 * the Java method, base and relative URL, HTTP verb, headers, content type, multipart,
 * form-encoding and body flags, the per-parameter handlers and the suspend-function flag.
 */
package unnamed;

import java.lang.reflect.Method;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;

public final class RetrofitInstance {
    public final Method method;
    public final HttpUrl baseUrl;
    public final String relativeUrl;
    public final String httpMethod;
    public final Headers headers;
    public final MediaType contentType;
    public final boolean isMultipart;
    public final boolean isFormEncoded;
    public final boolean hasBody;
    public final RequestParameterHandler[] parameterHandlers;
    public final boolean isKotlinSuspendFunction;

    public RetrofitInstance(RequestBuilder requestBuilder) {
        this.method = requestBuilder.method;
        // The base URL comes from the builder's retrofit object, not from the builder itself.
        this.baseUrl = requestBuilder.retrofit.baseUrl;
        this.relativeUrl = requestBuilder.relativeUrl;
        this.httpMethod = requestBuilder.httpMethod;
        this.headers = requestBuilder.headers;
        this.contentType = requestBuilder.contentType;
        this.isMultipart = requestBuilder.isMultipart;
        this.isFormEncoded = requestBuilder.isFormEncoded;
        this.hasBody = requestBuilder.hasBody;
        // The array reference is assigned directly, so this object and the builder share one
        // array.
        this.parameterHandlers = requestBuilder.parameterHandlers;
        this.isKotlinSuspendFunction = requestBuilder.isKotlinSuspendFunction;
    }
}
