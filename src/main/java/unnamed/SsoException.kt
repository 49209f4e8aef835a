package unnamed

/**
 * A sign-in call that failed for the reason in its message. It is a server-side failure of the
 * sign-in flow ([ServerFailure]), so the launcher's `when` over [LoginError] still covers it.
 */
open class SsoException(message: String? = null) : ServerFailure(message) {
    /** Failed for the given reason. */
    class ErrorWithMessage(message: String) : SsoException(message)

    /** No user is signed in. */
    object NotAuthenticated : SsoException("Not authenticated")
}
