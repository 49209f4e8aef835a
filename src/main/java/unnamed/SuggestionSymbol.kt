package unnamed

/**
 * One row of the Ask Zia suggestion list (ZDAskZiaChromeState.suggestionList): the [SuggestionListItem] that
 * AutocompleteEngine.buildSuggestion builds for each mention suggestion, under the name the chrome state uses.
 */
typealias SuggestionSymbol = SuggestionListItem
