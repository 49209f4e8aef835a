/*
 * Adds two mutable fields, jobQueue and ttlInNs, to y9c.
 */
package unnamed;

public final class TimedJob extends y9c {
    public CacheStore2 jobQueue;
    public long ttlInNs;
}
