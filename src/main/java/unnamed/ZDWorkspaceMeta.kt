/*
 * Holds one workspace's metadata as a serializable value that fills the ItemRef members; only id,
 * name and orgId have no defaults, so they must be supplied or present in the input.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDWorkspaceMeta(
    override val id: Long,
    override val name: String,
    override val description: String = "",
    override val createdBy: String = "",
    override val modifiedBy: String = "",
    override val createdTime: Long = 0L,
    override val modifiedTime: Long = 0L,
    override val isShared: Boolean = false,
    override val isFavorite: Boolean = false,
    val isDefault: Boolean = false,
    override val sharedBy: String = "",
    override val orgId: Long,
    val connectorName: String = "",
    val department: String = "",
    val defaultView: String = "",
    val isGallery: Boolean = false,
    val zuid: Long = 0L,
    val isUserPhotoExist: Boolean = false,
    override val lastAccessedTime: Long = 0L,
    val lastUpdatedAt: Long = 0L,
    override val tags: List<String> = emptyList(),
) : ItemRef {
    /**
     * Display text comes from getDisplayName, not from the name property.
     */
    override fun toDisplayString(): String = getDisplayName
}
