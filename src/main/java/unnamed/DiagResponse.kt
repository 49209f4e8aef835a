package unnamed

/**
 * The `data` object of a recommendation answer ([RecommendationResponse]): the diagnostic insights
 * ([ZDDiagnosticInsights], whose `diagnostic` the recommendation list is built from), under the
 * name DispatchingLambda2 reads it by.
 */
typealias DiagResponse = ZDDiagnosticInsights
