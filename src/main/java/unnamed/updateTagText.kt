package unnamed

/**
 * The tag field's text change (renderTagInput's onValueChange, once in ZadUiComponents): the typed text becomes the
 * field's text. [currentTagCount] is the field's tag count when the change was made; the field is disabled at its
 * maximum, so no text reaches here then.
 */
internal fun updateTagText(state: RecentSearches, text: String, currentTagCount: Int) {
    state.queryText.value = text
}
