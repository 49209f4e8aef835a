package unnamed

/** The sign-in service's result callback, under the name the settings screen uses for it. */
typealias SignInCallback<T> = SsoCallback<T>
