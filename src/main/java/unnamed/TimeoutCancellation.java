/*
 * Cancellation exception whose message states the timeout, e.g. "Timed out waiting for 500 ms".
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TimeoutCancellation extends CancellationException {
    public TimeoutCancellation(long timeoutMs) {
        super("Timed out waiting for " + timeoutMs + " ms");
    }

    @Override
    public Throwable fillInStackTrace() {
        // Sets an empty trace instead of capturing the stack.
        setStackTrace(new StackTraceElement[0]);

        return this;
    }
}
