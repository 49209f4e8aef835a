/*
 * Holds one NodeVector pool that starts out backed by a fresh 16-slot PoolEntry array.
 */
package unnamed;

public final class ObjectPoolHolder {
    public final NodeVector pool = new NodeVector(new PoolEntry[16]);
}
