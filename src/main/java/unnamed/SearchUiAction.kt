package unnamed

/**
 * What the gallery sends to a workspace's dashboard list ([SearchUiState] is what it shows back):
 * load it, reload it, search it for a query, or open/close its search.
 */
sealed interface SearchUiAction {
    data object Load : SearchUiAction

    data object Refresh : SearchUiAction

    data class SearchQuery(val query: String) : SearchUiAction

    data class SetSearchActive(val active: Boolean) : SearchUiAction
}
