/*
 * Immutable holder that bundles an Executor with a BackendRegistry, a ModuleHost and two
 * RetryPolicy values, a primary and a fallback, in one object.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ExecutorContext {
    public static final Logger LOGGER;
    
    public final Executor executor;
    public final BackendRegistry scheduler;
    public final ModuleHost tracker;
    public final RetryPolicy primaryPolicy;
    public final RetryPolicy fallbackPolicy;

    static {
        // The logger takes ExecutorService2's class name, so its records appear under that name
        // rather than this class's.
        LOGGER = Logger.getLogger(ExecutorService2.class.getName());
    }
    
    public ExecutorContext(final Executor executor, final BackendRegistry scheduler, final ModuleHost tracker, final RetryPolicy primaryPolicy, final RetryPolicy fallbackPolicy) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.tracker = tracker;
        this.primaryPolicy = primaryPolicy;
        this.fallbackPolicy = fallbackPolicy;
    }
}
