/*
 * Holds one workspace record: ids, names, sharing and favorite flags, Long timestamps, and
 * optional user, department and connector details.
 */
package unnamed

/**
 * As a data class, equals, hashCode and copy cover all twenty properties.
 */
data class ZDWorkspaceEntity(
    val id: Long,
    val orgId: Long,
    val name: String,
    val description: String?,
    val createdBy: String?,
    val modifiedBy: String?,
    val isShared: Boolean,
    val isFavorite: Boolean,
    val createdTime: Long,
    val modifiedTime: Long,
    val lastAccessedTime: Long?,
    val zuid: Long?,
    val isUserPhotoExist: Boolean,
    val sharedBy: String?,
    val lastUpdatedAt: Long,
    val department: String?,
    val connectorName: String?,
    val defaultView: String?,
    val isGallery: Boolean,
    val isDefault: Boolean
)
