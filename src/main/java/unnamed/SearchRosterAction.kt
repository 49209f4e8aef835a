package unnamed

/** Share screen action: filter the roster by [query]. */
data class SearchRosterAction(val query: String) : ConfigAction()
