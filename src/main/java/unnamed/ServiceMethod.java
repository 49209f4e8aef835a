/*
 * An immutable record of one HTTP service method, copied from a ServiceMethodBuilder. It keeps the
 * reflected Method, base and relative URL, HTTP verb, headers, content type, body and encoding
 * flags, per-parameter handlers and whether the method is a Kotlin suspend function.
 */
package unnamed;

import java.lang.reflect.Method;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;

public final class ServiceMethod {
    public final Method method;
    public final HttpUrl baseUrl;
    public final String relativeUrl;
    public final String httpMethod;
    public final Headers headers;
    public final MediaType contentType;
    public final boolean hasBody;
    public final boolean isFormEncoded;
    public final boolean isMultipart;
    public final DrawInsets[] parameterHandlers;
    public final boolean isKotlinSuspend;

    public ServiceMethod(ServiceMethodBuilder builder) {
        this.method = builder.method;
        // The base URL comes from the builder's retrofit object rather than from a field of the
        // builder.
        this.baseUrl = builder.retrofit.baseUrl;
        this.relativeUrl = builder.relativeUrl;
        this.httpMethod = builder.httpMethod;
        this.headers = builder.headers;
        this.contentType = builder.contentType;
        this.hasBody = builder.hasBody;
        this.isFormEncoded = builder.isFormEncoded;
        this.isMultipart = builder.isMultipart;
        // The array reference is shared with the builder, so later writes to the builder's array
        // elements show up here too.
        this.parameterHandlers = builder.parameterHandlers;
        this.isKotlinSuspend = builder.isKotlinSuspend;
    }
}
