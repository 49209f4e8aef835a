package unnamed

/**
 * The Ask Zia autocomplete's suggestion cache (AutocompleteEngine.cache): the cached suggestions by lower-cased query
 * text, in insertion order (the writers keep the 12 newest), and fresh empty queries the engine fills.
 */
class RecipientCache {
    val byQuery = LinkedHashMap<String, CachedSuggestion>()

    fun newQuery(): NlpRequest = NlpRequest(ArrayList(), "", "")
}
