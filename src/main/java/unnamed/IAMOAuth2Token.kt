package unnamed

data class IAMOAuth2Token(
    var zuid: String,
    val scopes: String,
    val token: String,
    val validUpto: Long,
    val type: String,
) {
    /**
     * Returns a new token keeping zuid, scopes and validUpto; this instance is unchanged.
     */
    public final fun copyWithTokenAndType(token: String, type: String): IAMOAuth2Token {
        return copy(token = token, type = type)
    }
}

/** [IAMOAuth2Token], under the name the token store's callers use. */
typealias IamOAuth2Token = IAMOAuth2Token
