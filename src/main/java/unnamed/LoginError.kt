package unnamed

/**
 * Why a sign-in call failed, as the sign-in service reports it through [SsoCallback.onError]
 * (also named [SsoError]). The launcher maps each case to its message, so every failure is one of
 * four kinds: bad credentials, no connection to the server, a server failure, or no authorisation.
 */
sealed class LoginError(val message: String? = null) {
    override fun toString(): String = message ?: javaClass.simpleName
}

/** The server refused the user's credentials. */
object InvalidCredentials : LoginError("Invalid credentials")

/** The sign-in server could not be reached. */
sealed class ConnectionFailure(message: String? = null) : LoginError(message)

/** The device has no network connection (a sign-out while offline reports this). */
object NoNetworkError : ConnectionFailure("No network connection")

/** The secure connection to the sign-in host could not be set up. */
object SslSetupError : ConnectionFailure("SSL setup failed for the sign-in host")

/** The sign-in server answered with an error. */
open class ServerFailure(message: String? = null) : LoginError(message)

/** The user is not (or no longer) authorised. */
object Unauthorized : LoginError("Unauthorized")
