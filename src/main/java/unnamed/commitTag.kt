package unnamed

/**
 * Commits the tag field's typed text as a tag (the keyboard's Done action in renderTagInput, once in ZadUiComponents): the
 * text is taken as an e-mail address tag; addSearch trims it, ignores blank or duplicate text and clears the
 * typed text.
 */
internal fun commitTag(state: RecentSearches) {
    state.addSearch(ZDTag(state.queryText.value))
}
