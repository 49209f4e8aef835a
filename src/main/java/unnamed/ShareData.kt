package unnamed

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
