/*
 * Abstract HTTP response that is also a coroutine scope; subclasses supply the parts, and toString
 * prints the request URL and the status, for example as HttpResponse[url, status].
 */
package unnamed;

import io.ktor.http.HttpMessage;
import kotlinx.coroutines.CoroutineScope;

public abstract class HttpResponse implements HttpMessage, CoroutineScope {
    public abstract Context2 getRequest();
    public abstract io.ktor.utils.io.ByteReadChannel getConnection();
    public abstract HttpStatus getStatus();
    public abstract ProtocolVersion getProtocolVersion();
    public abstract ResponseBody getErrorContent();
    public abstract ResponseBody getContent();

    @Override
    public final String toString() {
        return "HttpResponse[" + getRequest().getRequestInfo().getUrl() + ", " + getStatus() + "]";
    }
}
