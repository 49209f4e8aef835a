package unnamed;

import java.io.IOException;

/**
 * RuntimeException carrying an IOException; the IOException's message is used
 * when this exception has no message of its own.
 */
public final class WrappedIOException extends RuntimeException {
    public IOException cause;

    public WrappedIOException(String message) {
        super(message);
    }

    /**
     * The exception's own message takes precedence. Null is returned only when it and the cause's
     * message are both null, or cause is unset.
     */
    @Override
    public final String getMessage() {
        String message = super.getMessage();
        if (message == null && cause != null) {
            message = cause.getMessage();
        }

        return message;
    }
}
