/*
 * A folder-parameter value for a search query whose equality, hash and Search(query=...) string
 * all come from the query text; a null query makes hashCode throw NullPointerException.
 */
package unnamed;

public final class SearchQuery3 extends FolderParamsBase {
    public final String query;

    public SearchQuery3(String str) {
        this.query = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SearchQuery3) && this.query.equals(((SearchQuery3) obj).query);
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
