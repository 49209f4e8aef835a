/*
 * Suspends on the owner's fetchDetails with two null arguments and returns its result.
 */
package unnamed

internal class SuspendCallContinuation(private val owner: DashboardRepository3) {
    suspend operator fun invoke(): Any? {
        return owner.fetchDetails(null, null)
    }
}
