package unnamed

/** The sign-in SDK's token manager ([AuthTokenManager]: instance, token revocation) under the name the login flow uses. */
typealias TokenManager = AuthTokenManager
