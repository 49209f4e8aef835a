/*
 * Carries no state: every instance equals any other RefreshOrgsRequest, shares one hash, and
 * prints with forceRefresh=true.
 */
package unnamed;

public final class RefreshOrgsRequest extends FilterIntent {
    @Override
    public int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public String toString() {
        return "RefreshOrgs(forceRefresh=true)";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof RefreshOrgsRequest;
    }
}
