package unnamed;

import kotlinx.coroutines.CoroutineScope;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.CoroutineContext;

/**
 * Process-wide singletons, created once when the class is first loaded.
 */
public abstract class SharedState {
    public static final AnalyticsManager analyticsManager;
    public static final CoroutineScope applicationScope;
    public static final LinkedHashMap cache;
    public static final AtomicInteger activeCount = new AtomicInteger(0);
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    static {
        analyticsManager = new AnalyticsManager();
        // The scope's context joins the IO dispatcher with the shared
        // DataStoreDefaults.defaultJob.
        applicationScope = ByteString.createScope(CoroutineContext.Element.DefaultImpls.c(DefaultIoScheduler.getDispatcher(), DataStoreDefaults.defaultJob));
        // Insertion-ordered, so iteration follows the order in which keys were first put.
        cache = new LinkedHashMap();
    }
}
