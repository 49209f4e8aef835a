package unnamed

/**
 * A share link's settings as the publish request sends them (AccountSsoClient.publishLink); "-1" marks a password or
 * expiry date that is not set.
 */
data class ShareSettings(
    val regenerateKey: Boolean = false,
    val permissions: SharePermissionSet = SharePermissionSet(),
    val vudColumns: List<AllowedViewColumn> = emptyList(),
    val drillColumns: List<AllowedViewColumn> = emptyList(),
    val password: String = "-1",
    val expiryDate: String = "-1",
    val publicLevel: Int = 0,
)
