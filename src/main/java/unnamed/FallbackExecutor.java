/*
 * Executor wrapper that hands each command to a delegate and routes a rejection into the shared
 * future rather than throwing it.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class FallbackExecutor implements Executor {
    public final Executor delegate;
    /**
     * Receives only RejectedExecutionException; any other exception from the delegate still
     * propagates to the caller.
     */
    public final SettableResult future;

    public FallbackExecutor(Executor delegate, SettableResult future) {
        this.delegate = delegate;
        this.future = future;
    }

    @Override
    public final void execute(Runnable command) {
        try {
            delegate.execute(command);
        } catch (RejectedExecutionException e) {
            // a rejected task fails the future instead of reaching the caller
            future.setException(e);
        }
    }
}
