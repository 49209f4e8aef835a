package unnamed

/**
 * The filter state a dashboard producer publishes ([DashboardApi.filters]): the filters' request result, which the
 * filter section reads as loading ([ApiUnit]), loaded ([ApiSuccess]) or failed ([ApiFailure]).
 */
typealias DashboardFilterState = ApiResult
