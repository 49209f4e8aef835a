package unnamed

/**
 * The kinds of row the sign-in internals keep in IAMOAuthTokens, by the code stored in its type
 * column: "AT" for an access token, "RT" for a refresh token (the codes AuthTokenManager writes).
 */
enum class TokenType(private val code: String) {
    ACCESS_TOKEN("AT"),
    REFRESH_TOKEN("RT"),

    /** The sign-in flow's verifier code; no file holds its stored code, so the constant's name is used. */
    VERIFIER_CODE("VERIFIER_CODE");

    /** The code stored in the type column. */
    fun value(): String = code

    fun typeName(): String = code

    fun key(): String = code
}
