/*
 * Decorates a Transformer3 so that convert hands the delegate a new RouteRequest built from the
 * caller's request rather than the request itself. equals and hashCode defer to the delegate, so
 * wrappers around equal delegates compare equal and hash alike.
 */
package unnamed;

public final class RequestInterceptorWrapper implements Transformer3 {
    public final Transformer3 delegate;

    public RequestInterceptorWrapper(Transformer3 delegate) {
        this.delegate = delegate;
    }

    @Override
    public MessageResult convert(RouteRequest request) {
        RouteRequest sanitizedRequest = new RouteRequest(request);
        return this.delegate.convert(sanitizedRequest);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestInterceptorWrapper)) return false;
        RequestInterceptorWrapper otherWrapper = (RequestInterceptorWrapper) other;
        return this.delegate.equals(otherWrapper.delegate);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }
}
