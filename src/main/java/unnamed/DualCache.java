/*
 * Pair of separate cache maps, each created empty per instance.
 */
package unnamed;

public final class DualCache {

    public final CacheMap primary = new CacheMap();

    public final CacheMap secondary = new CacheMap();
}
