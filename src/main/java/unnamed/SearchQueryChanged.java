/*
 * Carries one query string as an action value, equal to another exactly when their queries are
 * equal, null included.
 */
package unnamed;

import java.util.Objects;

/** The text typed in the home search box changed. */
public final class SearchQueryChanged extends TagsAction {
    public final String query;

    public SearchQueryChanged(String query) {
        this.query = query;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof rejects null and other action types before the cast, and Objects.equals lets
        // two null queries match.
        return obj instanceof SearchQueryChanged && Objects.equals(this.query, ((SearchQueryChanged) obj).query);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.query);
    }

    @Override
    public final String toString() {
        return "SearchQueryChanged(query=" + this.query + ")";
    }
}
