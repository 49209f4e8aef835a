/*
 * An immutable pair of an InputMode and a CoroutineJob, both fixed at construction.
 */
package unnamed;

public final class ResourcePair {
    public final InputMode first;
    public final CoroutineJob second;

    public ResourcePair(InputMode defaultLoader, CoroutineJob defaultRequest) {
        this.first = defaultLoader;
        this.second = defaultRequest;
    }
}
