package unnamed

/**
 * The outcome of a data request: [ApiSuccess] with the value, [ApiFailure] with the cause (and any
 * cached data to show meanwhile), or [ApiUnit] while nothing has arrived yet.
 */
sealed class ApiResult
