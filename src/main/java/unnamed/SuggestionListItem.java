/*
 * An immutable pair of display text and query tokens, compared by value.
 */
package unnamed;

import java.util.List;

public final class SuggestionListItem {
    public final AnnotatedTextSource displayText;
    public final List queryTokenList;

    public SuggestionListItem(AnnotatedTextSource displayText, List queryTokenList) {
        this.displayText = displayText;
        this.queryTokenList = queryTokenList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestionListItem)) {
            return false;
        }
        SuggestionListItem suggestionListItem = (SuggestionListItem) obj;
        // Both fields are dereferenced without null checks, so an item built with a null field
        // throws NullPointerException here.
        return this.displayText.equals(suggestionListItem.displayText) && this.queryTokenList.equals(suggestionListItem.queryTokenList);
    }

    @Override
    public final int hashCode() {
        // Combines the token list's hash with 31 times the hash of displayText's plain text, while
        // equals compares the displayText objects themselves.
        return this.queryTokenList.hashCode() + (AnnotatedTextSource.Companion.plainText(this.displayText).hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ZDAskZiaSuggestionListItem(displayText=" + this.displayText + ", queryTokenList=" + this.queryTokenList + ")";
    }
}
