/*
 * Search key compared by value: two instances are equal when their query strings are equal, and
 * hashCode and toString use query alone. query must be non-null, because equals and hashCode call
 * its methods.
 */
package unnamed;

public final class SearchQuery4 extends SearchBase {
    public final String query;

    public SearchQuery4(final String query) {
        this.query = query;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || o instanceof SearchQuery4 && this.query.equals(((SearchQuery4)o).query);
    }

    @Override
    public final int hashCode() {
        return this.query.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatThree("Search(query=", this.query, ")");
    }
}
