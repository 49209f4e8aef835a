package unnamed

import kotlinx.serialization.Serializable

/**
 * One organization of the `/org` answer's orgList ([ZDOrgDetailsListModal]), with only the keys the organizations
 * table is filled from (callApiWithMetadata); the key names are those OrgDetailsModalSerializer reads.
 */
@Serializable
data class ZDOrgDetail(
    val orgId: String = "",
    val orgName: String = "",
    val createdBy: String = "",
    val isDefault: Boolean = false,
    val role: String = "",
    val payloadEncryptionEnabled: Boolean? = null,
    val screenshotDisabled: Boolean = false,
)
