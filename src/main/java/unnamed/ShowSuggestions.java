/*
 * Value holder for a list of items; its equality, hash code and text form all come from that list
 * alone.
 */
package unnamed;

import java.util.ArrayList;

public final class ShowSuggestions {
    public final ArrayList items;

    public ShowSuggestions(ArrayList items) {
        // The list is stored as given, not copied, so later changes to it change the results of
        // equals and hashCode.
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowSuggestions)) {
            return false;
        }
        ShowSuggestions showSuggestions = (ShowSuggestions) other;
        // Equal lists make equal instances regardless of identity; a null list throws a
        // NullPointerException here.
        return this.items.equals(showSuggestions.items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowSuggestions(items=" + this.items + ')';
    }
}
