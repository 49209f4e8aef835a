package unnamed;

/**
 * A pool lookup key identified by a size and a class. release hands the key itself back to its
 * pool with offer, so one instance can be reused for later lookups.
 */
public final class PoolKey implements Poolable {
    public final BitmapPool pool;
    /**
     * size and type are mutable. Changing them while the key sits in a hashed collection changes
     * its hash and can make it unreachable there.
     */
    public int size;
    public Class type;

    public PoolKey(BitmapPool pool) {
        this.pool = pool;
    }

    @Override
    public final void release() {
        pool.offer(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof PoolKey) {
            PoolKey other = (PoolKey) o;
            // Classes are compared by reference, which is correct because each Class object is
            // unique per class loader.
            return size == other.size && type == other.type;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = size;
        // A null type contributes 0. For example, size 8 with a null type hashes to 248.
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "Key{size=" + size + "array=" + type + "}";
    }
}
