/*
 * Serializable wrapper for an org list. If orgList is missing, it decodes as an empty list.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDOrgDetailsListModal(
    val orgList: List<ZDOrgDetail> = emptyList()
)
