package unnamed

/**
 * The organizations a result holds: a success's list, else the cached data a failure keeps, else null (nothing
 * loaded yet). The app data manager keeps them across a reset as the fallback of the refetch.
 */
@Suppress("UNCHECKED_CAST")
fun lastSuccessOrNull(result: ApiResult): List<Organization>? = when (result) {
    is ApiSuccess -> result.value as? List<Organization>
    is ApiFailure -> result.cachedData as? List<Organization>
    ApiUnit -> null
}
