package unnamed

/*
 * The failures the accounts sign-in client reports through SsoCallback.onError. They are server-side
 * failures of the sign-in flow ([ServerFailure]), so the launcher's `when` over [LoginError] still covers them.
 */

/** The sign-in flow failed (any failure other than the user cancelling it). */
object SsoFailedError : ServerFailure("Sign-in failed")

/** The user cancelled the sign-in flow. */
object SsoCancelledError : ServerFailure("Sign-in cancelled")

/** The sign-in flow finished without giving an access token. */
object SsoEmptyTokenError : ServerFailure("Sign-in returned no token")
