/*
 * Lookup keyed by Class: containsKey tests for an entry, get returns its RawMessageInfo.
 */
package unnamed;

public interface TypeAdapterRegistry {
    boolean containsKey(Class cls);

    RawMessageInfo get(Class cls);
}
