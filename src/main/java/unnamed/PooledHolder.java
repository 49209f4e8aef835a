/*
 * Keeps a shared pool of reusable holders whose equality and hash follow the value they hold.
 */
package unnamed;

import java.util.ArrayDeque;

public final class PooledHolder {
    public static final ArrayDeque pool;
    public Object value;

    static {
        // Reads the shared character table before the pool is created
        char[] chars = CharTable.CHARS;
        pool = new ArrayDeque(0);
    }

    /**
     * Polls the pool under its lock and makes a new holder when the pool is empty. The value is
     * assigned outside the lock, after the holder is taken.
     */
    public static PooledHolder obtain(Object value) {
        PooledHolder poll;
        synchronized (pool) {
            poll = (PooledHolder) pool.poll();
        }
        if (poll == null) {
            poll = new PooledHolder();
        }
        poll.value = value;
        return poll;
    }

    /**
     * value must be non-null before equals or hashCode is called, because both call it directly.
     */
    public final boolean equals(Object other) {
        if (!(other instanceof PooledHolder)) {
            return false;
        }
        return this.value.equals(((PooledHolder) other).value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }
}
