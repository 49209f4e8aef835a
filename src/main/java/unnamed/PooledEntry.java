/*
 * obtain reuses an instance from the shared ObjectPool and creates a new one when the pool returns
 * null.
 */
package unnamed;

public final class PooledEntry {
    public static final ObjectPool pool = new ObjectPool(20);
    public int count;
    public t76 head;
    public t76 tail;

    public static PooledEntry obtain() {
        PooledEntry pooledEntry = (PooledEntry) pool.getValue();
        return pooledEntry == null ? new PooledEntry() : pooledEntry;
    }
}
