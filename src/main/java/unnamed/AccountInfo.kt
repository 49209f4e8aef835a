package unnamed

/**
 * The signed-in user's row of the sign-in kit's user_data table (column order as DatabaseInsertAdapter
 * binds it and DbQueryFunction / StoreActionFunction read it back). appVersion is the scope version
 * the user's token was granted for; OAuthFlow raises it after a scope enhancement.
 */
data class AccountInfo(
    @JvmField val zuid: String? = null,
    @JvmField val primaryEmail: String? = null,
    @JvmField val lastName: String? = null,
    @JvmField val firstName: String? = null,
    @JvmField val gender: String? = null,
    @JvmField val displayName: String? = null,
    @JvmField val location: String? = null,
    @JvmField val timezone: String? = null,
    @JvmField val accountsUrl: String? = null,
    @JvmField var appVersion: Int = 0,
    @JvmField val profileUrl: String? = null
)
