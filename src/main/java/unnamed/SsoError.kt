package unnamed

/**
 * The failure a sign-in call reports through [SsoCallback.onError]; the same type as the
 * launcher's [LoginError], whose cases the launcher maps to its messages.
 */
typealias SsoError = LoginError
