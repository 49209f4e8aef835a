package unnamed

/** The "qs" part of an Ask Zia query's details ([ZiaQueryDetails2.querySuggestions]): [AskZiaQuerySummary]. */
typealias QuerySuggestions = AskZiaQuerySummary
