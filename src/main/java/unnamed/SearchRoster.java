/*
 * A ConfigAction that carries a search query string; equality, hash code and text form all come
 * from that query alone.
 */
package unnamed;

public final class SearchRoster
extends ConfigAction {
    public final String query;

    public SearchRoster(String string) {
        this.query = string;
    }

    @Override
    public final boolean equals(Object object) {
        boolean bl;
        if (this == object) {
            bl = true;
        } else if (object instanceof SearchRoster) {
            SearchRoster searchRoster = (SearchRoster)object;
            // Two instances are equal exactly when their query strings are equal.
            bl = this.query.equals(searchRoster.query);
        } else {
            bl = false;
        }
        return bl;
    }

    @Override
    public final int hashCode() {
        return this.query.hashCode();
    }

    @Override
    public final String toString() {
        // For example, the query "abc" renders as SearchRoster(query=abc).
        return StringBuilderUtils.concatThree("SearchRoster(query=", this.query, ")");
    }
}
