/*
 * Holds one dashboard entry's metadata, decoded with kotlinx.serialization: creation, data-change,
 * design-change and overall modification times with their authors, plus workspace details and
 * per-user flags.
 */
package com.zoho.zdcore.modals

import kotlinx.serialization.Serializable

/**
 * Only dashboardDesc, sharedBy and workspaceName may be absent from the input, and then they
 * decode as null; any other missing key makes decoding fail.
 */
@Serializable
data class DashboardListMeta(
    val dashboardId: Long,
    val dashboardName: String,
    val dashboardDesc: String? = null,
    val createdTime: Long,
    val createdBy: String,
    val sharedBy: String? = null,
    val dataModifiedTime: Long,
    val dataModifiedBy: String,
    val designModifiedTime: Long,
    val designModifiedBy: String,
    val modifiedTime: Long,
    val workspaceId: Long,
    val workspaceName: String? = null,
    val isFavourite: Boolean,
    val isViewAdmin: Boolean,
) : SerializableModal() {
    override fun toString(): String {
        // Lists all fifteen properties in declaration order, with nulls printed as "null".
        return "DashboardListMeta(dashboardId=$dashboardId, dashboardName=$dashboardName, dashboardDesc=$dashboardDesc, createdTime=$createdTime, createdBy=$createdBy, sharedBy=$sharedBy, dataModifiedTime=$dataModifiedTime, dataModifiedBy=$dataModifiedBy, designModifiedTime=$designModifiedTime, designModifiedBy=$designModifiedBy, modifiedTime=$modifiedTime, workspaceId=$workspaceId, workspaceName=$workspaceName, isFavourite=$isFavourite, isViewAdmin=$isViewAdmin)"
    }

}
