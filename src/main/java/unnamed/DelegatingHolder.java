/*
 * Holder that only keeps the HolderDelegate it was built with.
 */
package unnamed;

public final class DelegatingHolder implements Holder {
    public final HolderDelegate delegate;

    public DelegatingHolder(HolderDelegate delegate) {
        this.delegate = delegate;
    }
}
