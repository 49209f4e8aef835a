/*
 * Picks, once at class load, the delay scheduler used for main-dispatcher delays. It uses the
 * default scheduler unless the kotlinx.coroutines.main.delay property parses as true and a real
 * main dispatcher is present.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MissingMainCoroutineDispatcher;

public abstract class MainDispatcherHolder {
    public static final DelayScheduler mainDispatcher;

    static {
        DelayScheduler scheduler;
        int processors = SystemProps.AVAILABLE_PROCESSORS;
        boolean enabled = false;
        String property = null;
        // If a security manager blocks the read, the property counts as unset and the default
        // scheduler is used.
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException ignored) {
        }
        if (property != null) {
            enabled = Boolean.parseBoolean(property);
        }
        if (!enabled) {
            scheduler = DefaultDelayScheduler.INSTANCE;
        } else {
            CoroutineDispatcher2 defaultDispatcher = Dispatchers.DEFAULT;
            MainCoroutineDispatcher main = MainDispatcherHolder2.mainDispatcher;
            scheduler = main;
            if (scheduler == null) {
                scheduler = DefaultDelayScheduler.INSTANCE;
            } else {
                MainCoroutineDispatcher immediate = main.immediate;
                // A MissingMainCoroutineDispatcher means no platform main loop exists, so delays
                // fall back to the default scheduler.
                if (immediate instanceof MissingMainCoroutineDispatcher) {
                    scheduler = DefaultDelayScheduler.INSTANCE;
                }
            }
        }
        mainDispatcher = scheduler;
    }
}
