/*
 * Action event carrying one selected suggestion item. Two events are equal when their items are
 * equal, and the hash is the item's hash.
 */
package unnamed;

public final class SuggestionSelectedEvent implements ConversationAction {
    public final SuggestionListItem item;

    public SuggestionSelectedEvent(SuggestionListItem item) {
        this.item = item;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestionSelectedEvent)) {
            return false;
        }
        // A null item makes equals and hashCode throw NullPointerException.
        return this.item.equals(((SuggestionSelectedEvent) obj).item);
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "OnSuggestionSelected(item=" + this.item + ")";
    }
}
