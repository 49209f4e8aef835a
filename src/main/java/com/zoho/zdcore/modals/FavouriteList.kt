/*
 * Holds one favourite view's metadata as decoded by kotlinx.serialization, with its workspace and
 * organisation ids optional.
 */
package com.zoho.zdcore.modals

import kotlinx.serialization.Serializable

/**
 * viewDesc, viewType, workspaceId and orgId default to null when absent; the other eight keys are
 * required.
 */
@Serializable
data class FavouriteList(
    val viewId: Long,
    val viewName: String,
    val viewDesc: String? = null,
    val viewType: String? = null,
    val createdTime: Long,
    val createdBy: String,
    val lastModifiedTime: Long,
    val lastModifiedBy: String,
    val workspaceId: Long? = null,
    val orgId: Long? = null,
    val isFavourite: Boolean,
    val isViewAdmin: Boolean
) : SerializableModal() {
    override fun toString(): String {
        // Lists all twelve properties in declaration order.
        return "FavouriteList(viewId=$viewId, viewName=$viewName, viewDesc=$viewDesc, viewType=$viewType, createdTime=$createdTime, createdBy=$createdBy, lastModifiedTime=$lastModifiedTime, lastModifiedBy=$lastModifiedBy, workspaceId=$workspaceId, orgId=$orgId, isFavourite=$isFavourite, isViewAdmin=$isViewAdmin)"
    }
}
