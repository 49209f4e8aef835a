/*
 * Resolves a reflective handle to ScheduledThreadPoolExecutor's setRemoveOnCancelPolicy(boolean)
 * once, at class load.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class ExecutorCompat {
    // Looked up reflectively; null when the method is not available.
    public static final Method setRemoveOnCancelPolicyMethod;

    static {
        Method method;
        try {
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", new Class[]{Boolean.TYPE});
        } catch (Throwable th) {
            method = null;
        }
        setRemoveOnCancelPolicyMethod = method;
    }
}
