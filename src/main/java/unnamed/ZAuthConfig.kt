package unnamed

/** The sign-in SDK's client config (client id and secret, scopes, redirect URL): the tree's OAuthFlow holds it. */
typealias ZAuthConfig = OAuthFlow
