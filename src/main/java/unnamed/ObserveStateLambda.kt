/*
 * Sends one query for the repository's account and space and folds the result back into the
 * repository's state. A failure is reported through handleNoDataError, yet loading still goes on
 * with a null response. fetchJob is cleared only at the end, after items load and the loading flag
 * is turned off.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal class ObserveStateLambda constructor(
    private val repository: DashboardRepository3,
    private val query: NlpRequest
) {
    suspend operator fun invoke() {
        val _uiFlow = repository.uiFlow
        val result = repository.backendApi.sendQuery(
            repository.accountId,
            repository.spaceId,
            query
        )

        if (result is ApiFailure) {
            repository.handleNoDataError(result.errorType)
        }

        val response = (result as? SuccessResult)?.data as AskZiaConversationApiResponse?

        // Keeps the current view context when the response carries none
        repository.viewContext = response
            ?.convResponse
            ?.qd
            ?: repository.viewContext

        repository.loadItems(response)

        // Hides the non-conversation loading indicator
        if (_uiFlow.value.isNonConversationMode) {
            _uiFlow.update {
                it.copy(
                    isNonConvModeLoadingVisible = false
                )
            }
        }

        // Not reached if sendQuery or loadItems throws, so fetchJob then stays set.
        repository.fetchJob = null
    }
}
