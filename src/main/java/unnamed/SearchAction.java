/*
 * Search action carrying a query string, passed to its superclass under the name "search".
 * Equality and hashing depend on the query alone.
 */
package unnamed;

public final class SearchAction extends Headers2 {
    public final String query;
    
    public SearchAction(String query) {
        super("search");
        this.query = query;
    }
    
    @Override
    public String toString() {
        return "Search(query=" + this.query + ")";
    }
    
    @Override
    public int hashCode() {
        // Hashes only the query to stay consistent with equals; a null query throws
        // NullPointerException here and in equals.
        return this.query.hashCode();
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchAction)) return false;
        SearchAction that = (SearchAction) other;
        return this.query.equals(that.query);
    }
}
