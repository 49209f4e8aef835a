package unnamed

/** The answer of the Ask Zia suggestions call: the same response as the reports call ([NlpReportResponse]). */
typealias SuggestionsResponse = NlpReportResponse
