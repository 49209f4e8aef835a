package unnamed

/** The "qs" part of an Ask Zia report answer ([ZiaConversationApiResponse.qs]): the query summary, [AskZiaQuerySummary]. */
typealias MetaAttr = AskZiaQuerySummary
