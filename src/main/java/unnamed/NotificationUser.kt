package unnamed

/**
 * A person a notification card shows (the sender, or a user a share reminder lists): email, display name,
 * user id (null when unknown, so no photo is fetched) and whether the user has a profile photo.
 */
data class NotificationUser(
    val email: String,
    val name: String,
    val id: Long?,
    val hasPhoto: Boolean,
)
