package unnamed

/**
 * One row of the sign-in token table (IAMOAuthTokens): the user ([zuid]), the token, its scopes, expiry time,
 * token type, API domain and state. Null columns read as null; expiry reads as 0 when absent.
 */
class OAuthTokenRow {
    var zuid: String? = null
    var token: String? = null
    var scopes: String? = null
    var expiry: Long = 0L
    var type: String? = null
    var apiDomain: String? = null
    var state: String? = null
}
