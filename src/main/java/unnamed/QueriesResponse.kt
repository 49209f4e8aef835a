package unnamed

/** The answer of the workspace's Ask Zia queries call (suggested and recent queries: [ZiaQuerySuggestionResponse]). */
typealias QueriesResponse = ZiaQuerySuggestionResponse
