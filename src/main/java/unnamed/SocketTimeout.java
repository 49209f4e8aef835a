/*
 * Watches one socket for timeouts. When the timeout fires, timedOut closes the socket, and
 * newTimeoutException builds a SocketTimeoutException with the message timeout.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketTimeout(final Socket socket) {
        this.socket = socket;
    }

    @Override
    public final IOException newTimeoutException(final IOException parentException) {
        final SocketTimeoutException ex = new SocketTimeoutException("timeout");
        // The parent exception becomes the cause only when one is given; with null, the exception
        // has no cause.
        if (parentException != null) {
            ex.initCause(parentException);
        }
        return ex;
    }

    @Override
    public final void timedOut() {
        final Socket socket = this.socket;
        try {
            socket.close();
        }
        catch (final Exception e) {
            // Close failures are logged at WARNING and swallowed, so the timeout path does not
            // throw them.
            TimeoutLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        }
        catch (final AssertionError obj) {
            // An AssertionError that isExpectedError accepts is logged like other close failures;
            // any other AssertionError is rethrown.
            if (StringResourcesKt.isExpectedError(obj)) {
                TimeoutLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, obj);
                return;
            }
            throw obj;
        }
    }
}
