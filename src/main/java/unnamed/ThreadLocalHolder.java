/*
 * Gives each thread one lazily created ThreadLocalValueImpl bound to that thread. The first
 * getCurrent call on a thread creates and stores it, and later calls on that thread return the
 * same object.
 */
package unnamed;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal<ThreadLocalValue> current = new ThreadLocal<>();

    public static ThreadLocalValue getCurrent() {
        ThreadLocal<ThreadLocalValue> threadLocal = current;
        ThreadLocalValue threadLocalValue = threadLocal.get();
        if (threadLocalValue == null) {
            threadLocalValue = new ThreadLocalValueImpl(Thread.currentThread());
            threadLocal.set(threadLocalValue);
        }
        return threadLocalValue;
    }
}
