package unnamed

/** How an analytics-service request ended ([ApiResponse.status]). NONE until a response is read. */
enum class FetchError {
    NONE,
    SUCCESS,
    UNKNOWN_FAILURE,
    UNKNOWN_HOST,
    REFRESH_TOKEN_EXPIRED,
    URL_THROTTLING_ERROR,
    INVALID_UUID,
    INVALID_ATTEMPT,
    INVALID_DATA,
    SESSION_TOKEN_EXPIRED,
}
