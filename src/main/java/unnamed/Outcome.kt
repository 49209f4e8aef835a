package unnamed

/**
 * The result of a repository call that reads through to the server: the loaded value, a failure (the
 * request's error, plus whatever extra the request reported with it), or still loading.
 */
sealed class Outcome {
    data class Success(val value: Any?) : Outcome()

    data class Failure(val error: Any?, val extra: Any? = null) : Outcome()

    data object Loading : Outcome()
}
