package unnamed

/*
 * Stand-in for the sign-in SDK's enhance-scope token fetch (an outside sign-in service that no registry serves), as its
 * scope refresh calls it (MultiModeSuspendLambda.refreshScopes, ProxyCoroutine case 0). Plain stand-in: it refuses, as the
 * sign-in stand-in's unsupported calls do; both callers turn the exception into a failed AccessToken.
 */
object EnhancedTokenManager {
    fun fetchEnhancedToken(scopes: String): AccessToken =
        throw UnsupportedOperationException("The sign-in stand-in does not offer fetchEnhancedToken")
}
