/*
 * Suspends to fetch view information with a zero argument.
 */
package unnamed

class DelayContinuation(
  private val client: DashboardApiClient
) {
  suspend fun invokeSuspend() = client.fetchViewInfo(0L)
}
