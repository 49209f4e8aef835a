/*
 * An OkHttp request body with two behaviors chosen by kind. For kind 0, value is a wrapped
 * RequestBody and mediaType is a MediaType. Otherwise value is a nullable Long length, and
 * mediaType is a Function0 that yields a fresh ContentSource on every writeTo call.
 */
package unnamed;

import java.io.IOException;

import kotlin.ExceptionsKt;
import kotlin.jvm.functions.Function0;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Kind 0 delegates to another RequestBody; any other kind streams a source produced by a function.
 */
public final class SwitchableRequestBody extends RequestBody {
    public final int kind;
    public final Object value;
    public final Object mediaType;

    public SwitchableRequestBody(int kind, Object value, Object mediaType) {
        super();
        this.kind = kind;
        this.value = value;
        this.mediaType = mediaType;
    }

    @Override
    public final MediaType contentType() {
        switch (kind) {
            case 0:
                return (MediaType) mediaType;
            default:
                // Non-zero kinds report no media type.
                return null;
        }
    }

    @Override
    public final void writeTo(OutputSink sink) {
        try {
            switch (kind) {
                // Type, length and bytes all come from the delegate.
                case 0:
                    ((RequestBody) value).writeTo(sink);
                    break;
                default:
                    sink.getClass();
                    try {
                        // The function is invoked on each write, so each write opens its own
                        // source; a null result fails at the getClass check.
                        ContentSource content = (ContentSource) ((Function0) mediaType).invoke();
                        content.getClass();
                        ResourceSource source = ShapeFactory.buffer(new StreamWrapper(content, 0));

                        Long written = null;
                        Throwable failure = null;
                        try {
                            // Errors are caught here rather than thrown, so the close below always
                            // runs first.
                            written = sink.writeAll(source);
                        } catch (Throwable writeError) {
                            failure = writeError;
                        }
                        // Close the source in any case, keeping a close error as suppressed if writing failed.
                        try {
                            source.close();
                        } catch (Throwable closeError) {
                            if (failure == null) {
                                failure = closeError;
                            } else {
                                ExceptionsKt.addSuppressed(failure, closeError);
                            }
                        }

                        // Whichever failed first, writing or closing, is thrown here, after the
                        // source has been closed.
                        if (failure != null) {
                            throw failure;
                        }

                        written.getClass();
                    } catch (IOException e) {
                        // IO errors pass through unchanged; any other Throwable becomes a
                        // WriteFailure.
                        throw e;
                    } catch (Throwable e) {
                        throw new WriteFailure(e);
                    }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked relies on generic erasure. Its cast to T is unchecked, so any
            // throwable, a checked IOException included, leaves writeTo unwrapped even though the
            // override declares nothing.
            throw rethrowUnchecked(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final long contentLength() {
        switch (kind) {
            case 0:
                return ((RequestBody) value).contentLength();
            default:
                Long length = (Long) value;
                // A null length gives -1, which OkHttp treats as an unknown length.
                return length != null ? length : -1L;
        }
    }

    /** Only the streamed kind is one-shot. */
    @Override
    public boolean isOneShot() {
        // Kind 0, and any kind other than 1, uses the RequestBody default.
        switch (kind) {
            case 1:
                return true;
            default:
                return super.isOneShot();
        }
    }

}
