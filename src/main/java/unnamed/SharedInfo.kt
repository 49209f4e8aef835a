/*
 * Describes one share entry as serializable data: recipient, permissions, filter criteria and
 * column lists. A secondary constructor builds an entry shared by "Me" with every other field at
 * its default.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * permissions is read and written through SharePermissionSetSerializer instead of the serializer
 * the plugin would generate.
 */
@Serializable
data class ZDSharedInfo(
    val sharedTo: String = "",
    val sharedBy: String = "",
    val sharedToZuId: String = "",
    val sharedToGroupId: String = "",
    val permissionString: String = "",
    @Serializable(with = SharePermissionSetSerializer::class) val permissions: SharePermissionSet = SharePermissionSet(),
    val filterCriteria: String = "",
    val isInvalidCriteria: Boolean = false,
    val inheritParentFilterCriteria: String = "",
    val sharedColumns: List<String> = emptyList(),
    val vudColumns: List<String> = emptyList(),
    val drillColumns: List<String> = emptyList(),
    val isGroupShare: Boolean = false,
    val isROUser: Boolean = false,
    val publicPermLevel: Int = -1
) {
    /**
     * Needs only a recipient and a permission set. It fixes sharedBy to "Me" and repeats the
     * primary defaults for the rest, so publicPermLevel stays -1.
     */
    constructor(
        sharedTo: String,
        permissions: SharePermissionSet
    ) : this(
        sharedTo = sharedTo,
        sharedBy = "Me",
        sharedToZuId = "",
        sharedToGroupId = "",
        permissionString = "",
        permissions = permissions,
        filterCriteria = "",
        isInvalidCriteria = false,
        inheritParentFilterCriteria = "",
        sharedColumns = emptyList(),
        vudColumns = emptyList(),
        drillColumns = emptyList(),
        isGroupShare = false,
        isROUser = false,
        publicPermLevel = -1
    )
}
