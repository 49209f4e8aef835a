package unnamed

/**
 * An organization the signed-in user belongs to, as the home screen's organization picker and filters show it:
 * its [id], [name], the user's [role] in it ("Account Admin", "Organization Admin", ...) and its [owner];
 * whether it is the user's default ([isDefault]) or the one picked ([isSelected]), whether it is disabled
 * ([isDisabled]) or forbids screenshots ([isScreenshotDisabled]), the operations it allows ([domains]: the org
 * operation check looks the requested one up there), its [tags] ("export", ...) and whether its requests are sent with
 * payload encryption ([encryptionEnabled]).
 */
data class Organization(
    val id: Long,
    val name: String,
    val role: String = "",
    val owner: String = "",
    val isDefault: Boolean = false,
    val isSelected: Boolean = false,
    val isDisabled: Boolean = false,
    val isScreenshotDisabled: Boolean = false,
    val domains: List<String>? = null,
    val tags: List<String> = emptyList(),
    val encryptionEnabled: Boolean = false,
)
