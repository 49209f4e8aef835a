/*
 * Suspends on the owner's fetchSettings and returns its result.
 */
package unnamed

class DelegatingContinuation(private val owner: AnalyticsReportsApi) {
    suspend operator fun invoke(): Any? {
        return owner.fetchSettings()
    }
}
