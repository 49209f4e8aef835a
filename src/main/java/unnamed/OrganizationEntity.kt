/*
 * Immutable record of an organization. Only organizationId and name must be given, and the other
 * twelve fields default to empty strings, false or zero. Equality, hashing and copy come from the
 * data class over all fourteen properties.
 */
package unnamed

data class OrganizationEntity(
    val organizationId: Long,
    val name: String,
    val ownedBy: String = "",
    val encryptionEnabled: Boolean = false,
    val isDefault: Boolean = false,
    val role: String = "",
    val restrictedOperations: String = "",
    val exportDisabled: Boolean = false,
    val screenshotDisabled: Boolean = false,
    val pivotWebViewEnabled: Boolean = false,
    val tableWebViewEnabled: Boolean = false,
    val sortOrder: Int = 0,
    val createdAt: Long = 0,
    val updatedAt: Long = 0
) {

    /**
     * The output uses the label id for organizationId and prints every property, so two equal
     * entities print the same text.
     */
    override fun toString(): String {
        return "ZDOrganizationEntity(id=$organizationId, " +
                "name=$name, " +
                "ownedBy=$ownedBy, " +
                "encryptionEnabled=$encryptionEnabled, " +
                "isDefault=$isDefault, " +
                "role=$role, " +
                "restrictedOperations=$restrictedOperations, " +
                "exportDisabled=$exportDisabled, " +
                "screenshotDisabled=$screenshotDisabled, " +
                "pivotWebViewEnabled=$pivotWebViewEnabled, " +
                "tableWebViewEnabled=$tableWebViewEnabled, " +
                "sortOrder=$sortOrder, " +
                "createdAt=$createdAt, " +
                "updatedAt=$updatedAt)"
    }
}
