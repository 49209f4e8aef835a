/*
 * Holds one static ThreadLocal shared across the process. Each thread sees its own value, which is
 * null until that thread sets one.
 */
package unnamed;

public abstract class ThreadLocalHolder2 {
    public static final ThreadLocal threadLocal = new ThreadLocal();
}
