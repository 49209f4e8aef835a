/*
 * Serializable collaborator record in which every field has a default, so any field may be absent;
 * zaId defaults to "-1".
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class CollaboratorInfo(val fromZuId: Long? = null, val emailId: String = "", val fromDisplayName: String = "", val hasContactImage: Boolean = false, val zaId: String = "-1")
