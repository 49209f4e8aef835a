/*
 * A value key for a contact search, equal and hashed by its query string alone.
 */
package unnamed;

public final class SearchContactsKey extends ConfigAction {

    public final String query;

    public SearchContactsKey(String str) {
        this.query = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The query must be non-null: equals and hashCode both call methods on it directly.
            return (obj instanceof SearchContactsKey) && this.query.equals(((SearchContactsKey) obj).query);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.query.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatThree("SearchContacts(query=", this.query, ")");
    }
}
