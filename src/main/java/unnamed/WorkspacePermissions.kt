/*
 * Carries a workspace's permission flags as an immutable value that kotlinx.serialization can
 * encode and decode, together with a role, an organization id and an encryption setting. As a data
 * class, its equality, hashing and copy cover every constructor property, while toString is
 * written by hand.
 */
package unnamed

import com.zoho.zdcore.common.ZADUserRoles
import kotlinx.serialization.Serializable

/**
 * When input omits a property, that property falls back to its constructor default, so a sparse
 * payload still decodes.
 */
@Serializable
data class WorkspacePermissions

/**
 * Every Boolean flag defaults to false, so a default instance grants nothing.
 * payloadEncryptionEnabled is a Boolean? that defaults to null, which keeps an unset value apart
 * from an explicit false, as the nullable userRole and orgId also do.
 */
constructor(
    val read: Boolean = false,
    val exportPerm: Boolean = false,
    val vud: Boolean = false,
    val add: Boolean = false,
    val modify: Boolean = false,
    val deletePerm: Boolean = false,
    val deleteAll: Boolean = false,
    val appendImport: Boolean = false,
    val updateImport: Boolean = false,
    val truncateImport: Boolean = false,
    val deleteUpdateAdd: Boolean = false,
    val share: Boolean = false,
    val vudShowSelCol: Boolean = false,
    val drilldown: Boolean = false,

    val discussion: Boolean = false,
    val insightPerm: Boolean = false,
    val designModify: Boolean = false,
    val dbOwner: Boolean = false,
    val grpMember: Boolean = false,

    val createTable: Boolean = false,
    val createChildReports: Boolean = false,
    val emailrptperm: Boolean = false,
    val publishperm: Boolean = false,
    val makePublicViewPerm: Boolean = false,
    val alertPerm: Boolean = false,
    val createFormula: Boolean = false,
    val createSlideShow: Boolean = false,
    val createFolder: Boolean = false,
    val createQTPerm: Boolean = false,
    val emailSchedulePerm: Boolean = false,
    val allAlertSchAccess: Boolean = false,
    val allEmailSchAccess: Boolean = false,

    val userRole: ZADUserRoles? = null,

    val orgId: String? = null,

    val payloadEncryptionEnabled: Boolean? = null,
    val askZiaAllowed: Boolean = false,
) {
    // Emits every property under a fixed label rather than the class name and replaces the data
    // class's generated text, so a property added to the constructor appears here only if it is
    // also added to this string.
    override fun toString(): String =
        "ZDWorkspacePermissionDataModals(read=$read, exportPerm=$exportPerm, vud=$vud, add=$add, modify=$modify, " +
            "deletePerm=$deletePerm, deleteAll=$deleteAll, appendImport=$appendImport, updateImport=$updateImport, " +
            "truncateImport=$truncateImport, deleteUpdateAdd=$deleteUpdateAdd, share=$share, " +
            "vudShowSelCol=$vudShowSelCol, drilldown=$drilldown, discussion=$discussion, insightPerm=$insightPerm, " +
            "designModify=$designModify, dbOwner=$dbOwner, grpMember=$grpMember, createTable=$createTable, " +
            "createChildReports=$createChildReports, emailrptperm=$emailrptperm, publishperm=$publishperm, " +
            "makePublicViewPerm=$makePublicViewPerm, alertPerm=$alertPerm, createFormula=$createFormula, " +
            "createSlideShow=$createSlideShow, createFolder=$createFolder, createQTPerm=$createQTPerm, " +
            "emailSchedulePerm=$emailSchedulePerm, allAlertSchAccess=$allAlertSchAccess, " +
            "allEmailSchAccess=$allEmailSchAccess, userRole=$userRole, orgId=$orgId, " +
            "payloadEncryptionEnabled=$payloadEncryptionEnabled, askZiaAllowed=$askZiaAllowed)"
}
