package unnamed

/**
 * The result callback of the sign-in service: exactly one of [onSuccess] (with the call's result,
 * e.g. whether the user is signed in, or the OAuth token) or [onError] is called for each request.
 * It only consumes T, so a callback for a wider type (String?) serves a call that yields String.
 */
interface SsoCallback<in T> {
    fun onSuccess(data: T)

    fun onError(error: SsoError)
}
