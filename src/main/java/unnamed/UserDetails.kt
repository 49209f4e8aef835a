package unnamed

/**
 * A signed-in user as the sign-in services report it: the user id (zuid), e-mail address and
 * full name, with the profile picture URL and the data-centre location where the service has them.
 */
data class UserDetails(
    val zuid: String,
    val email: String,
    val fullName: String,
    val profileURL: String = "",
    val location: String = "",
) {
    /** The name shown for the user. */
    val displayName: String
        get() = fullName

    /** The user's id: the zuid. */
    val id: String
        get() = zuid
}
