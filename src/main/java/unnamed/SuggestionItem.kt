package unnamed

/** The Ask Zia query token ([Recipient]) under the name the query box controller uses. */
typealias SuggestionItem = Recipient
