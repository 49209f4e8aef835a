/*
 * Returns the calling thread's numeric id through Thread.getId.
 */
package unnamed;

public abstract class ThreadUtils {
    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }
}
