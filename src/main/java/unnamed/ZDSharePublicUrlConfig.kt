/*
 * Serializable settings whose fields all have defaults, so any may be missing from decoded input.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDSharePublicUrlConfig(
    val publicPermLevel: Int = 0,
    val isListed: Boolean = false,
    val orgName: String = "",
    val businessOrgName: String = "",
    val isOrgPublicAllowed: Boolean = false,
    val isBussOrgPublicAllowed: Boolean = false
)
