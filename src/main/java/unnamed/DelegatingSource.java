/*
 * SourceResult that only holds the SourceData given at construction and adds no behaviour.
 */
package unnamed;

public final class DelegatingSource implements SourceResult {
    public final SourceData delegate;

    public DelegatingSource(SourceData delegate) {
        this.delegate = delegate;
    }
}
