/*
 * Pairs an id with an index as a value that is equal to another when both parts match. id must be
 * non-null, because equals and hashCode call methods on it.
 */
package unnamed;

public final class VerticalAnchor {
    public final Object id;
    public final int index;

    public VerticalAnchor(final Object id, final int index) {
        this.id = id;
        this.index = index;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof VerticalAnchor) {
                if (this.id.equals(((VerticalAnchor)o).id) && this.index == ((VerticalAnchor)o).index) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is index + 31 × the id's hash; for example, an id hash of 2 and an index of 5
        // give 67.
        return Integer.hashCode(this.index) + this.id.hashCode() * 31;
    }

    @Override
    public String toString() {
        return new StringBuilder("VerticalAnchor(id=").append(this.id).append(", index=").append(this.index).append(')').toString();
    }
}
