/*
 * Process-wide statics created once when the class loads. They are an AnalyticsManager, a
 * coroutine scope, a map of pending ReleaseJob entries by string key, an atomic counter starting
 * at zero and an atomic running flag starting false. Because of the supervisor job, a failing
 * child coroutine does not cancel its siblings or the scope.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SharedState {
    public static final AnalyticsManager analyticsManager;
    public static final CoroutineScope defaultScope;
    /**
     * LinkedHashMap keeps jobs in the order their keys were first inserted, so iteration follows
     * that order.
     */
    public static final LinkedHashMap<String, ReleaseJob> pending;
    public static final AtomicInteger counter = new AtomicInteger(0);
    public static final AtomicBoolean running = new AtomicBoolean(false);

    static {
        analyticsManager = new AnalyticsManager();
        // The scope's context joins the IO dispatcher with a supervisor job of its own.
        defaultScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
        pending = new LinkedHashMap<>();
    }
}
