package unnamed

import com.zoho.zdcore.share.datamodals.AllowedViewColumnModel
import com.zoho.zdcore.share.datamodals.ViewPermissions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so JSON missing any key still decodes. The class-level serial name is
 * the value polymorphic serialization writes as the type discriminator.
 */
@Serializable
@SerialName("com.zoho.zdcore.share.datamodals.SharedInfo")
class SharedInfo(
    @SerialName("sharedTo") val sharedTo: String = "",
    @SerialName("sharedBy") val sharedBy: String = "",
    @SerialName("sharedToZuId") val sharedToZuId: String = "",
    @SerialName("sharedToGroupId") val sharedToGroupId: String = "",
    @SerialName("permissionString") val permissionString: String = "",
    @SerialName("permissions") val permissions: ViewPermissions = ViewPermissions(),
    @SerialName("filterCriteria") val filterCriteria: String = "",
    @SerialName("isInvalidCriteria") val isInvalidCriteria: Boolean = false,
    @SerialName("inheritParentFilterCriteria") val inheritParentFilterCriteria: String = "",
    @SerialName("sharedColumns") val sharedColumns: ArrayList<String> = ArrayList(),
    @SerialName("vudColumns") val vudColumns: ArrayList<String> = ArrayList(),
    @SerialName("drillColumns") val drillColumns: ArrayList<String> = ArrayList(),
    @SerialName("isGroupShare") val isGroupShare: Boolean = false,
    @SerialName("isROUser") val isROUser: Boolean = false,
    @SerialName("publicPermLevel") val publicPermLevel: Int = -1
)

/**
 * One entry of a view's share list ([ShareViewDetailsResponse.sharedInfos]) as the share view reads it:
 * a user share (userId), a group share (isGroup, groupId) or a URL share (sharedId "-20" public, "-30"
 * private). Equality is structural: the who-can-access list marks and unmarks entries by it.
 */
@Serializable
data class ShareData(
    val sharedId: String = "",
    val userId: String = "",
    val groupId: String = "",
    val isGroup: Boolean = false,
    val name: String = "",
    val email: String = "",
    val contactId: String = "",
    val isOwner: Boolean = false,
    val permissions: SharePermissions = SharePermissions(),
    val drillColumns: List<AllowedViewColumnModel> = emptyList(),
    val vudColumns: List<AllowedViewColumnModel> = emptyList(),
    val selectedViews: List<AllowedViewColumnModel> = emptyList(),
) {
    /**
     * True when the new selection differs from this share: any permission flag, or the drill / VUD
     * columns or the selected views while the new permissions grant drill-down / VUD / read.
     */
    fun hasChanges(
        newPermissions: SharePermissions,
        newDrillColumns: List<AllowedViewColumnModel>,
        newVudColumns: List<AllowedViewColumnModel>,
        newSelectedViews: List<AllowedViewColumnModel>,
    ): Boolean {
        val modifiedPermissions = !permissions.isEqual(newPermissions)
        val modifiedDrillColumns = newPermissions.drillDown && drillColumns != newDrillColumns
        val modifiedVudColumns = newPermissions.vud && vudColumns != newVudColumns
        val modifiedViews = newPermissions.read && selectedViews != newSelectedViews
        return modifiedPermissions || modifiedDrillColumns || modifiedVudColumns || modifiedViews
    }
}

/** The share details of a view as the share view's GET answers them: its share entries. */
@Serializable
class ShareViewDetailsResponse(
    val sharedInfos: List<ShareData> = emptyList(),
)
