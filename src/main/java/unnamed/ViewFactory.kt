package unnamed

/**
 * Builds a loader from the loader registry it is handed (ContextProvider: a URI loader over its
 * context, built anew on each call).
 */
interface ViewFactory {
    fun createView(insightDataRepository: InsightDataRepository): ResourceDecoder
}
