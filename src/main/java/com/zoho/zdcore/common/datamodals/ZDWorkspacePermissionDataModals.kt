/*
 * Holds one user's workspace permissions as an immutable, serializable set of boolean flags plus
 * an optional role. Each flag starts as false and the role as null, so anything not stated stays
 * denied. The single function builds an administrator version of a record by copying it, so
 * existing instances never change and callers must use the returned object.
 */
package com.zoho.zdcore.common.datamodals

import com.zoho.zdcore.common.ZADUserRoles
import kotlinx.serialization.Serializable

/**
 * Because every property has a default, a constructor call or a decoded object that leaves out a
 * flag gets false, and one that leaves out the role gets null. Equality compares every flag and
 * the role.
 */
@Serializable
data class ZDWorkspacePermissionDataModals(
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
    val userRole: ZADUserRoles? = null
) {

    // Returns a copy with every permission granted and the role resolved from its id.
    internal fun setAdminPermission(userRoleId: Int): ZDWorkspacePermissionDataModals {
        // Every boolean is set explicitly, so the result does not depend on the receiver's flags.
        // The only input that matters is userRoleId, which ZADUserRoles.getUserRole maps to the
        // role. The receiver itself is left unchanged.
        return copy(
            read = true,
            exportPerm = true,
            vud = true,
            add = true,
            modify = true,
            deletePerm = true,
            deleteAll = true,
            appendImport = true,
            updateImport = true,
            truncateImport = true,
            deleteUpdateAdd = true,
            share = true,
            vudShowSelCol = true,
            drilldown = true,
            discussion = true,
            insightPerm = true,
            designModify = true,
            dbOwner = true,
            grpMember = true,
            createTable = true,
            createChildReports = true,
            emailrptperm = true,
            publishperm = true,
            makePublicViewPerm = true,
            alertPerm = true,
            createFormula = true,
            createSlideShow = true,
            createFolder = true,
            createQTPerm = true,
            emailSchedulePerm = true,
            allAlertSchAccess = true,
            allEmailSchAccess = true,
            userRole = ZADUserRoles.getUserRole(userRoleId)
        )
    }
}
