package unnamed

/**
 * The answer of the Ask Zia reports and suggestions calls ([AskZiaConversationApiResponse]: the conversation
 * response, reports, and the suggestion fields eqt, sug, tc, sugaf, pc, eq).
 */
typealias NlpReportResponse = AskZiaConversationApiResponse
