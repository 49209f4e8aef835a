package unnamed

/**
 * An organization the signed-in user belongs to, as the home screen's organization picker and filters show it:
 * its [id], [name], the user's [role] in it ("Account Admin", "Organization Admin", ...) and its [owner].
 */
data class Organization(
    val id: Long,
    val name: String,
    val role: String = "",
    val owner: String = "",
)
