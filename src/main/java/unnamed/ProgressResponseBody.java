/*
 * Wraps an OkHttp response body so its bytes are read through a forwarding source that is handed
 * this wrapper, with a buffer on top. Length, media type and closing go straight to the wrapped
 * body.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class ProgressResponseBody extends ResponseBody {
    public final ProgressBufferedSource source;
    public final ResponseBody delegate;
    public IOException failure;

    public ProgressResponseBody(ResponseBody response) {
        this.delegate = response;
        ProgressForwardingSource forwarding = new ProgressForwardingSource(this, response.source());
        // Built once in the constructor, so every source() call returns the same buffered stream.
        this.source = new ProgressBufferedSource(forwarding);
    }

    @Override
    public final long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public final BufferedByteSource source() {
        return source;
    }

    @Override
    public final void close() {
        delegate.close();
    }
}
