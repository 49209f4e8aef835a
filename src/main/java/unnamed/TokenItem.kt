package unnamed

/**
 * One token of an insight narration ("token", "token-type", "alt-token" of the server's token objects): the
 * text shown, its kind (null or empty when untyped) and the alternative values a tooltip lists.
 */
data class TokenItem(
    @JvmField var token: String = "",
    @JvmField var tokenType: String? = null,
    @JvmField var altToken: String? = null,
)
