/*
 * Holds one workspace's metadata as decoded by kotlinx.serialization.
 */
package com.zoho.zdcore.modals

import kotlinx.serialization.Serializable

/**
 * workspaceDesc and createdByZuId decode as null and isFavourite as false when absent; the other
 * six keys are required.
 */
@Serializable
data class Workspace(
    val workspaceId: Long,
    val workspaceName: String,
    val workspaceDesc: String? = null,
    val orgId: Long,
    val createdTime: Long,
    val createdBy: String,
    val createdByZuId: Long? = null,
    val isFavourite: Boolean = false,
    val isDefault: Boolean
) : SerializableModal() {
    override fun toString(): String {
        // Lists all nine properties in declaration order.
        return "Workspace(workspaceId=$workspaceId, workspaceName=$workspaceName, workspaceDesc=$workspaceDesc, orgId=$orgId, createdTime=$createdTime, createdBy=$createdBy, createdByZuId=$createdByZuId, isFavourite=$isFavourite, isDefault=$isDefault)"
    }
}
