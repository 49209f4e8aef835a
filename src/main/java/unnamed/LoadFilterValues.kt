/*
 * Turns a filter response into filter values. A success's string payload is parsed and then
 * fetched through fetchFilter, a failure passes through, and an empty result becomes the filter
 * API error.
 */
package unnamed

import com.zoho.dashboards.dataModals.FilterType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope

suspend fun loadFilterValues(
    result: ApiResult,
    filterType: FilterType,
    fetchFilter: suspend (String, String, String, String?, FilterWidget) -> ApiResult,
): ApiResult =
    when (result) {
        is ApiSuccess ->
            try {
                val items = parseFilterItems(result.data as String, filterType)
                coroutineScope { fetchFilterValues(items, fetchFilter) }
            } catch (e: CancellationException) {
                // Must precede the Throwable catch, which would otherwise turn cancellation into
                // an ApiFailure.
                throw e
            } catch (e: Throwable) {
                ApiFailure(e, message = describeError(e))
            }
        is ApiFailure -> result
        ApiUnit -> filterApiError()
    }
